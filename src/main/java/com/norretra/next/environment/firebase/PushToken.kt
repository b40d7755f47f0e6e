package com.norretra.next.environment.firebase

import com.norretra.next.data.ClientPushHolder

/**
 * The body of NextApi.postPushToken: this device's client id with its push token.
 */
typealias PushToken = ClientPushHolder
