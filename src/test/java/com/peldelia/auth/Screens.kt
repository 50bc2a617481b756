package com.peldelia.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screen's view binding (each screen here keeps it in a field named "binding"). */
@Suppress("UNCHECKED_CAST")
internal fun <B> Activity.binding(): B =
    javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(this) as B

/** The dialog shown last, if it is still showing. */
internal fun shownDialog(): MaterialDialog? = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }

internal fun MaterialDialog.press(which: WhichButton) = getActionButton(which).performClick()

/** Clicks the first view under [root] showing [text], or the nearest clickable parent of it. */
internal fun clickText(root: View, text: String) {
    shadowOf(Looper.getMainLooper()).idle()
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(root) ?: error("no view shows \"$text\"")
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}
