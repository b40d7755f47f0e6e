/*
 * Shows a chat screen: a message list fed by the view model's messages stream, a text field kept
 * in step both ways with viewModel.message, and an attachment bottom sheet with camera, gallery,
 * video, audio, file, contact, location and send entries. Pickers are launched with
 * startActivityForResult, and onActivityResult collapses the sheet and hands the chosen URIs or a
 * contact's number to the view model. Expanding the sheet raises and shows the blur overlay and
 * asks the view model to load preview images, which the observer then renders into imagesRv.
 * Collapsing the sheet lowers and hides the overlay. The bottomSheet getter, collapseBottomBar and
 * the back handler read view bindings, so they only work while the view exists.
 */
package com.norretra.next.presentation.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.visible
import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.chat.recyclermodels.attachImageItem
import com.norretra.next.presentation.chat.recyclermodels.attachmentItem
import com.norretra.next.presentation.mainscreen.BottomNavigationHostFragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxkotlin.addTo
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.chat_fragment.*
import org.jetbrains.anko.sdk25.coroutines.textChangedListener
import android.webkit.MimeTypeMap

class ChatFragment : BaseTopMenuFragment<ChatViewState, ChatViewModel>(ChatViewModel::class.java), BackPressHandler {
    /**
     * Checks happen in order: an expanded sheet is collapsed and the press consumed; with an empty
     * token the press is left to the host; inside a BottomNavigationHostFragment the navigation
     * stack is reset to DashboardScreen and the press consumed. Any other parent returns false,
     * and an exception thrown while navigating still consumes the press.
     */
    override fun onBackPressed(): Boolean {
        if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        if (Prefs.User.token.isEmpty()) return false
        try {
            if (parentFragment is BottomNavigationHostFragment) {
                viewModel.navigate { reset(DashboardScreen()) }
                return true
            }
        } catch (e: Exception) {
            return true
        }
        return false
    }

    /**
     * The behavior is resolved from `attach` on each access, so it follows the current view; it
     * must not be read before the view exists.
     */
    private val bottomSheet get() = BottomSheetBehavior.from<ConstraintLayout>(attach)
    /**
     * Built on first access so that viewModel already exists. It receives viewModel::retry as a
     * reference and does not call it here. LazyThreadSafetyMode.NONE does no locking, so this must
     * only be read from the main thread.
     */
    val controller by lazy(LazyThreadSafetyMode.NONE) {
        PagedChat(viewModel::retry, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.chat_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneTv.text = "Чат"
        // The divider draws the empty_divider resource between messages; the !! throws if that
        // drawable can't be resolved.
        val mDividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.empty_divider, null)
        mDividerItemDecoration.setDrawable(drawable!!)
        chatContainer.addItemDecoration(mDividerItemDecoration)
        // The drawer button gets a listener only when a token exists and the parent is a
        // BottomNavigationHostFragment; otherwise it does nothing when tapped.
        if (Prefs.User.token.isNotEmpty()) {
            if (parentFragment is BottomNavigationHostFragment) {
                expandMenu.setOnClickListener {
                    (parentFragment as BottomNavigationHostFragment).onDrawerClick()
                    (parentFragment as BottomNavigationHostFragment).updateChatIconBadge()
                }
            }
        }
        chatContainer.setController(controller)
        // stackFromEnd fills the list from the bottom, so a short conversation sits next to the
        // input field.
        val layoutManager = LinearLayoutManager(chatContainer.context, LinearLayoutManager.VERTICAL, false)
        layoutManager.stackFromEnd = true
        chatContainer.layoutManager = layoutManager
        // The attachment grid has 4 columns. The span count is set on the Epoxy controller before
        // its spanSizeLookup is attached, so the lookup and the GridLayoutManager agree on the
        // column count.
        rv.epoxyController.setSpanCount(4)
        rv.layoutManager = GridLayoutManager(rv.context, 4).apply {
            spanSizeLookup = rv.epoxyController.spanSizeLookup
        }
        // The value is written only when it differs. Together with the check in the observer, this
        // stops a loop in which setText fires this listener, the state changes, and setText runs
        // again.
        messageField.textChangedListener {
            afterTextChanged {
                if (viewModel.message != messageField.text.toString()) {
                    viewModel.message = messageField.text.toString()
                }
            }
        }

        initBottomSheet()

        // The block reads messages, message, sending and previewImages as members of its receiver.
        observe(this) {
            // distinctUntilChanged drops a list equal to the previous one. The subscription is
            // added to viewModel.disposable, so it lives as long as that container.
            connect(messages.distinctUntilChanged()
                .forEach {
                    controller.submitList(it)
                    // A scroll is scheduled only when the list has at least two items: size 1
                    // gives 0, which fails the > 0 test, while size 5 gives 4. The scroll target
                    // is the adapter's itemCount, not pos.
                    val pos = if (it.size - 1 > 0) (it.size - 1) else null
                    pos?.let {
                        // Scroll to the newest message once the list has been laid out
                        chatContainer?.postDelayed({
                            try {
                                // The safe calls let the delayed runnable do nothing if the view
                                // was destroyed during the 250 ms. Any exception is printed and
                                // swallowed.
                                chatContainer?.smoothScrollToPosition(chatContainer?.adapter?.itemCount ?: controller.adapter.itemCount)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },250)
                    }
                }
                .addTo(viewModel.disposable))
            if (message != messageField.text.toString()) {
                messageField.setText(message)
                // Puts the cursor at the end of the text that was just set programmatically.
                messageField.setSelection(message.length)
            }
            // While a send is loading, the progress bar shows and the send button is disabled,
            // which blocks repeat taps; success restores both.
            sending onLoading {
                sendBar.visibility = View.VISIBLE
                sendButton.isEnabled = false
            } onSuccess {
                sendBar.visibility = View.GONE
                sendButton.isEnabled = true
            }
            // An empty preview list hides imagesRv. Each preview uses its contentUrl as the item
            // id, and toggling it adds the image to the view model's queue or removes it.
            previewImages onSuccess { images ->
                imagesRv.visible(images.isNotEmpty())
                imagesRv.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback { override fun buildModels(epoxy: EpoxyController) {
                    images.forEach {
                        epoxy.attachImageItem {
                            id(it.contentUrl)
                            isSelected(it)
                            image(it.contentUrl)
                            onClick { checked ->
                                viewModel.addOrRemoveImgFromQueue(it, checked)
                            }
                        }
                    }
                } })
            }
        }
        // Blank or whitespace-only text is not sent. Non-blank text is sent untrimmed, and
        // clearing the field fires afterTextChanged, which resets viewModel.message to empty.
        sendButton.setOnClickListener {
            messageField.text?.takeIf { it.isNotBlank() }?.let {
                viewModel.sendMessage(it.toString())
                it.clear()
            }
        }

        // Expanding the sheet triggers the callback set in initBottomSheet, which shows the
        // overlay and loads the previews.
        attachButton.setOnClickListener {
            BottomSheetBehavior.from<ConstraintLayout>(attach).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Builds a fixed menu of eight entries with ids 0–7; the camera entry sets no icon.
        // Gallery, video, audio and file open the document picker. Location and send collapse the
        // sheet themselves, while the other pickers collapse it in onActivityResult.
        rv.withModels{
            attachmentItem{
                id(0)
                title(R.string.attach_camera)
                onClick {
                    viewModel.takePhotoFromCamera()
                }
            }
            attachmentItem{
                id(1)
                title(R.string.attach_gallery)
                icon(R.drawable.attach_gallery)
                onClick {

                    openFileIntent("image/*")
                }
            }
            attachmentItem{
                id(2)
                title(R.string.attach_video)
                icon(R.drawable.attach_video)
                onClick {
                    openFileIntent("video/*")
                }
            }
            attachmentItem{
                id(3)
                title(R.string.attach_audio)
                icon(R.drawable.attach_audio)
                onClick {
                    openFileIntent("*/*", arrayOf("audio/aac", "audio/webm"))
                }
            }
            attachmentItem{
                id(4)
                title(R.string.attach_file)
                icon(R.drawable.attach_file)
                onClick {
                    openFileIntent("*/*", arrayOf("application/*", "text/*", "message/*"))
                }
            }
            attachmentItem{
                id(5)
                title(R.string.attach_contact)
                icon(R.drawable.attach_contact)
                onClick {
                    pickContact()
                }
            }
            attachmentItem{
                id(6)
                title(R.string.attach_location)
                icon(R.drawable.attach_location)
                onClick {
                    viewModel.sendGeolocation()
                    collapseBottomBar()
                }
            }
            attachmentItem{
                id(7)
                title(R.string.send)
                icon(R.drawable.attach_send)
                onClick {
                    // The sheet closes first, and the queued attachments are then sent using the
                    // content resolver, which lets the view model read the content URIs.
                    collapseBottomBar()
                    viewModel.sendAttachedFiles(requireContext().contentResolver)
                }
            }
        }
        // Tapping the blur overlay outside the sheet closes it.
        blurImg.setOnClickListener {
            collapseBottomBar()
        }
    }

    /**
     * Limiting the type to phone entries makes the returned URI point at a phone row, whose NUMBER
     * column onActivityResult then reads.
     */
    internal fun pickContact() {
        val contactPickerIntent = Intent(Intent.ACTION_PICK)
        contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(contactPickerIntent, REQUEST_CONTACT_CODE)
    }

    private fun initBottomSheet() {

        // setBottomSheetCallback replaces any earlier callback. The expanded state lifts the
        // overlay to 16 dp and reloads previews every time the sheet opens; any other state,
        // including dragging or settling, drops the overlay to 4 dp and hides it.
        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, state: Int) {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    blurImg.elevation = requireActivity().dpToPx(16).toFloat()
                    showBlurImage()
                    viewModel.initPreviewImages()
                } else {
                    blurImg.elevation = requireActivity().dpToPx(4).toFloat()
                    hideBlurImage()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })
    }

    /**
     * Opens the system document picker for openable files with multiple selection allowed, wrapped
     * in a chooser. Results return under REQUEST_FILE_CODE.
     */
    internal fun openFileIntent(mimeType: String, extraMimeTypes: Array<String>? = null) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = mimeType
        if (extraMimeTypes != null) intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
        startActivityForResult(Intent.createChooser(intent, "Выберите файл"), REQUEST_FILE_CODE)
    }

    /**
     * Only RESULT_OK is handled; a cancelled pick leaves the sheet as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            collapseBottomBar()
            when (requestCode) {
                REQUEST_CAMERA_CODE -> viewModel.onCameraResult(requireContext().contentResolver)
                REQUEST_FILE_CODE -> {
                    // A single pick arrives in data.data and is wrapped in a one-item list. A
                    // multiple pick is read from clipData in order, for example three files give a
                    // list of three URIs.
                    val uris = data?.data
                        ?.let { listOf(it) }
                        ?: (data!!.clipData.let { clipData ->
                            List(clipData.itemCount) { i ->
                                clipData.getItemAt(i)!!.uri
                            }
                        })
                    viewModel.processActivityResult(uris, requireContext().contentResolver)
                }
                REQUEST_CONTACT_CODE -> {
                    val contactUri: Uri? = data?.data
                    contactUri?.let {
                        val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        // Only the first row is read, and its number is sent as an ordinary text
                        // message. The cursor is closed whether or not it had a row.
                        val cursor = context!!.contentResolver.query(it, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val numberIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            val number: String = cursor.getString(numberIndex)
                            viewModel.sendMessage(number)
                        }
                        cursor?.close()
                    }
                }
            }
        }
    }

    /**
     * Resolves the behavior from attach in the same way as the bottomSheet getter, so it also
     * needs the view to exist.
     */
    internal fun collapseBottomBar(){
        BottomSheetBehavior.from<ConstraintLayout>(attach).state = BottomSheetBehavior.STATE_COLLAPSED
    }
}

/**
 * Maps a URL's file extension to a MIME type through the platform table, for example
 * "docs/report.pdf" gives "pdf" and then "application/pdf". An extension with no mapping yields
 * null.
 */
fun getMimeType(url: String): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        val mime = MimeTypeMap.getSingleton()
        type = mime.getMimeTypeFromExtension(extension)
    }
    return type
}
