/*
 * Builds CalculateOrder requests from a calculated order, a saved record or selected catalogue
 * products. Most operations copy the existing lines into new Item objects, edit the copy by action
 * or by index, and wrap it with the campaign codes, address and note passed in. applyAction
 * identifies a line by product code plus unit type, while the index-based helpers go by list
 * position.
 */
package com.peldelia.utils

import com.peldelia.data.remote.BundleProduct
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.OrderRecord
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.ui.main.home.CategoryAdapter
import com.peldelia.ui.main.home.ProductAdapter

object OrderEditor {

    enum class OrderAction {
        ADD,
        SUBTRACT,
        ERASE,
        LAYOUT,
    }

    /**
     * Copies the current lines, then appends a new line (isAddNew), adds or replaces lines (ADD),
     * lowers a count (SUBTRACT) or drops the line (ERASE). A non-empty items list replaces every
     * existing line that shares a product code with one of its entries.
     */
    fun applyAction(productCode: String, action: OrderAction, order: CalculatedOrder? = null, selectCampaignCode: List<String>, note: String? = null, isBenefit: Boolean, unitType: String? = null, count: Int? = null, items: ArrayList<CalculateOrder.Item>? = null, addressCode: String? = null, isAddNew: Boolean, bundleProducts : List<BundleProduct>?): CalculateOrder {
        val newItems = arrayListOf<CalculateOrder.Item>()

        // With no order the request starts empty; otherwise lines are copied into new Item objects
        // so the count edits below change the copies.
        order?.let {
            newItems.addAll(order.items.map {
                CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf())
            })
        }

        // isAddNew appends even when the same product and unit type already have a line, leaving
        // two lines for it.
        if (isAddNew) {
            val c = count ?: 1
            // The isBenefit argument is stored as isOtherBrandDeposit, while the line's own
            // isBenefit is false.
            newItems.add(CalculateOrder.Item(c, productCode, false, unitType, isOtherBrandDeposit = isBenefit, bundleProducts = bundleProducts))
            return CalculateOrder(newItems, selectCampaignCode = selectCampaignCode, addressCode = addressCode, note = note)
        }

        // The same product code with another unit type counts as a different line.
        val isContain = newItems.find { it.productCode == productCode && it.unitType == unitType } != null

        if (!isContain && action == OrderAction.ADD) {
            if (items.isNullOrEmpty()) {
                val c = count ?: 1
                newItems.add(CalculateOrder.Item(c, productCode, false, unitType, isOtherBrandDeposit = isBenefit, bundleProducts = arrayListOf()))
            } else {
                // Matching here is by product code only, so lines of any unit type for those
                // products are replaced by the given items.
                newItems.removeAll { item -> items.find { item.productCode == it.productCode } != null }
                newItems.addAll(items)
            }
            return CalculateOrder(newItems, selectCampaignCode = selectCampaignCode, addressCode = addressCode, note = note)
        } else if (isContain && action == OrderAction.ADD) {
            if (items.isNullOrEmpty()) {
                // Adds one to the matched line, so a count of 2 becomes 3.
                newItems.first { it.productCode == productCode && it.unitType == unitType }.apply {
                    this.count++
                }
            } else {
                newItems.removeAll { item -> items.find { item.productCode == it.productCode } != null }
                // The given items are copied with empty bundle products, unlike the not-contained
                // branch, which adds them as given.
                newItems.addAll(items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = arrayListOf()) })
            }
            return CalculateOrder(newItems, selectCampaignCode = selectCampaignCode, addressCode = addressCode, note = note)
        } else if (isContain && action == OrderAction.SUBTRACT) {
            val index = newItems.indexOfFirst { it.productCode == productCode && it.unitType == unitType }

            // A count of 3 drops to 2; a count of 1 removes the line instead of leaving zero.
            if (newItems[index].count > 1)
                newItems[index].count--
            else
                newItems.removeAt(index)

            return CalculateOrder(newItems, selectCampaignCode = selectCampaignCode, addressCode = addressCode, note = note)
        } else if (isContain && action == OrderAction.ERASE) {
            // Removes every line with this product and unit type, whatever its count.
            newItems.removeAll { it.productCode == productCode && it.unitType == unitType }
            return CalculateOrder(newItems, selectCampaignCode = selectCampaignCode, addressCode = addressCode, note = note)
        }

        // Reached when isAddNew is false and the action is LAYOUT, or when the line is absent for
        // SUBTRACT or ERASE; callers get a plain Exception.
        throw Exception()
    }

    /**
     * Turns a saved record into a template request: bundle products are cleared and no campaigns
     * or note are passed.
     */
    fun fromRecord(record: OrderRecord): CalculateOrder {
        val items = arrayListOf<CalculateOrder.Item>()
        items.addAll(record.orderItems.map {
            CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = arrayListOf())
        })

        return CalculateOrder(items, isTemplate = true, addressCode = record.addressCode)
    }

    /**
     * Copies every line, keeping its bundle products or an empty list where they are null; no
     * campaign codes are passed.
     */
    fun copyOrder(calculated: CalculatedOrder, addressCode: String?, note: String?) = CalculateOrder(calculated.items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf()) }, addressCode = addressCode, note = note)

    fun copyOrderWithCampaign(calculated: CalculatedOrder, selectCampaignCode: List<String>, addressCode: String? = null, note: String? = null) = CalculateOrder(calculated.items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf()) }, addressCode = addressCode, selectCampaignCode = selectCampaignCode, note = note)

    /**
     * Flattens all sections and makes one line per selected product, with count 1, no benefit and
     * no bundle products.
     */
    fun buildFromCategories(categories: List<CategoryAdapter.CategorySection>, addressCode: String?, note: String?): CalculateOrder {
        val items = arrayListOf<ProductAdapter.ProductItem>()
        categories.forEach {
            items.addAll(it.items)
        }

        val selectedItems = items.filter { it.selected }

        val orderItems = arrayListOf<CalculateOrder.Item>()

        selectedItems.forEach {
            orderItems.add(CalculateOrder.Item(1, it.id, false, unitType = it.unitType, bundleProducts = arrayListOf()))
        }

        return CalculateOrder(orderItems, addressCode = addressCode, note = note)
    }

    /**
     * index points into calculated.items; an out-of-range index throws IndexOutOfBoundsException
     * from the list.
     */
    fun increaseItemQuantity(calculated: CalculatedOrder, index: Int, addressCode: String?, selectCampaignCode: List<String>, note: String?) : CalculateOrder {
        val items = arrayListOf<CalculateOrder.Item>()
        items.addAll(calculated.items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf()) })
        items[index].count += 1
        return CalculateOrder(items, addressCode = addressCode, selectCampaignCode = selectCampaignCode, note = note)
    }

    fun decreaseItemQuantity(calculated: CalculatedOrder, index: Int, addressCode: String?, selectCampaignCode: List<String>, note: String?) : CalculateOrder {
        val items = arrayListOf<CalculateOrder.Item>()
        items.addAll(calculated.items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf()) })
        // Same rule as SUBTRACT: a count of 1 removes the line.
        if (items[index].count > 1)
            items[index].count -= 1
        else
            items.removeAt(index)
        return CalculateOrder(items, addressCode = addressCode, selectCampaignCode = selectCampaignCode, note = note)
    }

    fun removeItem(calculated: CalculatedOrder, index: Int, selectCampaignCode: List<String>, addressCode: String?, note: String?): CalculateOrder {
        val items = arrayListOf<CalculateOrder.Item>()
        items.addAll(calculated.items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf()) })
        items.removeAt(index)
        return CalculateOrder(items, addressCode = addressCode, selectCampaignCode = selectCampaignCode, note = note)
    }

    /**
     * Removes the line at index and appends the replacement at the end, so the order changes: for
     * lines A, B, C and index 0 the result is B, C, then the new line carrying the chosen bundle
     * products.
     */
    fun replaceItem(calculated: CalculatedOrder, index: Int, addressCode: String?, selectCampaignCode: List<String>, item: CalculatedOrder.Item, choosenProductsBundlePackage: List<BundleProduct>, note: String?): CalculateOrder {
        val items = arrayListOf<CalculateOrder.Item>()
        items.addAll(calculated.items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf()) })
        items.removeAt(index)
        items.add(CalculateOrder.Item(item.count, item.productCode, item.isBenefit, bundleProducts = choosenProductsBundlePackage, unitType = item.unitType))
        return CalculateOrder(items, addressCode = addressCode, selectCampaignCode = selectCampaignCode, note = note)
    }

    /**
     * Adds the count at index2 to the line at index1, then removes index2, so counts 2 and 3 give
     * one line of 5; product codes are not compared.
     */
    fun mergeItems(calculated: CalculatedOrder, index1: Int, index2: Int, addressCode: String?, selectCampaignCode: List<String>, note: String?): CalculateOrder {
        val items = arrayListOf<CalculateOrder.Item>()
        items.addAll(calculated.items.map { CalculateOrder.Item(it.count, it.productCode, it.isBenefit, it.unitType, bundleProducts = it.bundleProducts ?: arrayListOf()) })
        // Summing before the removal keeps index1 valid; removing first would shift it whenever
        // index2 is smaller.
        items[index1].count += items[index2].count
        items.removeAt(index2)
        return CalculateOrder(items, addressCode = addressCode, selectCampaignCode = selectCampaignCode, note = note)
    }

}
