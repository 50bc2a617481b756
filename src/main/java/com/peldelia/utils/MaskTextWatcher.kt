/*
 * Inserts the mask's non-'#' literal characters as the user types forward, and leaves deletions
 * alone.
 */
package com.peldelia.utils

import android.text.Editable
import android.text.TextWatcher

class MaskTextWatcher(private val mask: String) : TextWatcher {
    private var isRunning = false
    private var isDeleting = false
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        // When more characters are replaced than added, the change is a deletion.
        isDeleting = i2 > i3
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun afterTextChanged(editable: Editable) {
        if (isRunning || isDeleting) {
            return
        }
        isRunning = true
        val length = editable.length
        if (length < mask.length && length > 0) {
            // With mask "##/##", "12" gets "/" appended, and "123" gets "/" inserted at index 2 to
            // give "12/3". isRunning blocks the nested call that these edits trigger.
            if (mask[length] != '#') {
                editable.append(mask[length])
            } else if (mask[length - 1] != '#') {
                editable.insert(length - 1, mask, length - 1, length)
            }
        }
        isRunning = false
    }
}
