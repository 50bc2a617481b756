/*
 * Lists what the home presenter can push to its screen: messages, the loading state, products and
 * the marked basket, the badge count, banners, sliders, order, customer, address line, app icon
 * and the empty state. As a ContextProvider, the view also supplies a context. HomeFragment
 * implements each member.
 */
package com.peldelia.ui.main.home

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.OrderRecord
import com.peldelia.data.remote.PrepaidPackageRight
import com.peldelia.data.remote.Product
import com.peldelia.data.remote.SliderContent

/**
 * Home screen callbacks, the Kotlin form of HomeView.java with the members HomePresenter2 calls.
 */
interface HomeView : ContextProvider {

    fun showMessage(message: String)

    fun showProducts(
        categories: ArrayList<CategoryAdapter.CategorySection>,
        prepaidProducts: List<Product>,
        activeAddress: Boolean,
        categoryDeposit: Any?,
        isCategoryDeposit: Boolean,
        oldPrice: String
    )

    fun showLoading()
    fun hideLoading()
    fun showCalculatedOrder(calculatedOrder: CalculatedOrder)
    fun showOrder(order: OrderRecord)
    /**
     * index carries the basket item count that HomeFragment puts on the cart badge.
     */
    fun showCount(index: Int)
    fun showBanners(banners: List<PrepaidPackageRight>)
    fun showCustomerInfo(addressTag: String?, districtName: String?, dealersCode: String?)
    /**
     * HomeFragment answers this by asking for an e-mail address.
     */
    fun showEmptyState()
    fun showCustomer(customer: Customer)
    fun showAppIcon(iconKey: String)
    fun showSlider(sliders: ArrayList<SliderContent>)
}
