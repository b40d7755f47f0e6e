package com.norretra.next.data.chat

import com.norretra.next.environment.Prefs
import org.json.JSONObject

/**
 * The visitor fields the chat session is opened with: this device's id and the signed-in phone.
 */
fun getVisitorData(): String = JSONObject()
    .put("fields", JSONObject()
        .put("id", Prefs.User.userId)
        .put("display_name", Prefs.User.phone)
        .put("phone", Prefs.User.phone))
    .toString()
