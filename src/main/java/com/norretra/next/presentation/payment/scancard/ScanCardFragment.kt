/*
 * Hosts a card.io camera scanner that reads a payment card and returns its fields to the previous
 * screen. Once the view model reports permission granted, the preview and overlay views go into
 * cameraContainer, a lifecycle observer is registered, and scanning resumes on the preview's
 * surface. The scanner's first-frame callback computes guideFrame and positions the overlay. Each
 * detection pauses scanning, scales the frame into the overlay, and then either navigates back
 * with a ScanCardResult or shows an error and resumes scanning. guideFrame is shared state: it is
 * set before scanning starts, refreshed on the first frame, and read on every detection.
 */
package com.norretra.next.presentation.payment.scancard

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R
import com.norretra.next.framework.color
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.showSystemMessage
import com.norretra.next.presentation.CardResult
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.Preview

import io.card.payment.CardScanner
import io.card.payment.CreditCard
import io.card.payment.DetectionInfo
import io.card.payment.OverlayView
import io.card.payment.i18n.LocalizedStrings
import io.card.payment.i18n.StringKey
import io.card.payment.interfaces.CardIOCameraControl
import io.card.payment.interfaces.CardScanListener
import io.card.payment.interfaces.CardScanRecognition

class ScanCardFragment : BaseFragment<ScanCardViewState, ScanCardViewModel>(ScanCardViewModel::class.java),
    CardScanRecognition,
    CardIOCameraControl, Camera.PictureCallback,
    CardScanListener {

    init {
        toolbarEnabled = false
    }

    override fun onNewUnsuccessfullAttempt(attempts: Int) {
        // The message appears on every 150th failed attempt, and a count of 0 also passes this
        // test.
        if (attempts % 150 == 0) {//every 150 attempts
            requireActivity().showSystemMessage(getString(R.string.scan_card_error))
        }
    }

    /**
     * NONE mode does no locking, so the first access must stay on one thread; preview reads this
     * scanner's dimensions, so touching preview constructs and prepares the scanner first.
     */
    private val cardScanner: CardScanner by lazy(LazyThreadSafetyMode.NONE) {
        CardScanner(this, 1, false).apply {
            setScanExpiry(true)
            prepareScanner()
        }
    }

    private val overlay: OverlayView by lazy(LazyThreadSafetyMode.NONE) {
        OverlayView(
            activity,
            this,
            null,
            false,
            requireContext().color(R.color.white_55)
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setUseCardIOLogo(false)
            setGuideColor(requireContext().color(R.color.transparent))
            setHideCardIOLogo(true)
        }
    }
    /**
     * The preview is sized from the scanner's preview width and height.
     */
    private val preview: Preview by lazy(LazyThreadSafetyMode.NONE) {
        Preview(requireContext(), null, cardScanner.mPreviewWidth, cardScanner.mPreviewHeight)
    }
    /**
     * This is set to an empty Rect before scanning resumes and replaced in setDeviceDegrees;
     * onCardDetected reads its right edge.
     */
    private lateinit var guideFrame: Rect

    private fun restartPreview(): Boolean {
        return cardScanner.resumeScanning(preview.surfaceHolder)
    }

    override fun triggerAutoFocus() {
        cardScanner.triggerAutoFocus(true)
    }

    /**
     * A null picture is ignored, and the non-null overload below does nothing.
     */
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        if (data != null) {
            onPictureTaken(data)
        }
    }

    override fun onPictureTaken(data: ByteArray) {}

    /**
     * The same string is shown twice, first as a system message and then as a short toast.
     */
    override fun onCardScanFail() {
        requireActivity().showSystemMessage(getString(R.string.scan_card_error))

        val onCardScanFail = getString(R.string.scan_card_error)
        Toast.makeText(requireActivity(), onCardScanFail, Toast.LENGTH_SHORT).show()
    }

    /**
     * Month is not padded, so 3 stays "3"; the year keeps its last two digits, so 2027 becomes
     * "27"; a null holder name becomes "".
     */
    override fun onCardScanSuccess(creditCard: CreditCard, bitmap: Bitmap) {
        viewModel.navigate {
            goBackWithResult(
                CardResult(
                    ScanCardResult(
                        cardNumber = creditCard.cardNumber,
                        cardHolderName = creditCard.cardholderName ?: "",
                        expiryMonth = creditCard.expiryMonth.toString(),
                        expiryYear = creditCard.expiryYear.toString().takeLast(2)
                    )
                )
            )
        }
    }

    override fun onEdgeUpdate(info: DetectionInfo?) {
        overlay.setDetectionInfo(info)
    }

    override fun onCardDetected(bitmap: Bitmap, info: DetectionInfo) {
        // Scanning is paused before the result is handled, so no further frames reach this
        // callback. Success leaves the scanner paused; failure resumes it for another attempt.
        cardScanner.pauseScanning()

        var creditCard: CreditCard? = null
        if (info.predicted()) {
            creditCard = info.creditCard()
            overlay.setDetectedCard(creditCard)
        }

        // Worked example: a guideFrame.right of 856 gives 856 / 428 * 0.95 = 1.9, so the frame is
        // scaled 1.9 times on both axes.
        val cropFactor: Float = guideFrame.right.toFloat() / 428 * 0.95f
        val matrix = Matrix().apply { postScale(cropFactor, cropFactor) }
        // This creates a new scaled bitmap without filtering, and the overlay and the success
        // callback both receive it.
        val cardBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        overlay.setBitmap(cardBitmap)

        if (creditCard != null) {
            onCardScanSuccess(creditCard, cardBitmap)
        } else {
            onCardScanFail()
            restartPreview()
        }
    }

    override fun onFirstFrame(orientation: Int) {
        val sv = preview.surfaceView
        // The horizontal bounds come from the surface view and the vertical bounds from the
        // container layout; the !! throws if the fragment's view is gone.
        overlay.setCameraPreviewRect(Rect(sv.left, this.view!!.findViewById<ConstraintLayout>(R.id.container).top, sv.right, this.view!!.findViewById<ConstraintLayout>(R.id.container).bottom))
        // Rotation is fixed at 0; this must run before any detection so guideFrame holds real
        // bounds.
        setDeviceDegrees(0)
        onEdgeUpdate(DetectionInfo())
    }

    override fun onBackPressed() {}

    override fun toggleFlash() {}

    private fun setDeviceDegrees(degrees: Int) {
        val surfaceView = preview.surfaceView
        // The scanner returns the frame in surface coordinates, so it is shifted down by the
        // surface's top. For example, a top of 120 with surfaceView.top at 40 becomes 160.
        guideFrame = cardScanner.getGuideFrame(surfaceView.width, surfaceView.height)
        guideFrame.top += surfaceView.top
        guideFrame.bottom += surfaceView.top
        // The last argument is 15dp converted to pixels for the current display density.
        overlay.setGuideAndRotation(guideFrame, degrees, 15f.dpToPx(requireContext().resources.displayMetrics))
    }

    fun showCameraScannerOverlay() {
        // preview and overlay are already attached
        if (view!!.findViewById<FrameLayout>(R.id.cameraContainer).childCount > 0) {
            return
        }
        // guideFrame is given a value before scanning starts, and the views are attached before
        // the observer and the resume so the surface holder is in the layout.
        try {
            guideFrame = Rect()
            setPreviewLayout()
            viewLifecycleOwner.lifecycle.addObserver(CardScannerObserver(activity, cardScanner, preview.surfaceHolder))
            restartPreview()
        } catch (e: Exception) {
            handleGeneralExceptionError(e)
        }
    }

    private fun setPreviewLayout() {
        preview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (preview.parent as? ViewGroup)?.removeView(preview)
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        view!!.findViewById<FrameLayout>(R.id.cameraContainer).addView(preview)
        view!!.findViewById<FrameLayout>(R.id.cameraContainer).addView(overlay)
    }

    private fun handleGeneralExceptionError(e: Exception) {
        // This shows card.io's localized camera-failure text rather than the exception's message.
        Toast.makeText(requireActivity(), LocalizedStrings.getString(StringKey.ERROR_CAMERA_UNEXPECTED_FAIL), Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeated successful permission emissions are harmless because showCameraScannerOverlay
        // returns early once views are attached.
        observe {
            onSuccess(permissionGranted) {
                showCameraScannerOverlay()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must contain the container and cameraContainer ids that this fragment looks
        // up.
        return inflater.inflate(R.layout.scan_card_activity, container, false)
    }
}
