package com.peldelia.profile

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.profile2.ProfileFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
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

    /** The visible view showing [text], or an empty field hinted so. */
    protected fun find(root: View, text: String): View {
        fun find(v: View): View? = if (v.visibility != View.VISIBLE) null
        else if (v is TextView && (v.text.toString() == text || v.text.isEmpty() && v.hint?.toString() == text)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
    }

    /** Taps the view showing [text], or the nearest parent that takes taps. */
    protected fun tap(root: View, text: String) {
        var v = find(root, text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** A finger tap at the centre of the view showing [text], through [screen]'s window: the view under the finger takes it. */
    protected fun fingerTap(screen: Activity, text: String) {
        val v = find(screen.window.decorView, text)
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

    /** The last message or list dialog on screen (progress dialogs are plain dialogs). */
    protected fun dialog() = dialogs().last { it.isShowing }

    protected fun dialogTexts() = dialogs().lastOrNull { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

    protected fun press(button: WhichButton) = dialog().getActionButton(button).performClick()

    /** Taps [field] until its list dialog opens (its list may still be loading), then picks [index]. */
    protected fun choose(field: View, index: Int) {
        val before = dialogs().size
        waitFor(what = "a list") {
            field.performClick()
            dialogs().size > before
        }
        (dialog().getListAdapter() as PlainListDialogAdapter).itemClicked(index)
    }
}
