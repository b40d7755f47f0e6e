// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): hears errors that end a session (the stand-in raises none).
package com.webimapp.android.sdk;

public interface FatalErrorHandler {
    void onError(WebimError<FatalErrorType> error);

    enum FatalErrorType { UNKNOWN }
}
