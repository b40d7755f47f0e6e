/*
 * Declares the backend calls as a Retrofit interface whose results are RxJava Single or
 * Completable, so nothing is sent until a caller subscribes. Relative paths resolve against the
 * base URL of the Retrofit instance that implements the interface. Absolute URLs in an annotation
 * or an @Url argument replace that base for that call only. Completable calls ignore the response
 * body and report only success or an error.
 */
package com.norretra.next.environment.datasources

import com.norretra.next.data.AppRange
import com.norretra.next.data.AppStatusDelivery
import com.norretra.next.data.AttemtsRest
import com.norretra.next.data.AuthRest
import com.norretra.next.data.AutoPayment
import com.norretra.next.data.CardDefault
import com.norretra.next.data.CardRest
import com.norretra.next.data.CityRest
import com.norretra.next.data.DashboardRes
import com.norretra.next.data.DetailRest
import com.norretra.next.data.FileUrlRest
import com.norretra.next.data.GeoStreet
import com.norretra.next.data.HistoryDetailRest
import com.norretra.next.data.HistoryRest
import com.norretra.next.data.InternetPerMbReq
import com.norretra.next.data.InviteRequestRest
import com.norretra.next.data.InviteResult
import com.norretra.next.data.JoinApplication
import com.norretra.next.data.LoginWithoutAuthRest
import com.norretra.next.data.NotificationOfCostsRest
import com.norretra.next.data.PackagesRoaming
import com.norretra.next.data.Payment
import com.norretra.next.data.PaymentDataGoogle
import com.norretra.next.data.PaymentForm
import com.norretra.next.data.PromoRest
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.ServiceReq
import com.norretra.next.data.SettingRest
import com.norretra.next.data.StartDateRest
import com.norretra.next.data.TariffServicesRest
import com.norretra.next.data.TokenRest
import com.norretra.next.data.TrackingData
import com.norretra.next.data.additionalnumbers.AdditionalNumberReq
import com.norretra.next.data.additionalnumbers.AdditionalNumbersRes
import com.norretra.next.data.instructions.InstructionsRes
import com.norretra.next.data.notifications.NotificationRes
import com.norretra.next.environment.firebase.PushToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Standard HTTP conditional header: when the sent tag still matches, the server may answer 304
 * with no body instead of resending the resource.
 */
private const val ETAG_HEADER: String = "If-None-Match"

interface NextApi {

    @POST("api/v1/auth/verify-phone/")
    fun verifyPhone(@Body authData: AuthRest): Single<TokenRest>

    /**
     * The absolute URL sends this request to a different host than the base URL. Kotlin fills in
     * format = "json" at the call site, so the query always carries a format value unless the
     * caller passes another.
     */
    @GET("https://geocode-maps.yandex.ru/1.x/")
    fun verifyAddress(
        @Query("geocode") city: String,
        @Query("format") format: String = "json"
    ): Single<List<GeoStreet>>

    @POST("api/v1/auth/send-code/")
    fun sendCodeAuth(@Body phone: AuthRest): Single<AttemtsRest>

    @POST("api/v1/auth/login/")
    fun login(@Body authData: AuthRest): Single<TokenRest>

    /** Ends the session named by [authorization] ("Token …"), whatever token is stored by the time it goes out. */
    @POST("api/v1/auth/logout/")
    fun logout(@Header("Authorization") authorization: String): Completable

    /**
     * First step of linking an extra number: the code is sent here and then confirmed through
     * loginAdditionalNumber.
     */
    @POST("api/v1/auth/additional_numbers/add/")
    fun sendCodeAuthAdditionalNumber(@Body phone: AuthRest): Single<AttemtsRest>

    @POST("api/v1/auth/additional_numbers/verify/")
    fun loginAdditionalNumber(@Body authData: AuthRest): Completable

    /**
     * The phone value is placed in the path and percent-encoded by Retrofit, because encoded is
     * not set.
     */
    @DELETE("api/v1/auth/additional_numbers/{phone}/")
    fun removeAdditionalNumber(@Path("phone") phone: String): Completable

    @PATCH("api/v1/auth/additional_numbers/{phone}/")
    fun updateAdditionalNumber(
        @Path("phone") phone: String,
        @Body additionalNumber: AdditionalNumberReq
    ): Completable

    @GET("api/v1/auth/additional_numbers/")
    fun getAdditionalNumbers(): Single<List<AdditionalNumbersRes>>

    @GET("api/v1/join/applications/")
    fun checkApplicationStatus(): Single<TrackingData>

    @GET("api/v1/payments/{id}/")
    fun getPaymentStatus(@Path("id") id: String): Single<TrackingData>


    @GET("api/v1/join/applications/")
    fun getApplicationStatus(): Single<AppStatusDelivery>

    /**
     * PATCH sends only the fields serialized from data to the application identified by id.
     */
    @PATCH("api/v1/join/applications/{id}/")
    fun fillApplication(
        @Path("id") id: String,
        @Body data: JoinApplication
    ): Completable

    @GET("api/v1/join/delivery-ranges/")
    fun getRanges(): Single<List<AppRange>>

    @GET("api/v1/join/cities/")
    fun getCities(): Single<List<CityRest>>

    @POST("api/v1/payments/")
    fun createPayment(@Body payment: Payment): Single<PaymentForm>

    @POST("api/v1/payments/auto/")
    fun createAutoPayment(@Body payment: AutoPayment): Completable

    /**
     * Auto-payments are addressed by their type string; createAutoPayment sends the type in the
     * body, while this call and updateAutoPayment put it in the path.
     */
    @DELETE("api/v1/payments/auto/{type}/")
    fun deleteAutoPayment(@Path("type") type: String): Completable

    @PATCH("api/v1/payments/auto/{type}/")
    fun updateAutoPayment(
        @Path("type") type: String,
        @Body payment: AutoPayment
    ): Completable

    @POST("api/v1/payments/cards/")
    fun createCard(): Single<PaymentForm>

    @DELETE("api/v1/payments/cards/{ext_id}/")
    fun deleteCard(@Path("ext_id") extId: String): Completable

    @PATCH("api/v1/payments/cards/{ext_id}/")
    fun updateCard(
        @Path("ext_id") extId: String,
        @Body cardDefault: CardDefault
    ): Completable

    @GET("api/v1/payments/cards/")
    fun getCards(): Single<CardRest>

    @GET("api/v1/profile/")
    fun getSettings(): Single<SettingRest>

    @PATCH("api/v1/profile/")
    fun updateSettings(@Body settings: SettingRest): Completable

    @GET("api/v1/instructions/instruction/apn-android")
    fun getInstructions(): Single<InstructionsRes>

    @GET("api/v1/dashboard/")
    fun getDashboardInfo(): Single<DashboardRes>

    @POST("api/v1/notifications/fcm/")
    fun postPushToken(@Body token: PushToken): Completable

    @GET("api/v1/notifications/")
    fun getNotifications(): Single<List<NotificationRes>>

    @DELETE("api/v1/notifications/{id}/")
    fun removeNotification(@Path("id") id: Int): Completable

    @PATCH("api/v1/notifications/{id}/")
    fun markNotificationAsRead(@Path("id") id: Int): Completable

    @POST("api/v1/payments/googlepay/")
    fun postGooglePayToken(@Body token: PaymentDataGoogle): Completable

    @GET("api/v1/products/tariffs/")
    fun getTariffs(): Single<TariffServicesRest>

    @GET
    fun downloadFile(@Url fileUrl: String): Single<ResponseBody>

    @GET("api/v1/profile/start_date/")
    fun getStartDate(): Single<StartDateRest>

    @GET("api/v1/history/groups/")
    fun detailRequest(): Single<HistoryRest>

    /**
     * startDate goes out as the "start-date" query parameter in whatever text form the caller
     * supplies.
     */
    @GET("api/v1/history/detail/")
    fun detailHistoryRequest(@Query("start-date") startDate: String): Single<HistoryDetailRest>

    @POST("api/v1/history/detailing/")
    fun sendDetailRequest(@Body data: DetailRest): Completable

    /**
     * Shares its path with getTariffs; the tariff is changed by POSTing the code to the list
     * endpoint.
     */
    @POST("api/v1/products/tariffs/")
    fun changeTariffs(@Body code: ServiceReq): Completable

    @GET("api/v1/join/invites/")
    fun getPromoCodes(): Single<PromoRest>

    @GET("api/v1/join/invites/{code}/")
    fun checkPromoCode(@Path("code") promoCode: String): Single<InviteResult>

    /**
     * The POST carries an empty body; the server's reply arrives as InviteRequestRest.
     */
    @POST("api/v1/join/invite-applications/")
    fun requestPromoCode(): Single<InviteRequestRest>

    /**
     * Sends the invite named by code through the server; no request body is sent.
     */
    @POST("api/v1/join/invites/{code}/send/")
    fun shareCode(@Path("code") code: String): Completable

    /**
     * Роуминг
     */

    @POST("api/v1/products/")
    fun enableService(@Body code: ServiceReq): Completable

    /**
     * Counterpart of enableService: that call sends the code in the body, while this one puts it
     * in the path.
     */
    @DELETE("api/v1/products/{code}/")
    fun disableService(@Path("code") code: String): Completable

    @GET("api/v1/roaming/countries/{tariff}")
    fun getCountriesPrices(@Path("tariff") tariff: String): Single<List<RoamingRes.CountryWithPrice>>

    @DELETE("api/v1/roaming/internet/zone/{zone}/")
    fun disableInternetPerMbInZone(
        @Path("zone") zone: String
    ): Completable

    @DELETE("api/v1/roaming/internet/country/{country}/")
    fun disableInternetPerMbInCountry(
        @Path("country") country: String
    ): Completable

    @POST("api/v1/roaming/internet/")
    fun enableInternetPerMb(@Body code: InternetPerMbReq): Completable

    @GET("api/v1/roaming/internet/")
    fun getRoamingPackages(): Single<PackagesRoaming>

    @GET("api/v1/roaming/")
    fun getRoamingInfo(): Single<RoamingRes>

    /**
     * Absolute plain-HTTP address on another host, so this call bypasses the base URL.
     */
    @GET("http://reports.example:8080/get/sms_report")
    fun getNotificationOfCostsInfo(): Single<NotificationOfCostsRest>

    /**
     * Wrapped in Response so the caller can read the status code and headers; on a 304 reply,
     * body() is null and the cached file URL should be reused.
     */
    @GET("api/v1/roaming/vectors/")
    fun getCountriesVectors(@Header(ETAG_HEADER) eTag: String): Single<Response<FileUrlRest>>

    /**
     * Called with no argument, the request goes to the default address. Any URL passed replaces
     * the base URL for this call.
     */
    @POST
    fun loginWithoutAuth(
        @Url url: String = "http://backend.example/api/v1/auth/login/network/"
    ): Single<LoginWithoutAuthRest>
}
