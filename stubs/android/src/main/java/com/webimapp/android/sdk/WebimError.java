// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): an error with its type and text.
package com.webimapp.android.sdk;

public final class WebimError<T extends Enum<T>> {
    private final T errorType;
    private final String errorString;

    public WebimError(T errorType, String errorString) {
        this.errorType = errorType;
        this.errorString = errorString;
    }

    public T getErrorType() { return errorType; }

    public String getErrorString() { return errorString; }

    @Override public String toString() { return errorType + ": " + errorString; }
}
