package com.peldelia

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.peldelia.data.remote.CardSpent
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.data.remote.request.Order
import com.peldelia.data.remote.request.SendOtp
import com.peldelia.data.remote.request.ValidateOtp
import com.peldelia.server.StubServer
import com.peldelia.utils.AuthStore
import di.DataModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the job tests: the backend stand-in runs in-process on 127.0.0.1:8080, fresh for each
 * test; screens are started as the app starts them and the main looper is idled while answers
 * arrive on Rx's io threads.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    /** Idles the main looper until [done] holds, failing after [millis]. */
    protected fun waitFor(millis: Long = 15000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Idles the main looper for [millis] of real time, long enough for an answer that must not come. */
    protected fun idleAwhile(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        waitFor(millis + 1000, "$millis ms") { System.currentTimeMillis() >= end }
    }

    protected fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Waits for the next activity some screen starts, and returns its intent. */
    protected fun nextStarted(millis: Long = 15000): Intent {
        var next: Intent? = null
        waitFor(millis, "a started activity") {
            next = shadowOf(app).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** Starts the activity an intent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> follow(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * Signs a stand-in customer in through the app's own service, as the OTP screen does, and
     * stores the customer token where the app keeps it, marked not anonymous as a verified sign-in is.
     */
    protected fun signIn(phone: String = DEMO_PHONE): AuthStore {
        val store = AuthStore(app)
        val service = DataModule.remoteApiService(app, store)
        store.saveSystemToken(service.getClientToken().blockingFirst())
        service.sendSecureOtp(SendOtp(phone)).blockingFirst()
        store.saveCustomerToken(service.validateLoginOtp(ValidateOtp(phone, StubServer.lastOtp(phone))).blockingFirst())
        store.saveCustomer(service.getCustomer().blockingFirst())
        store.isAnonimLogged = false
        return store
    }

    /** Every visible text under [view], in order. */
    protected fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    protected fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The visible view under [root] showing [text], or an empty field hinted so; null if there is none. */
    protected fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && (root.text.toString() == text || root.text.isEmpty() && root.hint?.toString() == text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Waits for the view under [root] showing [text], and returns it. */
    protected fun waitText(root: View, text: String): View {
        waitFor(what = "\"$text\"") { find(root, text) != null }
        return find(root, text)!!
    }

    /** Taps what shows [text] once it is shown, as a finger on it would: the nearest view around it that takes clicks. */
    protected fun clickText(root: View, text: String) {
        var target = waitText(root, text)
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** The list row a view belongs to. */
    protected fun row(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** The last message or list dialog on screen (progress dialogs are plain dialogs), if any. */
    protected fun shownDialog(): MaterialDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing }

    /** The texts of [shownDialog], none while no such dialog is on screen. */
    protected fun dialogTexts(): List<String> = shownDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    /** The message of [shownDialog], null while no such dialog is on screen. */
    protected fun dialogMessage(): String? =
        shownDialog()?.window?.decorView?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text?.toString()

    /** Waits for the last dialog on screen holding [text] in one of its texts, and returns it. */
    protected fun dialogWith(text: String): Dialog {
        fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { text in it } }
        waitFor(what = "a dialog with \"$text\"") { dialog() != null }
        return dialog()!!
    }

    /** Presses a message dialog's button, the positive one unless told. */
    protected fun Dialog.press(which: WhichButton = WhichButton.POSITIVE) = (this as MaterialDialog).getActionButton(which).performClick()

    /** Posts JSON to a stand-in endpoint as the app's client sends it (with the stored token, if any), and returns the answer. */
    protected fun post(path: String, json: String): String {
        val request = Request.Builder().url(StubServer.BASE + path).post(json.toRequestBody("application/json".toMediaType())).build()
        DataModule.okHttpClient(AuthStore(app)).newCall(request).execute().use {
            val text = it.body!!.string()
            assertEquals(text, 200, it.code)
            return text
        }
    }

    /**
     * The signed-in customer's cash order of two [product] (19 L bottles unless told), calculated and placed through
     * the app's service as the order form sends it, with [note]; returns its code.
     */
    protected fun placeOrder(product: String = "DMC19", note: String = ""): String {
        val store = AuthStore(app)
        val service = DataModule.remoteApiService(app, store)
        val lines = service.calculateOrder(CalculateOrder(listOf(CalculateOrder.Item(2, product, false, "ADT", false, arrayListOf())),
            store.addressCode)).blockingFirst().items.map { it.toOrderItem() }
        return service.createOrder(Order(lines, arrayListOf(""), "0", CardSpent("", "", "", "", 0, "", false, true, ""), "",
            store.addressCode ?: "", note, false, 0, "", "01")).blockingFirst().conversationId
    }

    companion object {
        /** The customer the stand-in's catalogue holds, with one address and some points. */
        const val DEMO_PHONE = "5321234567"
    }
}
