/*
 * Drives the chat screen: it builds the first ChatViewState from the repository's paged message
 * stream and the draft text kept in Prefs, resumes the chat session and the repository on
 * creation, and pauses the repository when cleared. Text goes out through
 * messagesPagedRepo.postMessage, and files go to the repository's attachFile with a Webim callback
 * that reports errors and removes the failed message. Gallery picks, camera shots and other
 * content URIs all pass through processActivityResult, which copies each into the cache directory
 * and then compresses JPEGs before attaching them, or attaches other files directly. The counter
 * sendingAmount in the state goes up before each send and down when it ends, so the derived
 * sending flag stays Loading while any upload runs. Camera capture relies on takePhotoFromCamera
 * storing photoUri before onCameraResult reads it.
 */
package com.norretra.next.presentation.chat

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.data.chat.MessagesPagedRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.analytics.UserSettings
import com.norretra.next.environment.analytics.setUserPropery
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.getCursor
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.location.LocationReceiverImpl
import com.norretra.next.presentation.permissions.PermissionImpl
import com.webimapp.android.sdk.Message
import com.webimapp.android.sdk.MessageStream
import com.webimapp.android.sdk.WebimError
import id.zelory.compressor.Compressor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.merge
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.aartikov.alligator.AndroidNavigator
import unnamed.ERROR
import unnamed.log

class ChatViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val messagesPagedRepo: MessagesPagedRepo,
    private val permissionImpl: PermissionImpl,
    private val locationImpl: LocationReceiverImpl
) : BaseViewModel<ChatViewState>() {

    /**
     * This block runs before the property initializer of message below, because initializers run
     * in declaration order; state must be set here for that initializer to read state.message.
     */
    init {
        state =
            ChatViewState(
                messages = messagesPagedRepo.pagedList,
                message = Prefs.User.chatMessage
            )
        // The session is nullable, so the resume is skipped when no session exists; it is started
        // on the main dispatcher.
        launch(Dispatchers.Main) {
            NextApplication.webImSession?.resume()
        }
        messagesPagedRepo.resume()
        // Opening the chat counts as reading it, so the unread counter is reset here and again in
        // onCleared.
        Prefs.User.unreadMessageCount = 0
    }

    /**
     * The setter saves every change to Prefs so the draft survives the screen, republishes it in
     * the state, and writes the backing field last.
     */
    var message: String = state.message
        set(value) {
            Prefs.User.chatMessage = value
            updateState { copy(message = value) }
            field = value
        }

    /**
     * A function reference to the repository; the method attachFile below calls it through invoke
     * so the property, not the method of the same name, is used.
     */
    val attachFile = messagesPagedRepo::attachFile

    /**
     * ignoreElement drops the posted result; on subscribe the counter rises and the draft is
     * cleared through the setter, which clears Prefs too; on success or error the counter falls
     * again, and errors go to handleError.
     */
    fun sendMessage(message: String) = launch {
        messagesPagedRepo.postMessage(message)
            .ignoreElement()
            .doOnSubscribe {
                // copy() with no arguments makes a new but equal state that shares the same
                // AtomicInteger, so the changed counter is republished.
                updateState { sendingAmount.incrementAndGet(); copy() }
                this@ChatViewModel.message = ""
            }
            .doOnTerminate { updateState { sendingAmount.decrementAndGet(); copy() } }
            .sub(::handleError)
    }

    fun retry(id: Triple<Int, String, Long>) = launch {

    }

    /**
     * Raises the sending counter first; onSuccess and onFailure each lower it once, so each upload
     * adds exactly one step to the counter and later removes it.
     */
    fun attachFile(file: File, name: String, mime: String) {
        setSending(true)
        attachFile.invoke(
            file,
            name,
            mime,
            object : MessageStream.SendFileCallback {
                override fun onSuccess(id: Message.Id) {
                    setSending(false)
                }

                override fun onFailure(
                    id: Message.Id,
                    error: WebimError<MessageStream.SendFileCallback.SendFileError>
                ) {
                    // Three known upload errors get their own message; any other error type falls
                    // back to the generic file error text.
                    @StringRes val errorStringRes = when (error.errorType) {
                        MessageStream.SendFileCallback.SendFileError.FILE_TYPE_NOT_ALLOWED -> R.string.error_loading_file_wrong_type
                        MessageStream.SendFileCallback.SendFileError.FILE_SIZE_EXCEEDED -> R.string.error_loading_file_size_exceeded
                        MessageStream.SendFileCallback.SendFileError.FILE_NOT_FOUND -> R.string.error_loading_file_not_found
                        else -> R.string.error_loading_file
                    }
                    log("ChatViewModel error ${error.errorString}")
                    showSystemMessage(getStringApp(errorStringRes))
                    setSending(false)
                    // The failed upload's message is removed from the repository, keyed by the
                    // id's string form.
                    messagesPagedRepo.delete(id.toString())
                }

                override fun onProgress(id: Message.Id, sentBytes: Long) {

                }
            }
        )
    }

    //**************** PHOTOS AND CAMERA **/

    fun initPreviewImages() {
        // Images load once; when storage permission is missing nothing happens and previewImages
        // stays Loading.
        if (state.previewImages is Resource.Success) return
        launch(Dispatchers.Main) {
            if (permissionImpl.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                withContext(Dispatchers.IO) {
                    val cursor = NextApplication.instance.getCursor()
                    val pathList = mutableListOf<Img>()
                    // at most 100 preview images
                    val stop = if (cursor.count < 100) cursor.count else 100
                    val dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val idColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    // With 250 images on the device stop is 100, so only the first 100 rows are
                    // read; with 30 images all 30 are read.
                    for (i in 0 until stop) {
                        // A fresh cursor sits before its first row, so it is advanced before each
                        // read.
                        cursor.moveToNext()
                        // The row's _ID is appended to the external images URI, so id 42 gives
                        // that base URI followed by /42.
                        val imageContentUri =
                            Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cursor.getInt(idColumnIndex)
                            )
                        // Img keeps the content URI, which sendAttachedFiles later parses back,
                        // and the file path from the DATA column.
                        pathList.add(Img(imageContentUri.toString(), cursor.getString(dataColumnIndex)))
                    }
                    cursor.close()
                    updateState { state.copy(previewImages = Resource.Success(pathList)) }
                }
            }
        }
    }

    /**
     * Both camera and storage permission are needed; if either is missing, or no file can be
     * created, the call ends without any message.
     */
    fun takePhotoFromCamera() = launch(Dispatchers.Main) {
        if (!permissionImpl.isPermissionGranted(Manifest.permission.CAMERA)) {
            return@launch
        }
        if (!permissionImpl.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return@launch
        }
        val photoFile = withContext(Dispatchers.IO) {
            createImageFile()
        } ?: return@launch
        // photoUri is stored in the state so onCameraResult can read it after the camera returns;
        // EXTRA_OUTPUT makes the camera write the picture into that file.
        uiActions.execute { ctx ->
            state.photoUri = FileProvider.getUriForFile(
                ctx.requireContext(),
                "ru.simtelecom.next.client.android.provider",
                photoFile
            )
            val photoCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, state.photoUri)
            ctx.startActivityForResult(photoCaptureIntent, REQUEST_CAMERA_CODE)
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named from the yyyyMMdd_HHmmss
     * timestamp plus a part added by createTempFile; an IOException is logged and gives null.
     */
    fun createImageFile(): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image: File
        try {
            image = File.createTempFile(
                imageFileName, ".jpg",
                storageDir
            )
        } catch (e: IOException) {
            e.printStackTrace()
            log(e)
            return null
        }
        return image
    }

    /**
     * The repository is paused and the unread counter is reset again when the screen's model goes
     * away.
     */
    override fun onCleared() {
        super.onCleared()
        messagesPagedRepo.pause()
        Prefs.User.unreadMessageCount = 0
    }

    /**
     * Calls must be paired: two uploads at once raise the counter to 2, and sending stays Loading
     * until both have called this with false.
     */
    fun setSending(sending: Boolean) {
        updateState {
            if (sending) sendingAmount.incrementAndGet() else sendingAmount.decrementAndGet()
            copy()
        }
    }

    /**
     * For each URI the MIME type comes from the resolver and the extension from MimeTypeMap, and
     * the content is copied into a temp file in the cache directory.
     */
    fun processActivityResult(uriList: List<Uri>, contentResolver: ContentResolver) {
        val compressorFlowables = mutableListOf<Flowable<File>>()
        uriList.forEach { uri ->
            val type = contentResolver.getType(uri)
            val extension = if (type != null) {
                val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                mime.getExtensionFromMimeType(type)
            } else null
            // The File built from the URI path is used only to get a name; a URI without one is
            // skipped.
            var file: File? = File(uri.path)
            val fileName = file?.name
            // Copy selected image to cache directory
            try {
                // When openInputStream gives null, file becomes null and this URI is skipped; read
                // errors are logged and the URI is skipped too.
                file = contentResolver.openInputStream(uri)?.let { input ->
                    File.createTempFile(
                        "webim",
                        "." + extension, NextApplication.instance.cacheDir
                    ).also {
                        writeFully(it, input)
                    }
                }
            } catch (e: IOException) {
                log(e, ERROR)
                file?.delete()
                file = null
            }
            if (file != null && fileName != null) {
                // JPEGs are collected for compression; any other file is attached at once with its
                // MIME type.
                if (extension == "jpg") {
                    compressorFlowables.add(compressImage(file))
                } else {
                    attachFile(file, file.name, type)
                }
            }
        }
        // All JPEGs from this batch are compressed and sent together after the loop.
        compressImagesAndSend(compressorFlowables)
    }

    private fun compressImagesAndSend(compressorFlowables: List<Flowable<File>>) {
        // merge runs all compressions at once and attaches each file as image/jpeg as soon as it
        // is ready; the subscription is tied to the model's disposable container.
        compressorFlowables.merge().subscribe({
            attachFile(it, it.name, "image/jpeg")
        }, {
            it.printStackTrace()
        }).addTo(disposable)
    }

    /**
     * Compression runs on the io scheduler and its result is delivered on the main thread.
     */
    private fun compressImage(file: File): Flowable<File> {
        return Compressor(NextApplication.instance)
            .compressToFileAsFlowable(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Img equality uses only contentUrl and url, so changing selected does not change its place in
     * the set, and the same image is never added twice.
     */
    fun addOrRemoveImgFromQueue(it: Img, checked: Boolean) {
        it.selected = checked
        if (checked) {
            state.selectedPhotoUris.add(it)
        } else {
            state.selectedPhotoUris.remove(it)
        }
    }

    /**
     * Runs only when takePhotoFromCamera has stored a photo URI; the photo then takes the same
     * copy and compress path as gallery images.
     */
    fun onCameraResult(contentResolver: ContentResolver) {
        state.photoUri?.let {
            processActivityResult(listOf(it), contentResolver)
        }
    }

    /**
     * The stored content URIs are parsed back into URIs and sent; afterwards the selection is
     * emptied and every preview is unchecked. With nothing selected, a toast tells the user
     * instead.
     */
    fun sendAttachedFiles(contentResolver: ContentResolver) {
        if (state.selectedPhotoUris.isNotEmpty()) {
            val uriList: List<Uri> = state.selectedPhotoUris.map { Uri.parse(it.contentUrl) }
            processActivityResult(uriList, contentResolver)
            state.selectedPhotoUris.clear()
            state.previewImages.map { images ->
                for (i in images) i.selected = false
                // copy() republishes the state so the cleared selected flags are seen.
                updateState { state.copy() }
            }
        } else {
            uiActions.execute {
                Toast.makeText(it.requireActivity(), R.string.error_no_files, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs only with fine location permission; if the location lookup throws, the error goes to
     * handleError and nothing is sent.
     */
    fun sendGeolocation() = launch {
        if (permissionImpl.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            setUserPropery(UserSettings.GeoLocationEnabled(true))
            val l = try {
                locationImpl.getLocation()
            } catch (e: Exception) {
                handleError(e)
                return@launch
            }
            // Longitude comes before latitude in both pt and ll: longitude 37.6 and latitude 55.7
            // give pt=37.6,55.7,round&ll=37.6,55.7, and PagedChat reads ll back to draw the map
            // preview.
            sendMessage(
                "https://maps.yandex.ru/?z=15&pt=${l.longitude},${l.latitude},round&ll=${l.longitude},${l.latitude}"
            )
        }
    }

}

/**
 * Copies in 4096-byte chunks until read returns -1; 10000 bytes take reads of 4096, 4096 and 1808.
 * Both streams are closed in finally, even when the copy fails.
 */
private fun writeFully(to: File, from: InputStream) {
    val buffer = ByteArray(4096)
    var alsoToClose: OutputStream? = null
    try {
        alsoToClose = FileOutputStream(to)

        while (true) {
            val bytesRead = from.read(buffer)
            if (bytesRead == -1) break

            alsoToClose.write(buffer, 0, bytesRead)
        }
    } finally {
        from.close()
        // The output stream is null here only when opening it failed, so only the input is closed
        // then.
        alsoToClose?.close()
    }
}
