/*
 * On creation, asks GooglePaymentUtils whether Google Pay is ready and stores the answer in
 * Prefs.PaymentFlow.googlePayEnabled. It also relays Google Pay results to subscribers through
 * gPayResultChannel and starts file loading via FileRepo when none is running.
 */
package com.norretra.next.presentation

import androidx.lifecycle.ViewModel

import com.norretra.next.NextApplication
import com.norretra.next.data.roaming.FileRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.payment.paymentcard.GooglePaymentUtils
import com.google.android.gms.wallet.PaymentData

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val filesRepo: FileRepo
) : ViewModel() {

    /**
     * A PublishSubject hands a result only to subscribers present when newPayResult is called;
     * later subscribers do not see it.
     */
    val gPayResultChannel = PublishSubject.create<PaymentData>()

    init {
        val googleApiClientForPay = GooglePaymentUtils
            .createGoogleApiClientForPay(NextApplication.instance)
        GooglePaymentUtils.checkIsReadyGooglePay(googleApiClientForPay) {
            Prefs.PaymentFlow.googlePayEnabled = it
        }
    }

    fun newPayResult(newGPayReuslt: PaymentData) {
        gPayResultChannel.onNext(newGPayReuslt)
    }

    fun verifyFilesLoading() {
        // A non-null filesDisposable counts as loading in progress, so repeated calls then do
        // nothing.
        if (filesRepo.filesDisposable != null) return
        // A blank vectorsUrl starts a full load; otherwise loadFiles is called with null.
        if (Prefs.FilesEtag.vectorsUrl.isBlank()) {
            filesRepo.startLoadingFiles()
        } else {
            filesRepo.loadFiles(null)
        }
    }
}
