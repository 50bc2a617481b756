/*
 * Gives every activity a presenter created in onCreate and helpers for Adjust analytics events.
 * Subclasses supply createPresenter; buildAdjustEvent turns optional item fields into callback
 * parameters and revenue, and trackAdjustEvent logs the event and sends it.
 */
package com.peldelia.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

abstract class BaseActivity<P : BasePresenter<*>> : AppCompatActivity(), ContextProvider {

    protected abstract fun createPresenter(): P
    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: P

    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }


    fun buildAdjustEvent(
        eventCode: String,
        itemId: String? = null,
        itemName: String? = null,
        price: String? = null,
        quantity: String? = null
    ): AdjustEvent {

        Log.d("Adjust","ADJUST ÇALIŞTI")

        val event = AdjustEvent(eventCode)

        // Null and empty values are skipped, so no key is sent with a blank value.
        if (!itemId.isNullOrEmpty()) {
            event.addCallbackParameter("adj_item_id", itemId)
        }

        if (!itemName.isNullOrEmpty()) {
            event.addCallbackParameter("adj_item_name", itemName)
        }

        // A price such as "12.50" sets revenue 12.5 in TRY and is also sent as text; "abc" sets no
        // revenue but is still sent as a callback parameter.
        if (!price.isNullOrEmpty()) {
            price.toDoubleOrNull()?.let { event.setRevenue(it, "TRY") }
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
