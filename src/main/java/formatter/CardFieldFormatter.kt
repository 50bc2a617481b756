package formatter

import android.widget.EditText
import com.peldelia.utils.MaskTextWatcher
import com.peldelia.utils.MaskTextWatcher2

/**
 * Masks typed into form fields as the user types ('#' is a typed digit).
 */
object CardFieldFormatter {

    /**
     * Phone number: "(5xx) xxx xx xx". MaskTextWatcher2 writes the leading "(5" itself.
     */
    fun attach(editText: EditText) {
        editText.addTextChangedListener(MaskTextWatcher2("####) ### ## ##"))
    }

    /**
     * Card number in groups of four: "xxxx xxxx xxxx xxxx".
     */
    fun formatCardNumber(editText: EditText) {
        editText.addTextChangedListener(MaskTextWatcher("#### #### #### ####"))
    }

    /**
     * Expiry date: "MM/YY".
     */
    fun formatExpiry(editText: EditText) {
        editText.addTextChangedListener(MaskTextWatcher("##/##"))
    }
}
