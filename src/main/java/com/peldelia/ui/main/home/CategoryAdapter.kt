/*
 * Shows the home screen's product categories as rows, and each row holds a titled three-column
 * grid of products backed by a nested ProductAdapter. toCategories turns server categories into
 * CategorySection values, marking products already in an order. CategoryViewHolder builds a fresh
 * ProductAdapter on every bind. A click is passed to the outer listener first, and then only the
 * clicked grid cell is redrawn. The "Tümü" section is the only one that can get extra leading
 * cells for prepaid and bundle packages, together with their click handlers.
 */
package com.peldelia.ui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.Category
import com.peldelia.ui.main.home.ProductAdapter.ProductItem
import app.binding.ListItemBinding2

class CategoryAdapter(
    private val prepaidIcon: String,
    private val items: List<CategorySection>,
    private val authorized: Boolean,
    private val productClickListener: (String, ProductItem, Boolean) -> Unit,
    private val productDetailClickListener: (String, ProductItem) -> Unit,
    private val showPrepaidPackages: Boolean,
    private val showBundlePackages: Boolean,
    private val prePaidPackageClickListener: () -> Unit,
    private val bundlePackageClickListener: () -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    companion object {
        // With an order, products already in it are marked; without one, categories are sorted.
        fun toCategories(categories: List<Category>, order: CalculatedOrder?): List<CategorySection> {
            if (order != null) {
                return categories.map { category ->
                    CategorySection(category.categoryName, category.items.map { product ->
                        val absoluteIndex = order.items.any { it.productCode == product.name }
                        ProductItem(
                            product.name,
                            product.desc,
                            product.image,
                            product.price,
                            absoluteIndex,
                            product.showDeposit,
                            product.unitType,
                            product.maxOrderCount,
                            product.longDesc.toString(),
                            recommendedProducts = product.recommendedProducts,
                            isBundle = product.isBundle,
                            oldPrice = product.oldPrice,
                            indirimOrani = product.indirimOrani
                        )
                    })
                }
            } else {
                return categories.sortedWith(CategoryComparator()).map { category ->
                    CategorySection(category.categoryName, category.items.map { product ->
                        ProductItem(
                            product.name,
                            product.desc,
                            product.image,
                            product.price,
                            false,
                            product.showDeposit,
                            product.unitType,
                            product.maxOrderCount,
                            product.longDesc.toString(),
                            recommendedProducts = product.recommendedProducts,
                            isBundle = product.isBundle,
                            oldPrice = product.oldPrice,
                            indirimOrani = product.indirimOrani
                        )
                    })
                }
            }
        }

        private class CategoryComparator : Comparator<Category> {
            override fun compare(first: Category, second: Category): Int {
                // compareValues places a null category before any non-null one.
                return compareValues(first.category, second.category)
            }
        }
    }

    /**
     * Rebinds every row from the items given at construction, which also rebuilds each row's
     * nested product adapter.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun bindItem(holder: CategoryViewHolder, position: Int) {
        holder.bind(
            prepaidIcon,
            items[position],
            authorized,
            productClickListener,
            productDetailClickListener,
            showPrepaidPackages,
            showBundlePackages,
            prePaidPackageClickListener,
            bundlePackageClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = ListItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class CategoryViewHolder(
        private val binding: ListItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        private val title = binding.listItemTitleText
        private val warning = binding.listItemSubtitleText
        private val itemRecyclerView = binding.listItemRecyclerView

        fun bind(
            prepaidIcon: String,
            item: CategorySection,
            authorized: Boolean,
            listener: (String, ProductItem, Boolean) -> Unit,
            productDetailClickListener: (String, ProductItem) -> Unit,
            showPrepaidPackages: Boolean,
            showBundlePackages: Boolean,
            prePaidPackageClickListener: () -> Unit,
            bundlePackageClickListener: () -> Unit
        ) {
            warning.visibility = View.GONE
            title.visibility = View.GONE
            // The grid is hidden for empty sections, so a reused holder does not keep showing the
            // previous section's products.
            itemRecyclerView.visibility = if (item.items.isEmpty()) View.GONE else View.VISIBLE

            val productAdapter: ProductAdapter
            // The click lambdas are created before the adapter exists, so they capture this
            // nullable variable; it is assigned below, before any click can happen.
            var adapter: ProductAdapter? = null
            val onProductSelected: (String, ProductItem, Int, Boolean) -> Unit = { s1, s2, i, b ->
                run {
                    listener(s1, s2, b)
                    adapter?.notifyItemChanged(i)
                }
            }

            val onProductDetailClicked: (String, ProductItem, Int) -> Unit = { s1, s2, i ->
                run {
                    productDetailClickListener.invoke(s1, s2)
                    adapter?.notifyItemChanged(i)
                }
            }

            if (item.name == "Tümü") {
                var items = item.items
                if (showBundlePackages) {
                    // The placeholder cells are copies of the first product, so first() needs the
                    // section to hold at least one product.
                    items = listOf(item.items.first()) + items
                }

                if (showPrepaidPackages) {
                    // The prepaid entry is prepended last, so it comes first; with both flags,
                    // products [A, B] become [A with prepaidIcon, A, A, B].
                    items = listOf(item.items.first().copy(image = prepaidIcon)) + items
                }

                productAdapter = ProductAdapter(
                    items,
                    authorized,
                    onProductSelected,
                    prePaidPackageClickListener,
                    bundlePackageClickListener,
                    showPrepaidPackages,
                    showBundlePackages,
                    onProductDetailClicked,
                    true
                )
            } else {
                // Sections other than "Tümü" get no-op package listeners and both package flags
                // off, so their grids never show the extra cells.
                productAdapter = ProductAdapter(
                    item.items,
                    authorized,
                    onProductSelected,
                    {},
                    {},
                    false,
                    false,
                    onProductDetailClicked,
                    true
                )
            }

            adapter = productAdapter

            if (item.items.isNotEmpty()) {
                title.text = item.name
                itemRecyclerView.layoutManager = GridLayoutManager(itemRecyclerView.context, 3)
                itemRecyclerView.adapter = adapter
            }
        }
    }

    /**
     * Equality and hash depend only on the name and the product list, like a data class.
     */
    class CategorySection(
        val name: String,
        val items: List<ProductItem>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategorySection) return false
            if (name != other.name) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(name=$name, items=$items)"
        }
    }

}
