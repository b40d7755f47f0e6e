/*
 * Builds the NextApi Retrofit client on the shared OkHttpClient. Moshi converts the bodies, using
 * an RFC 3339 adapter for Date and GeoStreetAdapter for lists of GeoStreet. RxJava2 calls are
 * subscribed on the io scheduler. Each get call builds a new Retrofit, so sharing one NextApi
 * depends on the ProvidesSingletonInScope marking.
 */
package com.norretra.next.environment

import android.app.Application

import com.norretra.next.data.GeoStreet
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.environment.datasources.server.converter.GeoStreetAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class RetrofitProvider @Inject constructor(private val application: Application, private val client: OkHttpClient) : Provider<NextApi> {
    /**
     * This type is registered as an exact match, so GeoStreetAdapter handles only
     * MutableList<GeoStreet> values, not single GeoStreet values.
     */
    private val geoStreetType = Types.newParameterizedType(
            MutableList::class.java,
            GeoStreet::class.java
    )

    override fun get(): NextApi {
        val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl("https://api.carrier.example")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(
                        Moshi.Builder()
                                .add(Date::class.java, Rfc3339DateJsonAdapter())
                                .add(geoStreetType, GeoStreetAdapter())
                                .build()
                ))
                .build()

        return retrofit.create(NextApi::class.java)
    }
}
