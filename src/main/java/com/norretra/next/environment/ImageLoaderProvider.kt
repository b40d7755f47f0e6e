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
     * The app loads its images through this instance (ImageLoader.loader). It also becomes Picasso's
     * default instance (Picasso.get()) unless the process already has one: Picasso keeps the first
     * for the life of the process and refuses another, and a process that starts the app again (as
     * each Robolectric test does) must still start.
     */
    override fun get(): Picasso {
        val loader = Picasso.Builder(application.applicationContext)
                .downloader(OkHttp3Downloader(client)).build()
        try {
            Picasso.setSingletonInstance(loader)
        } catch (e: IllegalStateException) {
            // "Singleton instance already exists": an earlier start of the app in this process.
        }
        return loader
    }
}
