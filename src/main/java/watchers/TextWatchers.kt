package watchers

import android.widget.TextView
import androidx.core.widget.doOnTextChanged

object TextWatchers {

    /**
     * Calls action with the new text on every change of the view's text.
     */
    fun onTextChanged(view: TextView, action: (CharSequence) -> Unit) {
        view.doOnTextChanged { text, _, _, _ -> action(text ?: "") }
    }
}
