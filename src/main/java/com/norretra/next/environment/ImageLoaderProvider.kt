package com.norretra.next.environment

import android.app.Application

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import okhttp3.OkHttpClient

import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class ImageLoaderProvider @Inject constructor(private val application: Application, private val client: OkHttpClient) : Provider<Picasso> {
    /**
     * Picasso.setSingletonInstance throws if a singleton already exists, so this must run at most
     * once per process; the singleton-in-scope binding ensures that.
     */
    override fun get(): Picasso {
        val loader = Picasso.Builder(application.applicationContext)
                .downloader(OkHttp3Downloader(client)).build()
        // Registering the instance makes Picasso.get() return this OkHttp-backed loader.
        Picasso.setSingletonInstance(loader)
        return loader
    }
}
