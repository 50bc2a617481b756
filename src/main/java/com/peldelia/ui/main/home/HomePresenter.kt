/*
 * Declares the home screen's loading, address, profile, email and basket calls. Only
 * fetchProducts, fetchAddresses and calculateOrder have defaults. calculateOrder's isManual has
 * none and comes after the defaulted parameters, so a call must give it by name or pass every
 * argument before it.
 */
package com.peldelia.ui.main.home

import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.utils.OrderEditor

/**
 * The home presenter's contract, the Kotlin form of HomePresenter.java (its DefaultImpls give the
 * default arguments kept here).
 */
interface HomePresenter {

    /**
     * With no productNumber given, null is passed.
     */
    fun fetchProducts(productNumber: String? = null)

    fun fetchAddresses(orderCode: String? = null)

    fun calculateOrder(
        modifierNumber: String,
        action: OrderEditor.OrderAction,
        name: String? = null,
        isBundle: Boolean? = false,
        quantity: Int? = null,
        isManual: Boolean
    )

    fun loadOrder()
    fun loadCategories()
    fun changeAddress(dealerCode: String?, addressCode: String?)
    fun calculateBasket(calculate: CalculateOrder, loadRights: Boolean)
    fun changeEmail(email: String)
    fun loadCustomerProfile()
    fun recalculate(loadRights: Boolean)
    fun loadCustomer()
    fun loadSytaVel()
    fun loadCategoryList()
    fun loadBasket()
}
