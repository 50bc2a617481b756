package com.peldelia.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starts [intent] when an installed app handles it; when none does, the call does nothing.
 */
fun Context.startActivityIfHandled(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
