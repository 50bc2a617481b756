/*
 * A single-method listener that reports a tap on a product's detail, with its id, item and list
 * position.
 */
package callbacks

import com.peldelia.ui.main.home.ProductAdapter.ProductItem

fun interface ProductClickListener {
    fun onDetailClick(id: String, item: ProductItem, position: Int)
}
