/*
 * Fetches a file link from the API, downloads the file and writes it to app-private storage as
 * vector.txt, starting as soon as the singleton is built. loadLinks stores the ETag and URL,
 * loadFiles downloads, and mapFiles writes. isFilesSaved is cleared before each download and set
 * only after a complete write.
 */
package com.norretra.next.data.roaming

import android.content.Context
import android.content.ContextWrapper

import com.norretra.next.NextApplication
import com.norretra.next.data.FileUrlRest
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.RxFlowableRetryWithDelay
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.subBy

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
class FileRepo @Inject constructor(
        db: AppDatabase, private val restApi: NextApi
) {
    internal fun startLoadingFiles() {
        // body() is null for unsuccessful responses, which makes loadFiles fall back to the stored
        // URL.
        loadLinks().map { loadFiles(it.body()) }.subBy({}, {})
    }

    private fun loadLinks(): Single<Response<FileUrlRest>> = restApi.getCountriesVectors(Prefs.FilesEtag.vectorsEtag)
            .doOnSuccess { response ->
                if (response.isSuccessful) {
                    // Saved only on success, so the next request sends this ETag; a missing header
                    // stores an empty string.
                    Prefs.FilesEtag.vectorsEtag = response.eTag()
                    Prefs.FilesEtag.vectorsUrl = response.body()?.url.orEmpty()
                }
            }
            .retryWhen(RxFlowableRetryWithDelay(3, 300))

    /**
     * URLs from the API are paths appended to a fixed host.
     */
    private fun loadFile(url: String) = restApi.downloadFile("https://api.example" + url)

    fun loadFiles(urls: FileUrlRest?) {
        if (urls != null) {
            Prefs.FilesEtag.isFilesSaved = false
            filesDisposable = loadFile(urls.url).subBy(onSuccess = ::mapFiles)
        } else if (!Prefs.FilesEtag.isFilesSaved) {
            // No fresh link: fall back to the last known URL until the file is saved
            loadFiles(FileUrlRest(Prefs.FilesEtag.vectorsUrl, "vectors"))
        }
    }


    private fun mapFiles(it: ResponseBody) {
        try {
            val fileName = "vector" + ".txt"
            val cw = NextApplication.getInstance()
            val directory = ContextWrapper(cw).getDir("", Context.MODE_PRIVATE)
            val file = File(directory, fileName)

            val inputStream: InputStream = it.byteStream()
            val outputStream = FileOutputStream(file, false)
            inputStream.copyTo(outputStream)
            outputStream.flush()
            inputStream.close()
            outputStream.close()
        } catch (e: IOException) {
            Prefs.FilesEtag.isFilesSaved = false
            e.printStackTrace()
            return
        }

        Prefs.FilesEtag.isFilesSaved = true
    }

    fun Response<out Any>.eTag() = headers().get("ETag").orEmpty()

    var filesDisposable: Disposable? = null

    /**
     * Kept after filesDisposable so that its null initializer cannot overwrite a disposable
     * assigned during startup.
     */
    init {
        startLoadingFiles()
    }
}
