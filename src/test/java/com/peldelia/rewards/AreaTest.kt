package com.peldelia.rewards

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.widget.BottomNavigationView
import com.peldelia.utils.AuthStore
import di.DataModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.shadows.ShadowDialog

/** Helpers of the orders, tracking and rewards tests: orders placed at the stand-in, the main screen's tabs, lists and dialogs. */
abstract class AreaTest : AppTest() {

    protected lateinit var store: AuthStore

    @Before
    fun signInDemo() {
        store = signIn()
    }

    /** Posts JSON to a stand-in endpoint with the signed-in customer's token, as the app's client sends it. */
    protected fun post(path: String, json: String): String {
        val request = Request.Builder().url(app.getString(R.string.api_base_url) + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        DataModule.okHttpClient(store).newCall(request).execute().use {
            val text = it.body!!.string()
            assertEquals(text, 200, it.code)
            return text
        }
    }

    /** A cash order of two 19 L bottles through the stand-in's CreateOrder2; returns its code. */
    protected fun placeOrder(): String =
        Regex("\"ConversationId\":\"(\\w+)\"").find(post("api/Order/CreateOrder2",
            """{"OrderItemList":[{"ProductCode":"DMC19","Count":2,"UnitType":"ADT"}],"PaymentMethod":"01"}"""))!!.groupValues[1]

    /** The main screen of a signed-in customer, with [tab] picked on the bottom bar as a tap picks it. */
    protected fun main(tab: Int = R.id.navHome): MainActivity {
        val main = start(MainActivity::class.java, MainActivity.createIntent(app))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        return main
    }

    /** The rows a list shows once it has some. */
    protected fun rows(activity: Activity, list: Int) = rows(activity.window.decorView, list)

    protected fun rows(root: View, list: Int): List<View> {
        var rv: RecyclerView? = null
        waitFor(what = "rows") {
            rv = root.findViewById(list)
            rv!!.isShown && (rv!!.adapter?.itemCount ?: 0) > 0 && rv!!.childCount > 0
        }
        return (0 until rv!!.childCount).map { rv!!.getChildAt(it) }
    }

    /** Taps what shows [text], as a finger on it would: the nearest view around it that takes clicks. */
    protected fun clickText(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var target: View? = null
        waitFor(what = text) { target = find(root); target != null }
        while (!target!!.hasOnClickListeners()) target = target!!.parent as View
        target!!.performClick()
    }

    /** The texts of the dialog shown last, once one is showing. */
    protected fun dialog(): List<String> {
        waitFor(what = "a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).size > 1 }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }
}
