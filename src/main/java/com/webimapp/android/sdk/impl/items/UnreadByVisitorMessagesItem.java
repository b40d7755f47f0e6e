/*
 * Gson maps the "msgCnt" and "sinceTs" JSON fields into these fields, which are exposed read-only
 * through getters.
 */
package com.webimapp.android.sdk.impl.items;

import com.google.gson.annotations.SerializedName;

public class UnreadByVisitorMessagesItem {

    @SerializedName("msgCnt")
    private int msgCnt;

    @SerializedName("sinceTs")
    private double sinceTs;

    public int getMessageCount() {
        return msgCnt;
    }

    public double getSinceTs() {
        return sinceTs;
    }
}
