// Replacement for livedata-call-adapter's Resource (com.github.leonardoxh, not served here): the
// value or the error of one Retrofit call. Written from the callers (BaseObserver, ApiService).
package com.github.leonardoxh.livedatacalladapter;

import androidx.annotation.Nullable;

/** Holds either the converted response body ({@link #getResource()}) or the failure ({@link #getError()}). */
public final class Resource<T> {
    @Nullable private final T resource;
    @Nullable private final Throwable error;

    private Resource(@Nullable T resource, @Nullable Throwable error) {
        this.resource = resource;
        this.error = error;
    }

    public static <T> Resource<T> success(@Nullable T resource) {
        return new Resource<>(resource, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(null, error);
    }

    @Nullable
    public T getResource() {
        return resource;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }
}
