/*
 * Gson fills "error" and "argumentName" from a JSON reply; a field absent from the JSON stays
 * null.
 */
package com.webimapp.android.sdk.impl.items.responses;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("error")
    private String error;

    @SerializedName("argumentName")
    private String argumentName;

    public String getError() {
        return error;
    }

    public String getArgumentName() {
        return argumentName;
    }
}
