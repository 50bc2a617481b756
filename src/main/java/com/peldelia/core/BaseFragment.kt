/*
 * Fragment counterpart of the activity base: it creates the presenter in onCreate and builds and
 * sends Adjust events. Unlike the activity version, a price is only attached as a callback
 * parameter and never sets revenue.
 */
package com.peldelia.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

abstract class BaseFragment<P : BasePresenter<*>> : Fragment(), ContextProvider {

    protected abstract fun createPresenter(): P
    protected lateinit var presenter: P

    /**
     * Returns the application context of the host activity, or null while the fragment is not
     * attached to one.
     */
    override fun getContext(): Context? {
        return activity?.applicationContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, and presenter stays unset until then.
        presenter = createPresenter()
    }


    fun buildAdjustEvent(
        eventCode: String,
        itemId: String? = null,
        itemName: String? = null,
        price: String? = null,
        quantity: String? = null
    ): AdjustEvent {

        val event = AdjustEvent(eventCode)

        if (!itemId.isNullOrEmpty()) {
            event.addCallbackParameter("adj_item_id", itemId)
        }

        if (!itemName.isNullOrEmpty()) {
            event.addCallbackParameter("adj_item_name", itemName)
        }

        // Any non-empty price, numeric or not, is passed through unchanged as text.
        if (!price.isNullOrEmpty()) {
            event.addCallbackParameter("adj_price", price)
        }

        if (!quantity.isNullOrEmpty()) {
            event.addCallbackParameter("adj_item_quantity", quantity)
        }
        return event
    }


    fun trackAdjustEvent(event: AdjustEvent) {
        Log.d("ADJUST", "Adjust Çalıştı " + event.isValid)
        Log.d("ADJUST", "Adjust Çalıştı " + event)
        Adjust.trackEvent(event)
    }


}
