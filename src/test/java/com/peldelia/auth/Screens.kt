package com.peldelia.auth

import android.app.Activity

/** The screen's view binding (each screen here keeps it in a field named "binding"). */
@Suppress("UNCHECKED_CAST")
internal fun <B> Activity.binding(): B =
    javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(this) as B
