package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Lets a field that only took clicks take typing: it becomes focusable, takes the focus and
 * shows the keyboard.
 */
fun View.activateInput() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
