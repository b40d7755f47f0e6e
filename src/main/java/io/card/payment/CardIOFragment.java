/*
 * Runs a camera card scanner inside a fragment. onCreate reads view and overlay options from the
 * fragment arguments and scan flags from the host activity's intent. It then either requests
 * camera permission or checks the hardware and adds a CardScanner-driven Preview and OverlayView
 * to a container view. onResume restarts the preview and orientation tracking, while onPause and
 * onDestroy pause or end the scanner. The scanner calls back onFirstFrame, onEdgeUpdate and
 * onCardDetected; results go to the CardScanListener host or, in detect-only mode, finish the
 * activity. The camera, permission and exception failure paths set manualEntryFallbackOrForced,
 * which stops camera use.
 */
package io.card.payment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.card.payment.i18n.LocalizedStrings;
import io.card.payment.i18n.StringKey;
import io.card.payment.interfaces.CardIOCameraControl;
import io.card.payment.interfaces.CardScanListener;
import io.card.payment.interfaces.CardScanRecognition;
import io.card.payment.ui.ActivityHelper;

import java.lang.reflect.Constructor;
import java.util.Date;

public class CardIOFragment extends Fragment implements CardScanRecognition,
        CardIOCameraControl, Camera.PictureCallback {

    /**
     * Log lines from this class are tagged with CardIOActivity's simple name.
     */
    private static final String TAG = CardIOActivity.class.getSimpleName();
    /**
     * Set only in onAttach when the host implements CardScanListener; it stays null otherwise.
     */
    private CardScanListener cardScanListener;

    /**
     * Created in showCameraScannerOverlay; onDestroy ends scanning and nulls it.
     */
    private CardScanner mCardScanner = null;
    private Preview mPreview; // the camera preview display
    private OverlayView mOverlay; // the graphics overlaid on the camera preview

    // Whether scanning is unavailable and manual entry is used instead.
    private boolean manualEntryFallbackOrForced = false;
    // whether to finish right after detection (scan suppressed)
    private boolean mDetectOnly;
    /**
     * Last predicted card; restartPreview clears it, and onCardDetected clears it after reporting.
     */
    private CreditCard mDetectedCard = null;
    /**
     * Orientation code passed to the scanner: 1 portrait, 2 upside down, 3 landscape right, 4
     * landscape left.
     */
    private int mFrameOrientation;
    /**
     * Rotation last applied to the overlay (0, 90, 180 or 270); doOrientationChange skips repeats
     * of it.
     */
    private int mLastDegrees;
    /**
     * Guide rectangle in container coordinates; its right edge sets the image scale in
     * onCardDetected.
     */
    private Rect mGuideFrame;
    private OrientationEventListener orientationListener;
    private Intent clientData;
    private boolean suppressManualEntry;
    /**
     * True while a camera permission request is outstanding; kept in the saved state so a
     * recreated fragment neither asks again nor sets up early in onResume.
     */
    private boolean waitingForPermission;
    private boolean isPortraitOrientationLocked = false;
    private boolean includeExpiry = false;
    private String scanInstructions;
    /**
     * Zero means no colour was given, and setPreviewLayout falls back to green.
     */
    private int overlayGuideColour;
    private boolean hideCardIOLogo = true;
    private boolean useCardIOLogo = false;
    private boolean useApplicationTheme;// By default use card.io theme
    /**
     * View id of the RelativeLayout in the host activity that receives the preview and overlay.
     */
    private int cardIOViewHolder;
    private RelativeLayout previewFrame;

    /**
     * Static card image holder; cleared when the activity is finished.
     */
    static Bitmap markedCardImage = null;

    // #pragma mark - Fragment & Activity Housekeeping

    public CardIOFragment() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the field defaults stay, such as view id 0 and hideCardIOLogo true.
        // With arguments but no hide-logo key, getBoolean returns false and replaces that true
        // default.
        Bundle args = getArguments();
        if (args != null) {
            cardIOViewHolder = args.getInt("CARD_IO_VIEW");
            isPortraitOrientationLocked = args.getBoolean("PORTRAIT_ORIENTATION_LOCK");
            includeExpiry = args.getBoolean("CARD_EXPIRY");
            overlayGuideColour = args.getInt("CARD_IO_OVERLAY_COLOUR");
            hideCardIOLogo = args.getBoolean("io.card.payment.hideLogo");
            scanInstructions = args.getString("io.card.payment.scanInstructions");
            useCardIOLogo = args.getBoolean("io.card.payment.useCardIOLogo");
        }

        // Scan behaviour flags come from the host activity's intent, not from the fragment
        // arguments.
        clientData = getActivity().getIntent();
        useApplicationTheme = getActivity().getIntent().getBooleanExtra(
                "io.card.payment.keepApplicationTheme", false);
        ActivityHelper.setActivityTheme(getActivity(), useApplicationTheme);
        LocalizedStrings.setLanguage(clientData);
        mDetectOnly = clientData.getBooleanExtra(
                "io.card.payment.suppressScan", false);
        ResolveInfo ri = getActivity().getPackageManager().resolveActivity(
                clientData, PackageManager.MATCH_DEFAULT_ONLY);
        // The host activity must pass Util.manifestHasConfigChange for the intent it was resolved
        // from; any returned message aborts creation with a RuntimeException.
        String problemWithConfigChanges = Util.manifestHasConfigChange(ri,
                getActivity().getClass());
        if (problemWithConfigChanges != null) {
            throw new RuntimeException(problemWithConfigChanges);
        }

        suppressManualEntry = clientData.getBooleanExtra(
                "io.card.payment.suppressManual", false);

        if (savedInstanceState != null) {
            waitingForPermission = savedInstanceState.getBoolean("io.card.payment.waitingForPermission");
        }

        // The checks run in order: a noCamera extra, then an unsupported processor, then the
        // camera path. The first two force manual fallback without touching the camera.
        if (clientData.getBooleanExtra("io.card.payment.noCamera", false)) {
            manualEntryFallbackOrForced = true;
        } else if (!CardScanner.processorSupported()) {
            // This processor is not supported, so fall back to manual entry.
            manualEntryFallbackOrForced = true;
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A pending request means the fragment was recreated while the dialog was
                    // showing, so it does not ask again; onRequestPermissionsResult finishes the
                    // setup.
                    if (!waitingForPermission) {
                        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                            String[] perms = {Manifest.permission.CAMERA};
                            waitingForPermission = true;
                            // Request code 11 is the one matched in onRequestPermissionsResult.
                            this.requestPermissions(perms, 11);
                        } else {
                            // checkCamera may set the fallback flag, which the handler checks
                            // before building the scanner and views.
                            checkCamera();
                            android23AndAboveHandleCamera();
                        }
                    }
                } else {
                    checkCamera();
                    android22AndBelowHandleCamera();
                }
            } catch (Exception e) {
                // Any setup exception turns into manual fallback with a toast; creation returns
                // without further setup.
                handleGeneralExceptionError(e);
                return;
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // While permission is pending, no scanner or views exist yet, so there is nothing to
        // resume.
        if (waitingForPermission) {
            return;
        }

        // In fallback there is no scanner to restart. If manual entry is also suppressed, the host
        // finishes with RESULT_SCAN_NOT_AVAILABLE.
        if (manualEntryFallbackOrForced) {
            if (suppressManualEntry) {
                finishIfSuppressManualEntry();
            }
            return;
        }

        Util.logNativeMemoryStats();
        ActivityHelper.setFlagSecure(getActivity());
        // The activity stays portrait; rotation is shown by turning the overlay through
        // doOrientationChange instead of a configuration change.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (!isPortraitOrientationLocked) {
            // The listener exists only when orientation is unlocked, matching the guard in
            // showCameraScannerOverlay.
            orientationListener.enable();
        }
        // restartPreview returns false when the scanner cannot resume on the preview surface; this
        // is reported by toast and onCardScanFail.
        if (!restartPreview()) {
            showErrorMessage(LocalizedStrings.getString(StringKey.ERROR_CAMERA_UNEXPECTED_FAIL));
            cardScanListener.onCardScanFail();
        }

        if (!isPortraitOrientationLocked) {
            // Feeds the last applied rotation back through doOrientationChange. The overlay
            // changes only if, after the scanner's offset, it lands in a different band than
            // before.
            doOrientationChange(mLastDegrees);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle icicle) {
        super.onSaveInstanceState(icicle);
        // If we are currently exiting the app to request permissions, record that we did so.
        icicle.putBoolean("io.card.payment.waitingForPermission", waitingForPermission);
    }

    /**
     * Context overload of onAttach; the Activity overload below does the same capture for the
     * older callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CardScanListener) {
            cardScanListener = (CardScanListener) context;
        }
    }

    /**
     * Same branch as the API 22 variant: finish if manual entry is suppressed in fallback,
     * otherwise build the scanner and views.
     */
    private void android23AndAboveHandleCamera() {
        if (manualEntryFallbackOrForced) {
            finishIfSuppressManualEntry();
        } else {
            showCameraScannerOverlay();
        }
    }

    private void android22AndBelowHandleCamera() {
        if (manualEntryFallbackOrForced) {
            finishIfSuppressManualEntry();
        } else {
            showCameraScannerOverlay();
        }
    }

    /**
     * Finishes only when manual entry is suppressed; otherwise it does nothing and leaves the host
     * in charge.
     */
    private void finishIfSuppressManualEntry() {
        if (suppressManualEntry) {
            setResultAndFinish(CardIOConstants.RESULT_SCAN_NOT_AVAILABLE, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof CardScanListener) {
            cardScanListener = (CardScanListener) activity;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null checks are needed because the listener is absent when orientation is locked and the
        // scanner is absent when setup never ran.
        if (orientationListener != null) {
            orientationListener.disable();
        }

        if (mCardScanner != null) {
            mCardScanner.pauseScanning();
        }
    }

    @Override
    public void onDestroy() {
        mOverlay = null;

        if (orientationListener != null) {
            orientationListener.disable();
        }

        if (mCardScanner != null) {
            // Releases the scanner. Nulling it makes doOrientationChange and onBackPressed's else
            // branch skip it afterwards.
            mCardScanner.endScanning();
            mCardScanner = null;
        }
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 11) {
            waitingForPermission = false;
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial and forces manual fallback.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                manualEntryFallbackOrForced = true;
            } else {
                showCameraScannerOverlay();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 10, the host finishes with the same result when it carries card info or
        // a cancel, or whenever the fragment is in fallback. Other results are ignored.
        if (requestCode == 10) {
            if (resultCode == CardIOConstants.RESULT_CARD_INFO
                    || resultCode == CardIOConstants.RESULT_ENTRY_CANCELED
                    || manualEntryFallbackOrForced) {
                setResultAndFinish(resultCode, data);
            }
        }
    }

    /**
     * Never throws: missing hardware support logs a warning, a camera that cannot connect shows a
     * toast, and both set manual fallback.
     */
    private void checkCamera() {
        try {
            if (!Util.hardwareSupported()) {
                String message = LocalizedStrings.getString(StringKey.ERROR_NO_DEVICE_SUPPORT);
                Log.w("card.io", StringKey.ERROR_NO_DEVICE_SUPPORT + ": " + message);

                manualEntryFallbackOrForced = true;
                return;
            }
        } catch (CameraUnavailableException e) {
            String message = LocalizedStrings.getString(StringKey.ERROR_CAMERA_CONNECT_FAIL);
            Log.e("card.io", StringKey.ERROR_CAMERA_CONNECT_FAIL + ": " + message);
            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, -75);
            toast.show();

            manualEntryFallbackOrForced = true;
            return;
        }
    }

    private void showCameraScannerOverlay() {
        try {
            mGuideFrame = new Rect();

            mFrameOrientation = 1; // portrait
            boolean autoFocus = false;
            // The test-mode extra is honoured only in the io.card.development package. Elsewhere
            // the IllegalStateException is caught below and becomes manual fallback.
            if (getActivity().getIntent().getBooleanExtra(
                    "io.card.payment.cameraBypassTestMode", false)) {
                if (!getActivity().getPackageName().contentEquals("io.card.development")) {
                    throw new IllegalStateException("Illegal access of private extra");
                }
                // The tester is loaded by reflection through a constructor taking this fragment's
                // class and an int orientation.
                Class<?> clz = Class.forName("io.card.payment.CardScannerTester");
                Constructor<?> ctor = clz.getConstructor(getClass(), Integer.TYPE);
                mCardScanner = (CardScanner) ctor.newInstance(CardIOFragment.this,
                        mFrameOrientation);
            } else {
                mCardScanner = new CardScanner(CardIOFragment.this,
                        mFrameOrientation, autoFocus);
                mCardScanner.setScanExpiry(includeExpiry);
            }

            // Any failure from here through view setup lands in handleGeneralExceptionError.
            mCardScanner.prepareScanner();

            setPreviewLayout();

            if (!isPortraitOrientationLocked) {
                // The listener is only created here; onResume enables it and onPause disables it.
                orientationListener = new OrientationEventListener(getActivity(),
                        SensorManager.SENSOR_DELAY_UI) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        doOrientationChange(orientation);
                    }
                };
            }

        } catch (Exception e) {
            handleGeneralExceptionError(e);
            return;
        }
    }

    /**
     * Shows a toast and sets manual fallback but does not finish the host; onResume then handles
     * the fallback.
     */
    private void handleGeneralExceptionError(Exception e) {
        String message = LocalizedStrings
                .getString(StringKey.ERROR_CAMERA_UNEXPECTED_FAIL);
        Log.e("card.io",
                "Unknown exception, please post the stack trace as a GitHub issue",
                e);
        Toast toast = Toast.makeText(getActivity(), message,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, -75);
        toast.show();

        manualEntryFallbackOrForced = true;
    }

    private void doOrientationChange(int orientation) {
        // A negative value is OrientationEventListener's unknown reading, such as when the device
        // lies flat; it is ignored.
        if (orientation >= 0 && mCardScanner != null) {
            // Add the camera's rotational offset.
            orientation += mCardScanner.getRotationalOffset();
            // Also, make it 360 degree, so that we can compare it to other
            // 360 degree rotations
            if (orientation > 360) {
                // Only one subtraction is applied, so exactly 360 stays 360, which still falls in
                // the portrait band above 345.
                orientation -= 360;
            }

            // Determine if we need to rotate our UI: only when the
            // orientation is close to one of the four main directions.
            boolean shouldRotateUI = false;
            int newDegrees = -1;
            int borderFromPortrait = 15;
            int desiredAccuracy = 15; // plus/minus this number
            int oppositeDesiredAccuracy = 180 - desiredAccuracy;
            // Bands have exclusive bounds: portrait below 15 or above 345, 90 within (75,105), 180
            // within (165,195), 270 within (255,285). For example, a reading of 100 with zero
            // offset selects 90 and code 4, while 40 or exactly 75 selects nothing.
            if (orientation < borderFromPortrait
                    || orientation > 360 - borderFromPortrait) {
                shouldRotateUI = true;
                newDegrees = 0;
                mFrameOrientation = 1; // portrait
            } else if (orientation > 90 - desiredAccuracy
                    && orientation < 90 + desiredAccuracy) {
                shouldRotateUI = true;
                newDegrees = 90;
                mFrameOrientation = 4; // landscape left
            } else if (orientation > oppositeDesiredAccuracy
                    && orientation < oppositeDesiredAccuracy + (desiredAccuracy * 2)) {
                shouldRotateUI = true;
                newDegrees = 180;
                mFrameOrientation = 2; // portrait upside down
            } else if (orientation > 270 - desiredAccuracy
                    && orientation < 270 + desiredAccuracy) {
                shouldRotateUI = true;
                newDegrees = 270;
                mFrameOrientation = 3; // landscape right
            }

            // Only band hits that differ from the current rotation reach the scanner and overlay,
            // so jitter inside a band costs nothing.
            if (shouldRotateUI && newDegrees >= 0 && newDegrees != mLastDegrees) {
                mCardScanner.setDeviceOrientation(mFrameOrientation);
                setDeviceDegrees(newDegrees);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // While a detection result is animating on the overlay, back returns to scanning.
        // Otherwise the press goes to the host activity only if a scanner exists, and it is
        // dropped when none does.
        if (!manualEntryFallbackOrForced && mOverlay.isAnimating()) {
            // warning: side effects to overlay animation!
            try {
                restartPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "*** could not return to preview: " + e);
            }
        } else if (mCardScanner != null) {
            getActivity().onBackPressed();
        }
    }

    // #pragma mark - Public Methods

    /**
     * Indicates whether or not the device can effectively read a credit card
     * from the camera.
     *
     * @return false if no camera is available or if the camera is unable to focus
     * sufficiently closely.
     */
    public static boolean canReadCardWithCamera() {
        // Returns false when the camera cannot be opened or the hardware check throws a
        // RuntimeException.
        try {
            return Util.hardwareSupported();
        } catch (CameraUnavailableException e) {
            // No device support
        } catch (RuntimeException e) {
            Log.w(TAG,
                    "RuntimeException accessing Util.hardwareSupported()");
        }
        return false;
    }

    /**
     * @return The SDK version; always an empty string.
     */
    public static String sdkVersion() {
        return "";
    }

    @Deprecated
    public static Date sdkBuildDate() {
        // Returns the time of the call, not a fixed build date.
        return new Date();
    }

    public void takePictureOfCard() {
        // This fragment is the picture callback, so the JPEG bytes arrive in onPictureTaken.
        mCardScanner.takePicture(this);
    }

    @Override
    public void toggleFlash() {
    }

    // #pragma mark - Private Methods

    private void showErrorMessage(String message) {
        Log.e("card.io", "error display: " + message);

        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    private boolean restartPreview() {
        // The stale card is cleared first so a later onCardDetected cannot report it; resuming
        // then uses the preview's surface holder.
        mDetectedCard = null;
        return mCardScanner.resumeScanning(mPreview.getSurfaceHolder());
    }

    private void setDeviceDegrees(int degrees) {
        SurfaceView cameraSurface = mPreview.getSurfaceView();
        // Before the preview surface exists there is nothing to measure, so the rotation is not
        // applied and mLastDegrees keeps its old value.
        if (cameraSurface == null) {
            return;
        }

        mGuideFrame = mCardScanner.getGuideFrame(cameraSurface.getWidth(),
                cameraSurface.getHeight());


        // The scanner returns the guide in surface coordinates; only a vertical shift by the
        // surface's top moves it into container coordinates.
        mGuideFrame.top = mGuideFrame.top + cameraSurface.getTop();
        mGuideFrame.bottom = mGuideFrame.bottom + cameraSurface.getTop();
        mOverlay.setGuideAndRotation(mGuideFrame, degrees, 0);
        // Recorded only after the overlay is updated, so doOrientationChange compares against what
        // is actually shown.
        mLastDegrees = degrees;
    }

    /**
     * Set layout manager for the UI element (OverLayView & CameraPreview)
     */
    private void setPreviewLayout() {
        // The container must be a RelativeLayout with id cardIOViewHolder in the host activity's
        // layout; another view type fails the cast.
        previewFrame = (RelativeLayout) getActivity().findViewById(cardIOViewHolder);

        // preview size of the card scanner
        mPreview = new Preview(getActivity(), null,
                640, 480);

        // The preview fills the container and is added before the overlay, so the overlay draws on
        // top of it.
        mPreview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewFrame.addView(mPreview);

        // Transparent overlay over the surface
        mOverlay = new OverlayView(getActivity(), this, null, Util.deviceSupportsTorch(getActivity()), Color.BLACK);
        mOverlay.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mOverlay.setUseCardIOLogo(useCardIOLogo);

        if (overlayGuideColour != 0) {
            // Forces the alpha to opaque: 0x80123456 becomes 0xFF123456. Black given without alpha
            // is 0, so it shows as green.
            int colourWithAlpha = 0xff000000 | overlayGuideColour;
            mOverlay.setGuideColor(colourWithAlpha);
        } else {
            mOverlay.setGuideColor(Color.GREEN);
        }

        mOverlay.setHideCardIOLogo(hideCardIOLogo);

        previewFrame.addView(mOverlay);
    }

    private void setResultAndFinish(int resultCode, Intent data) {
        // The static card image is cleared before finishing so it does not outlive the result.
        getActivity().setResult(resultCode, data);
        markedCardImage = null;
        getActivity().finish();
    }

    // #pragma mark - CardScanRecognition handler
    public void onFirstFrame(int orientation) {
        // Gives the overlay the preview's bounds, resets the UI to portrait and clears the
        // highlight with an empty DetectionInfo.
        final SurfaceView cameraSurface = mPreview.getSurfaceView();
        if (mOverlay != null)
            mOverlay.setCameraPreviewRect(new Rect(cameraSurface.getLeft(), cameraSurface
                    .getTop(), cameraSurface.getRight(), cameraSurface.getBottom()));

        mFrameOrientation = 1; // portrait
        setDeviceDegrees(0);
        // reset the highlight position inside the guide
        onEdgeUpdate(new DetectionInfo());
    }

    /**
     * The Processor callback function
     */
    public void onEdgeUpdate(DetectionInfo detectionInfo) {
        // Called per frame by the scanner to move the edge highlight inside the guide.
        mOverlay.setDetectionInfo(detectionInfo);
    }

    /**
     * The Processor callback function
     */
    public void onCardDetected(Bitmap bitmap, DetectionInfo detectionInfo) {
        // A vibration failure, including a missing VIBRATE permission, is only logged and never
        // blocks handling the detection.
        try {
            // make a small vibration to alert user
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(
                    Context.VIBRATOR_SERVICE);
            vibrator.vibrate(CardIOConstants.VIBRATE_PATTERN, -1);
        } catch (SecurityException e) {
            Log.e("card.io",
                    "Could not activate vibration feedback. "
                            + "Please add <uses-permission android:name=\"android.permission.VIBRATE\" />"
                            + " to your application's manifest.");
        } catch (Exception e) {
            Log.w("card.io", "Exception while attempting to vibrate: ", e);
        }

        // Scanning stops while the result is shown; restartPreview, for example from
        // onBackPressed, resumes it.
        mCardScanner.pauseScanning();

        // Only predicted detections set the card. Otherwise mDetectedCard is still null and the
        // listener gets onCardScanFail.
        if (detectionInfo.predicted()) {
            mDetectedCard = detectionInfo.creditCard();
            mOverlay.setDetectedCard(mDetectedCard);
        }

        float orientationFactor;
        if (mFrameOrientation == 1 || mFrameOrientation == 2) {
            // portrait
            orientationFactor = 0.95f;
        } else { // landscape
            orientationFactor = 1.15f;
        }

        // Scale is the guide's right edge over 428 times the orientation factor. For example, a
        // right edge of 856 in portrait gives 2.0 × 0.95 = 1.9, so a 428-pixel-wide bitmap becomes
        // about 813 wide.
        float factor = ((float) mGuideFrame.right / 428.f);

        float scaleFactor = factor * orientationFactor;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap cardImage = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, false);

        mOverlay.setBitmap(cardImage);

        // Detect-only mode skips the listener and finishes with RESULT_SCAN_SUPPRESSED, letting
        // Util add the captured image to the result when the intent asks for it.
        if (mDetectOnly) {
            Intent scanResult = new Intent();
            Util.writeCapturedCardImageIfNecessary(
                    getActivity().getIntent(), scanResult, mOverlay);
            setResultAndFinish(CardIOConstants.RESULT_SCAN_SUPPRESSED,
                    scanResult);
        } else {
            if (mDetectedCard != null) {
                cardScanListener.onCardScanSuccess(mDetectedCard, cardImage);
            } else {
                cardScanListener.onCardScanFail();
            }
            // Cleared after reporting so the next detection starts without a leftover card.
            mDetectedCard = null;
        }
    }

    /**
     * The Processor callback function
     */
    public void onNewUnsuccessfullAttempt(int numberTries) {
    }

    /**
     * Triggers the camera auto focus.
     */
    public void triggerAutoFocus() {
        mCardScanner.triggerAutoFocus(true);
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        // Null picture data is dropped; exceptions from the listener are printed and not thrown
        // back into the camera callback.
        if (bytes != null) {
            try {
                cardScanListener.onPictureTaken(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
