package com.peldelia

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.peldelia.data.remote.request.SendOtp
import com.peldelia.data.remote.request.ValidateOtp
import com.peldelia.server.StubServer
import com.peldelia.utils.AuthStore
import di.DataModule
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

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

    companion object {
        /** The customer the stand-in's catalogue holds, with one address and some points. */
        const val DEMO_PHONE = "5321234567"
    }
}
