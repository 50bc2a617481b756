/*
 * A single-method source of an Android Context for code that needs one.
 */
package com.peldelia.core;

import android.content.Context;

public interface ContextProvider {

    Context getContext();

}
