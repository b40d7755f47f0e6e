package com.norretra.next.presentation.location

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LocationReceiverImpl @Inject constructor(
        private val rxLocation: RxLocation
  ) : LocationInterface {

  /**
   * Balanced power accuracy with a 5000 ms interval is shared by the settings check and the
   * updates.
   */
  private val locationRequest = LocationRequest.create()
          .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
          .setInterval(5000)

  /**
   * Resumes with the first location only; on error the coroutine is resumed with the exception.
   */
  override suspend fun getLocation() = suspendCoroutine<Location> { cont ->
    fetchLocation()
            .firstElement()
            .subscribeBy(
                    onError = {
                      it.printStackTrace()
                      cont.resumeWithException(it)
                    },
                    onComplete = {},
                    onSuccess = {
                      cont.resume(it)
                    }
            )
  }


  /**
   * Checks location settings first (declined ones end in an error), then emits updates every five
   * seconds plus the last known fix after ten seconds.
   */
  fun fetchLocation(): Observable<Location> {

    return rxLocation.settings()
            .checkAndHandleResolution(locationRequest)
            .flatMapObservable { hasLocationSettings ->
              // Declined settings give no updates, so the caller gets an error instead of waiting.
              if (!hasLocationSettings) return@flatMapObservable Observable.error<Location>(
                      IllegalStateException("Location settings are off"))

              // location updates, merged with the last known location emitted after 10 seconds
              rxLocation.location().updates(locationRequest)
                      .mergeWith(rxLocation.location()
                              .lastLocation()
                              .delay(10, TimeUnit.SECONDS)
                              .flatMapObservable { Observable.just(it) }
                      )
            }

  }
}
