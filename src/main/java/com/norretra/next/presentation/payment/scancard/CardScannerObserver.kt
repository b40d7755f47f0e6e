/*
 * Drives a card.io CardScanner from a lifecycle: it resumes scanning on the given surface when the
 * lifecycle resumes, pauses it on pause, and ends it on destroy.
 */
package com.norretra.next.presentation.payment.scancard

import android.content.pm.ActivityInfo
import android.view.SurfaceHolder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.card.payment.CardScanner

class CardScannerObserver(
    val activity: FragmentActivity?,
    private val cardScanner: CardScanner?,
    private val surfaceHolder: SurfaceHolder
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        cardScanner?.pauseScanning()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cardScanner?.endScanning()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A null activity or scanner is skipped through the safe calls. Portrait orientation is
        // requested again on every resume, before scanning restarts.
        this.activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.cardScanner?.resumeScanning(surfaceHolder)
    }
}
