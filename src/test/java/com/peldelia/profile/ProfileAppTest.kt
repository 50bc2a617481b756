package com.peldelia.profile

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.profile2.ProfileFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.afollestad.materialdialogs.list.getListAdapter
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The profile jobs start from the main screen's profile tab; a tall screen lays out every menu row. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class ProfileAppTest : AppTest() {

    protected lateinit var main: MainActivity

    /** Signs the demo customer in, opens the profile tab and waits until the header shows the points. */
    protected fun openProfileTab(): ProfileFragment {
        signIn()
        main = start(MainActivity::class.java, MainActivity.createIntent(app))
        main.findViewById<View>(R.id.navProfile).performClick()
        var tab: ProfileFragment? = null
        waitFor(what = "the profile header") {
            tab = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
            tab?.view?.let { texts(it).containsAll(listOf("Ayşe Yılmaz", "600")) } == true
        }
        while (shadowOf(app).nextStartedActivity != null) Unit
        return tab!!
    }

    protected fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** A finger tap at the centre of the view showing [text], through [screen]'s window: the view under the finger takes it. */
    protected fun fingerTap(screen: Activity, text: String) {
        val v = find(screen.window.decorView, text)!!
        waitFor(what = "\"$text\" laid out") { v.isLaidOut }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()

    /** Whether a progress dialog (a plain dialog) is up. */
    protected fun busy() = ShadowDialog.getShownDialogs().any { it !is MaterialDialog && it.isShowing }

    /** Taps [field] until its list dialog opens (its list may still be loading), then picks [index]. */
    protected fun choose(field: View, index: Int) {
        val before = dialogs().size
        waitFor(what = "a list") {
            field.performClick()
            dialogs().size > before
        }
        (shownDialog()!!.getListAdapter() as PlainListDialogAdapter).itemClicked(index)
    }
}
