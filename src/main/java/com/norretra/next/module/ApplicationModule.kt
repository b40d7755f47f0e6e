/*
 * Builds the app-wide dependency module: some types are bound to one object created when the
 * function runs, others to provider classes. The shared OkHttpClient first passes each request
 * through an address rewrite, then, per network request, the auth header interceptor and a logging
 * step, in that order.
 */
package com.norretra.next.module

import com.norretra.next.environment.GlobalPushListener
import com.norretra.next.environment.ImageLoaderProvider
import com.norretra.next.environment.ResourcesManagerProvider
import com.norretra.next.environment.RetrofitProvider
import com.norretra.next.environment.RxLocationProvider
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.DataBaseProvider
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.environment.datasources.server.interceptor.AuthHeaderInterceptor
import com.norretra.next.framework.module
import com.norretra.next.presentation.common.ResourcesManager
import com.patloew.rxlocation.RxLocation
import com.squareup.picasso.Picasso
import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.navigationfactories.GeneratedNavigationFactory
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit
import unnamed.INFO
import unnamed.Mark
import unnamed.log

internal fun ApplicationModule() = module {
    bind<AndroidNavigator>().toInstance(AndroidNavigator(GeneratedNavigationFactory()))
    bind<GlobalPushListener>().toInstance(GlobalPushListener())
    bind<AppDatabase>().toProvider(DataBaseProvider::class.java)
    bind<ResourcesManager>().toProvider(ResourcesManagerProvider::class.java)
    bind<Picasso>().toProvider(ImageLoaderProvider::class.java)
    bind<NextApi>().toProvider(RetrofitProvider::class.java)
    bind<RxLocation>().toProvider(RxLocationProvider::class.java)
    bind<OkHttpClient>()
        .toInstance(with(OkHttpClient.Builder()) {
            // Each connection attempt and each socket read may take up to 30 seconds before the
            // call fails.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            // While the next.server property is set (tests, the start command), every request goes
            // to that server, whatever host the code names.
            addInterceptor { chain ->
                val server = System.getProperty("next.server")?.let { HttpUrl.get(it) }
                    ?: return@addInterceptor chain.proceed(chain.request())
                // Only scheme, host and port come from the server; path and query stay, so
                // /v1/x?a=1 on any host goes to /v1/x?a=1 on the server. The property is read per
                // request, and a value HttpUrl.get can't parse makes it throw.
                val url = chain.request().url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            // As a network interceptor it sees the rewritten request and runs for each request
            // that reaches the network, including redirects.
            addNetworkInterceptor(AuthHeaderInterceptor())
            addNetworkInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Both values come from chain.call().request(), the call as created, not
                    // chain.request(); query(null) drops the whole query, a null body logs 0 and
                    // an unknown length logs -1.
                    val requestURL: String = chain.call().request().url().newBuilder().query(null).build().toString()
                    // The URL without its query and the body size are logged at INFO for every
                    // call; query values and body content are not logged.
                    this@with.log("URL: $requestURL BODY: ${chain.call().request().body()?.contentLength() ?: 0} bytes", INFO, Mark.SRVB)
                    return chain.proceed(chain.request())
                }
            })
            build()
        })
}
