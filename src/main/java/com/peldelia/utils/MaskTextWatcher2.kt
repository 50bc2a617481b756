/*
 * Formats an Editable in place as the user types: the first character gets a "(5" prefix and the
 * mask's literal characters are filled in. Deletions are skipped so that inserted characters can
 * still be erased.
 */
package com.peldelia.utils

import android.text.Editable
import android.text.TextWatcher

class MaskTextWatcher2(
    private val mask: String
) : TextWatcher {

    /**
     * Guards against re-entry, because the edits made in afterTextChanged trigger this watcher
     * again.
     */
    private var isRunning = false
    private var isDeleting = false

    override fun afterTextChanged(str: Editable) {
        if (isRunning || isDeleting)
            return

        isRunning = true

        val maskLen: Int = mask.length
        var strLen: Int = str.length

        if (strLen < maskLen && strLen > 0) {
            if (strLen == 1) {
                // On the first digit, make sure the text starts with "(5"
                if (str.toString() == "5")
                    str.insert(0, "(")
                else
                    str.insert(0, "(5")
                strLen = str.length
            }

            // A literal at the current length is appended; otherwise a literal at the previous
            // position is inserted before the last typed character.
            if (mask[strLen] != '#') {
                str.append(mask[strLen])
            } else if (mask[strLen - 1] != '#') {
                str.insert(strLen - 1, mask, strLen - 1, strLen)
            }
        }

        isRunning = false

    }

    override fun beforeTextChanged(str: CharSequence, i: Int, i2: Int, i3: Int) {
        isDeleting = i2 > i3
    }

    override fun onTextChanged(str: CharSequence, i: Int, i2: Int, i3: Int) {

    }
}
