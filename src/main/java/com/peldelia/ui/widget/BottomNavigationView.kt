package com.peldelia.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.peldelia.R

/**
 * The main screen's bottom bar. A tapped item is reported to listener as a Tab and is selected
 * only when the listener returns true; with no listener every item is selected.
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.bottomnavigation.BottomNavigationView(context, attrs) {

    /**
     * value is the page of the tab in MainPagerAdapter.
     */
    enum class Tab(val value: Int) {
        HOME(0),
        CAMPAIGNS(1),
        ORDERS(2),
        PROFILE(3),
        CART(4)
    }

    var listener: ((Tab) -> Boolean)? = null

    init {
        setOnItemSelectedListener { item -> listener?.invoke(tabOf(item.itemId)) ?: true }
    }

    private fun tabOf(itemId: Int): Tab = when (itemId) {
        R.id.navCampaigns -> Tab.CAMPAIGNS
        R.id.navOrders -> Tab.ORDERS
        R.id.navProfile -> Tab.PROFILE
        R.id.navCart -> Tab.CART
        else -> Tab.HOME
    }
}
