/*
 * Robolectric tests of the push service, started through Robolectric.setupService: a data message
 * naming the roaming screen must open it while the app runs, and a new token must reach the
 * server's record for PHONE.
 */
package com.norretra.next.support

import com.google.firebase.messaging.RemoteMessage
import com.norretra.next.AppTest
import com.norretra.next.history.AreaTest
import com.norretra.next.environment.firebase.NextFirebaseMessagingService
import com.norretra.next.presentation.roaming.RoamingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class PushTest : AreaTest() {

    @Test
    fun aPushNamingAScreenOpensItWhileTheAppIsInFront() {
        signIn(); start()
        val service = Robolectric.setupService(NextFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("next@fcm").addData("screen", "roaming").addData("type", "2").build())
        waitForScreen<RoamingFragment>()
    }

    @Test
    fun aNewTokenReachesTheServer() {
        signIn(); start()
        Robolectric.setupService(NextFirebaseMessagingService::class.java).onNewToken("push-token-1")
        // The server may get the token after onNewToken returns, so its state is polled.
        waitUntil("the token at the server") { server.state().pushTokens[PHONE] == "push-token-1" }
    }
}
