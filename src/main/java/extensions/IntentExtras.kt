package extensions

import android.content.Intent

/**
 * True when the intent carries every one of the keys.
 */
fun Intent.hasExtras(vararg keys: String): Boolean {
    return keys.all { hasExtra(it) }
}
