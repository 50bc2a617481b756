// Stand-in for the Obsalio SDK's Optional (com.obsalio.internal), not served here.
package com.obsalio.internal;

public final class Optional<T> {

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> fromNullable(T value) {
        return new Optional<>(value);
    }
}
