/*
 * The invalid flag ties the red tint to the next edit: markInvalid sets the flag and the tint
 * together, and the first onTextChanged after that clears both.
 */
package com.peldelia.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat

/**
 * Form field that can be marked invalid: markInvalid tints its line red until the text changes.
 */
class StateAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var invalid = false

    fun markInvalid() {
        invalid = true
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.RED))
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Only a marked field resets its tint, so ordinary typing makes no tint call.
        if (invalid) {
            invalid = false
            // Null removes the red tint list.
            ViewCompat.setBackgroundTintList(this, null)
        }
    }
}
