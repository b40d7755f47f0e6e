/*
 * Wraps the REST calls of the sign-up and promo-code flow and keeps the flow's progress in Prefs.
 * That progress is the accepted promo code, a temporary auth token from phone verification, the
 * user's phone number, and whether the application was sent. Cities are fetched from the API,
 * cached through the cities DAO, and streamed from it. Methods that start an auth step clear the
 * temporary token when subscribed, so an old token does not carry into a new attempt.
 * fillApplication sends the code that checkPromoCode saved, so when a promo code is used that
 * check must succeed first.
 */
package com.norretra.next.data.flowpromo

import com.norretra.next.data.AppRange
import com.norretra.next.data.AppStatusDelivery
import com.norretra.next.data.AttemtsRest
import com.norretra.next.data.AuthRest
import com.norretra.next.data.CityEntity
import com.norretra.next.data.GeoStreet
import com.norretra.next.data.InviteRequestRest
import com.norretra.next.data.InviteResult
import com.norretra.next.data.JoinApplication
import com.norretra.next.data.TokenRest
import com.norretra.next.data.TrackingData
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.environment.firebase.TokenRefresher
import com.norretra.next.framework.arch.database.upsert
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlowPromoRepo @Inject constructor(db: AppDatabase,
                                        private val restApi : NextApi) {
    /**
     * Null until requestPromocode succeeds and stores the response's application id here.
     */
    var applicationId: Long? = null
    private val citiesRepo: ICities = db.citiesDao()
    /**
     * Runs the lookup on the io scheduler and delivers results on the Android main thread. The
     * other methods here leave threading to the caller.
     */
    fun verifyAddress(address: String): Single<List<GeoStreet>> {
        return restApi.verifyAddress(address)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The network list becomes one CityEntity, which is upserted and emitted. The DAO stream is
     * then merged in. If the network fails and a cache exists, getFirstEntity succeeds,
     * ignoreElement drops its value, and the fallback completes empty, so cached data arrives only
     * through subscribe(). If there is no cache, getFirstEntity fails and the original network
     * error is passed on instead.
     */
    fun getCities(): Flowable<CityEntity> {
        return restApi.getCities()
                .map { CityEntity(it) }
                .doOnSuccess { citiesRepo.upsert(it) }
                .toFlowable()
                // On network failure fall back to the cached cities, or pass the error on if there are none
                .onErrorResumeNext({ err: Throwable ->
                    citiesRepo.getFirstEntity()
                            .onErrorResumeNext { _: Throwable -> Single.error(err) }
                            .ignoreElement()
                            .toFlowable()
                })
                .mergeWith(citiesRepo.subscribe())
    }

    /**
     * A rejected code triggers no doOnSuccess, so any code saved earlier stays in Prefs even
     * though the temporary token was cleared.
     */
    fun checkPromoCode(promoCode: String): Single<InviteResult> {
        return restApi.checkPromoCode(promoCode)
                .doOnSubscribe { removeTempToken() }
                .doOnSuccess { Prefs.AuthFlow.tempPromocode = promoCode }
    }

    /**
     * Each read of this property builds a new Single, so every access makes a fresh request.
     */
    val applicationConnectStatus: Single<AppStatusDelivery> get() {
        return restApi.getApplicationStatus()
    }

    fun getRanges(): Single<List<AppRange>> {
        return restApi.getRanges()
    }

    fun fillApplication(phone: String, data: JoinApplication): Completable {
        // The saved promo code takes precedence over the application id
        val promoOrId = if(Prefs.AuthFlow.tempPromocode.isNotEmpty())
            Prefs.AuthFlow.tempPromocode else Prefs.AuthFlow.applicationId
        // Prefs change only after the server completes the call. Then the application is marked as
        // sent, the phone is saved, and TokenRefresher().refresh() runs.
        return restApi.fillApplication(promoOrId, data)
                .doOnComplete {
                    Prefs.AuthFlow.applicationSent = true
                    Prefs.User.phone = phone
                    TokenRefresher().refresh()
                }
    }

    fun sendCodeAuth(phone: String): Single<AttemtsRest> {
        return restApi.sendCodeAuth(AuthRest(phone))
                .doOnSubscribe { removeTempToken() }
    }

    /**
     * Because the token is cleared on subscribe, a failed verification leaves no temporary token.
     * On success the returned token replaces it and the phone is saved.
     */
    fun verifyPhone(phone: String, passCode: String): Single<TokenRest>{
        return restApi.verifyPhone(AuthRest(phone, passCode))
                .doOnSubscribe { removeTempToken() }
                .doOnSuccess {
                    Prefs.AuthFlow.authTempToken = it.token
                    Prefs.User.phone = phone
                }

    }

    /**
     * On success the response's application id goes into applicationId and
     * TokenRefresher().refresh() runs.
     */
    fun requestPromocode(): Single<InviteRequestRest> {
        return restApi.requestPromoCode()
                .doOnSuccess {
                    applicationId = it.application
                    TokenRefresher().refresh()
                }
    }

    fun checkApplicationPromoStatus(): Single<TrackingData> {
        return restApi.checkApplicationStatus()
    }

    private fun removeTempToken() {
        Prefs.AuthFlow.authTempToken = ""
    }
}
