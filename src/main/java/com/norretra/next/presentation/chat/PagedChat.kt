/*
 * Builds an Epoxy model for each MessageEntity of the paged chat list, picking a visitor, operator
 * or info layout by comparing the message type with Webim enum names. Messages with a thumbnail,
 * and map links, get image models; a map link's ll coordinates become a static map picture. Taps
 * open web links, attachments or map links through the held fragment, and an unopenable attachment
 * shows a toast. Exceptions that Epoxy swallows are only logged.
 */
package com.norretra.next.presentation.chat

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.norretra.next.R
import com.norretra.next.data.MessageEntity
import com.norretra.next.framework.formatL
import com.norretra.next.framework.showSystemMessage
import com.norretra.next.presentation.chat.recyclermodels.EmptyModel_
import com.norretra.next.presentation.chat.recyclermodels.MessageImageAttachmentModel_
import com.norretra.next.presentation.chat.recyclermodels.MessageImageUserAttachmentModel_
import com.norretra.next.presentation.chat.recyclermodels.MessageItemInfoModel_
import com.norretra.next.presentation.chat.recyclermodels.MessageItemModel_
import com.norretra.next.presentation.chat.recyclermodels.MessageUserItemModel_
import com.norretra.next.presentation.chat.recyclermodels.getQueryParameterFromUri
import com.norretra.next.presentation.common.getStringApp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.webimapp.android.sdk.Message

import java.util.Date

import kotlin.reflect.KFunction

import kotlinx.coroutines.Job

import unnamed.log

class PagedChat(private val retryV: KFunction<Job>,private val fragment: Fragment) : PagedListEpoxyController<MessageEntity>() {

    override fun buildItemModel(currentPosition: Int, item: MessageEntity?): EpoxyModel<*> {
        // A null item is a paging placeholder that has not loaded yet, so an empty model fills its
        // slot.
        if (item == null) return EmptyModel_()
        return when (item.type) {
            Message.Type.VISITOR.toString(), Message.Type.FILE_FROM_VISITOR.toString() -> {
                // A plain text bubble is used only when the message is neither a map link nor an
                // attachment with a thumbnail; all others go to resolveImageItem.
                if (!item.isYandexLink() && item.attachment?.thumbUrl == null) {
                    MessageUserItemModel_()
                            .id(item.id)
                            .title(formatL(Date(item.date), "HH:mm"))
                            .message(if (item.isYandexLink()) "" else if (item.attachment != null) item.attachment.name else item.text)
                            .isSent(!item.sent)
                            .notSentMessage {
                                fragment.activity?.showSystemMessage(R.string.chat_no_internet_error.getStringApp())
                            }
                            .onClick {
                                if (item.attachment == null)
                                    tryOpenLink(item.text)
                                else
                                    openFile(item.attachment.url)
                            }
                } else {
                    resolveImageItem(item)
                }
            }
            Message.Type.OPERATOR.toString(), Message.Type.FILE_FROM_OPERATOR.toString() -> {
                if (!item.isYandexLink() && item.attachment?.thumbUrl == null) {
                    MessageItemModel_()
                            .id(item.id)
                            .title(R.string.op_chat.getStringApp("${item.opName} ${formatL(Date(item.date), "HH:mm d MMMM")}"))
                            .message(item.text)
                            .onClick {
                                if (item.attachment == null)
                                    tryOpenLink(item.text)
                                else
                                    openFile(item.attachment.url)
                            }
                } else {
                    resolveImageItem(item)
                }
            }
            else -> {
                // Every other message type becomes an info item titled with tech_message and the
                // date.
                MessageItemInfoModel_()
                        .id(item.id).title(R.string.tech_message.getStringApp(formatL(Date(item.date), "HH:mm d MMMM")))
                        .message(item.text)
            }
        }
    }

    /**
     * Two URL prefixes count as map links; the check looks only at the start of the text.
     */
    private fun MessageEntity.isYandexLink() = text.startsWith("https://maps.yandex.ru/") || text.startsWith("https://yandex.ru/maps/")

    private fun resolveImageItem(item: MessageEntity): EpoxyModel<*> {
        val isYandexLink = item.isYandexLink()
        // Map links are previewed as a static map image of the "ll" coordinates
        val image: String? = if (isYandexLink) {
            // For text with ll=37.6,55.7 the split gives 37.6 and 55.7, which become the static
            // map point; fewer than two parts give no image.
            val coords = getQueryParameterFromUri(item.text, "ll").split(",")
            if (coords.size >= 2) "https://static-maps.yandex.ru/1.x/?l=map&size=450,300&z=15&pt=${coords[0]},${coords[1]},round" else null
        } else {
            item.attachment?.thumbUrl
        }
        // Visitor messages get the user image model with its sent marker; all other types get the
        // operator image model.
        return when (item.type) {
            Message.Type.VISITOR.toString(), Message.Type.FILE_FROM_VISITOR.toString() -> {
                MessageImageUserAttachmentModel_()
                        .id(item.id)
                        .title(formatL(Date(item.date), "HH:mm"))
                        .imageAttachment(image)
                        .isSent(!item.sent)
                        .onClick {
                            onImageAttachmentClick(isYandexLink, item)
                        }
            }
            else -> {
                MessageImageAttachmentModel_()
                        .id(item.id).title(R.string.op_chat.getStringApp("${item.opName} ${formatL(Date(item.date), "HH:mm d MMMM")}"))
                        .imageAttachment(image)
                        .onClick{
                            onImageAttachmentClick(isYandexLink, item)
                        }
            }
        }
    }

    private fun onImageAttachmentClick(
        isYandexLink: Boolean,
        item: MessageEntity
    ){
        // Non-map items reach here only when attachment.thumbUrl was non-null, so attachment is
        // present for the !! below.
        if (isYandexLink)
            fragment.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(item.text) })
        else
            openFile(item.attachment!!.url)
    }

    /**
     * Epoxy calls this instead of throwing; the exception is only logged.
     */
    override fun onExceptionSwallowed(exception: RuntimeException) {
        log(exception.localizedMessage)
    }

    /**
     * Only valid URLs are opened, and any failure to start the activity is ignored, so tapping
     * plain text does nothing.
     */
    private fun tryOpenLink(link: String) {
        if (URLUtil.isValidUrl(link))
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: Exception) {
            }
    }

    /**
     * The MIME type from the URL is set with the data so a matching viewer can be found;
     * resolveActivity checks that one exists, else a toast appears. Nothing happens when the
     * package manager is null.
     */
    private fun openFile(url: String) {
        val type = getMimeType(url)
        val newIntent = Intent(Intent.ACTION_VIEW)
        newIntent.setDataAndType(Uri.parse(url), type)
        val activity = fragment.requireActivity()
        activity.packageManager?.let {
            if (newIntent.resolveActivity(it) != null) {
                fragment.startActivity(newIntent)
            } else {
                val toast = Toast.makeText(fragment.requireActivity(), R.string.error_cannot_open, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }
}
