package com.peldelia.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat

/**
 * An input that can be marked as wrong. showError tints its underline red; the next change of
 * its text takes the mark away.
 */
class StateAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var hasError = false

    fun showError() {
        hasError = true
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.RED))
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from the super constructor, while hasError still holds its JVM default.
        if (hasError) {
            hasError = false
            ViewCompat.setBackgroundTintList(this, null)
        }
    }
}
