/*
 * A single-method listener that reports a change in product selection, with the id, item, position
 * and an isBundle flag.
 */
package callbacks

import com.peldelia.ui.main.home.ProductAdapter.ProductItem

fun interface ProductSelectListener {
    fun onSelectionChanged(id: String, item: ProductItem, position: Int, isBundle: Boolean)
}
