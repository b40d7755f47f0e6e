package com.norretra.next.presentation.promo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the share chooser's report that a target was picked and sends the shared code to the
 * server.
 */
class BroadcastApp : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Neither the context nor the intent is read, so any delivery to this receiver sends the
        // code.
        PromoFragment.sendCodeToServer()
    }
}
