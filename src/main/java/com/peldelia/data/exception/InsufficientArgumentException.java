/*
 * Checked exception whose getMessage always returns the same fixed text.
 */
package com.peldelia.data.exception;

public final class InsufficientArgumentException extends Exception {

    @Override
    public String getMessage() {
        return "One or more argument missing to start this Activity. Use one of the newIntent methods.";
    }
}
