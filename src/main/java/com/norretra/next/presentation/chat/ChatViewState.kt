/*
 * Holds the chat screen's state: the paged message stream, draft text, the shared upload counter,
 * gallery previews, the pending camera photo and the selected images, plus activity request codes.
 */
package com.norretra.next.presentation.chat

import android.net.Uri

import androidx.paging.PagedList

import com.norretra.next.data.MessageEntity
import com.norretra.next.framework.data.Resource

import io.reactivex.Observable

import java.util.concurrent.atomic.AtomicInteger

data class ChatViewState(
    val messages: Observable<PagedList<MessageEntity>>,
    val message: String,
    val sendingAmount: AtomicInteger = AtomicInteger(0),
    val previewImages: Resource<List<Img>> = Resource.Loading,
    var photoUri: Uri? = null,
    val selectedPhotoUris: MutableSet<Img> = mutableSetOf()
) {
    /**
     * Success only at zero: one upload still running gives Loading.
     */
    val sending: Resource<Unit> get() = if (sendingAmount.get() == 0) Resource.Success(Unit) else Resource.Loading
}

const val REQUEST_CAMERA_CODE = 102
const val REQUEST_FILE_CODE = 103
const val REQUEST_CONTACT_CODE = 104
