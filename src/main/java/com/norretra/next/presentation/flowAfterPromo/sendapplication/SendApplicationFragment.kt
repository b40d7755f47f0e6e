/*
 * Shows a multi-step application form with phone confirmation by passcode, driven by the view
 * model's view state. Each state the view model emits is rendered in the observe block: inputs go
 * into a three-column staggered grid through InputAdapter, the passcode, countdown and resend
 * views are toggled, and any error is shown. Clicks go back to the view model as step changes,
 * sends or navigation. A 30-tick countdown subscription is kept on the view model so that repeated
 * renders reuse it. Date and time inputs are filled from a date picker and a list of ranges, and a
 * layout listener scrolls the form when the window shrinks.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.norretra.next.R
import com.norretra.next.data.AppRange
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.hideKeyboard
import com.norretra.next.framework.visible
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.AttempsErrorScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.InviteInputScreen
import com.norretra.next.presentation.OfferScreen
import com.norretra.next.presentation.StringResult
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.customViews.PassCodeEditText
import com.appsflyer.AppsFlyerLib

import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.absoluteValue

import kotlinx.android.synthetic.main.send_application_fragment.*

import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

import org.jetbrains.anko.alert

class SendApplicationFragment :
        BaseTopMenuFragment<SendApplicationViewState, SendApplicationViewModel>(SendApplicationViewModel::class.java),
        BackPressHandler, ScreenResultListener {

/**
 * Only a StringResult from AttempsErrorScreen is handled. It stops any running countdown, resets
 * leftAttempts to 3 and resends to the phone held in the first phone input. Other screens and a
 * null result are ignored.
 */
override fun onScreenResult(screenClass: Class<out Screen>, result: ScreenResult?) {
        result?.let {
            when(screenClass) {
                AttempsErrorScreen::class.java -> {
                    if(it is StringResult) {
                        viewModel.countDownDisposable?.dispose()
                        viewModel.state.leftAttempts = 3
                        viewModel.validatePhoneAndSend(viewModel.phoneState.inputs[0].currentState)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.send_application_fragment, container, false)
    }

    /**
     * Four callbacks are passed by position: open a picker for a tapped input, hide the keyboard,
     * forward an autocompletable input with its position to the view model, and ask to change the
     * phone.
     */
    private val adapter = InputAdapter({
        showDateTimePicker(it)
    }, {
        activity?.let {
            hideKeyboard(it, parent)
        }
    }, { input, pos ->
        viewModel.onAutoCompletableChange(input, pos)
    }, {
        changePhone()
    })


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneTv.text = getString(R.string.application_to_connect)
        // The form is a vertical grid of three spans. With the item animator removed, list changes
        // appear without animation.
        recyclerFields.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerFields.adapter = adapter
        recyclerFields.itemAnimator = null
        // This block runs for every view state. It hides the progress layout first, then applies
        // ranges and the screen state only when they hold successful results.
        observe({
            progressLayout.visible(false)
            ranges.onSuccess(::mapRanges)
            currentScreenState.onSuccess(::mapCurrentState)
            passcode.visible(passCodeVisible)
            phoneInputHint.text = hintText
            countDownText.visible(countDownTextVisible)
            // Resend shows only when it is allowed and the passcode is visible. Next is disabled
            // while the passcode is shown, so the step cannot be advanced by that button during
            // code entry.
            sendCode.visible(sendAgainVisible && passCodeVisible)
            next.isEnabled = !passCodeVisible
            if(countDownTextVisible) {
                passcode.focus()
            }
            countDown.onSuccess {c ->
                // start a new countdown only when none is running
                c.takeIf {
                    viewModel.countDownDisposable == null || viewModel.countDownDisposable?.isDisposed!!
                }?.also {
                    viewModel.countDownDisposable = c.subscribe(object : Consumer<Long> {
                        override fun accept(t: Long) {
                            // Each tick t shows 30 - t seconds: t = 12 shows 18. At t = 30 it
                            // shows 0, tells the view model the countdown is over, hides the
                            // countdown text and reveals resend.
                            updateCountDown(30 - t)
                            if (t == 30L) {
                                viewModel.onCountDownComplete()
                                countDownText?.visible(false)
                                sendCode?.visible(true)
                            }
                        }
                    })
                }
            }
            // This runs last in each render, so a non-empty error also clears the passcode just
            // typed.
            setError(errorMsg)
        })
        sendCode.setOnClickListener {
            progressLayout.visible(true)
            // Shows progress and resends the code to the first phone input. The button hides
            // itself until a later state shows it again.
            viewModel.validatePhoneAndSend(viewModel.phoneState.inputs[0].currentState)
            it.visible(false)
        }
        // Once the passcode is complete, it is sent to the view model. The keyboard is then
        // hidden, the field cleared and resend hidden while the request runs.
        passcode.setOnPinEnteredListener(object : PassCodeEditText.OnInputCompleteListener { override fun onInputComplete(pass: CharSequence) {
            progressLayout.visible(true)
            viewModel.sendPasscode(pass)
            activity?.let {
                hideKeyboard(it, passcode)
            }
            passcode.setText("")
            sendCode.visible(false)
        }})
        phoneTv.text = getString(R.string.application_title)
        backToEnter.setOnClickListener {
            // Yes resets navigation to InviteInputScreen(false). Cancel only closes the dialog.
            requireActivity().alert(R.string.stop_fill_application_warning, null) {
                positiveButton(android.R.string.yes) {
                    viewModel.navigate {
                        reset(InviteInputScreen(false))
                    }
                }
                negativeButton(android.R.string.cancel) { }
            }.show()
        }
        next.setOnClickListener {
            viewModel.switchToNextStep()
        }
        previousScreen.setOnClickListener {
            viewModel.switchToPreviousStep()
        }
        sendApplication.setOnClickListener {
            progressLayout.visible(true)
            viewModel.validateDataAndSend()
            // The event is logged on every click, before the validation result is known.
            AppsFlyerLib.getInstance().trackEvent(requireContext(), getString(R.string.flurry_log_registration_success), null)
        }
        agreePersonalTv.text = HtmlCompat.fromHtml(getString(R.string.agree_with_personal_data), 0)
        agreePersonalTv.setOnClickListener {
            viewModel.navigate {
                goForward(OfferScreen())
            }
        }
        chatBtn.setOnClickListener {
          viewModel.navigate {
              goForward(ChatScreen())
          }
        }
        main_scroll.setOnTouchListener { _, _ ->
            hideKeyboard(requireActivity(), view)
            // Returning false leaves the touch to the scroll view, so scrolling still works after
            // the keyboard is hidden.
            false
        }
    }

    /**
     * An empty message hides the error view and clears the passcode error state. Any other text
     * shows it, marks the passcode as in error and empties it.
     */
    fun setError(errorMsg: String) {
       errorView.text = errorMsg
       errorView.visible(errorMsg.isNotEmpty())
        passcode.setErrorEnabled(errorMsg.isNotEmpty())
        if(errorMsg.isNotEmpty()) {
            passcode.setText("")
        }
    }

    override fun onResume() {
        super.onResume()
        chatBtn.visible(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatBtn.visible(false)
        // Detaching the layout listener here stops it from running against a destroyed view.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Handler() binds to the looper of the thread that first reads this property. It is used only
     * by updateInput.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler()
    }

    private var notifyRunnable: Runnable? = null

    /**
     * Holds the last picked date. It also seeds the date picker, so reopening the picker starts at
     * the previous choice.
     */
    private val dateAndTime by lazy(LazyThreadSafetyMode.NONE) {
        Calendar.getInstance()
    }

    /**
     * Called from observe when ranges load successfully. It is the only place the lateinit ranges
     * gets set.
     */
    fun mapRanges(ranges: List<AppRange>) {
        this.ranges = ranges
    }

    // when the keyboard is shown, scroll the input fields into view
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy(LazyThreadSafetyMode.NONE) {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                main_scroll?.getWindowVisibleDisplayFrame(r)
                // heightDiff is the root height minus the visible frame height. For example, a
                // root of 1920 and a visible 1200 gives 720. That is above 100 px, so it counts as
                // the keyboard being open, and the form scrolls to 70 dp above the top of
                // recyclerFields.
                val heightDiff: Int = main_scroll?.rootView?.height?.minus((r.bottom - r.top)) ?: 0
                if (heightDiff.absoluteValue > 100) {
                    try {
                        main_scroll?.post(object : Runnable {
                            override fun run() {
                                main_scroll?.scrollTo(
                                    0,
                                    recyclerFields.top - requireActivity().dpToPx(70)
                                )
                            }
                        })
                    } catch (e: Exception) {

                    }
                }
            }

        }
    }

    private lateinit var ranges: List<AppRange>

    /**
     * Only steps back while the passcode field is visible. Otherwise the call does nothing.
     */
    private fun changePhone() {
        if (passcode.visibility == View.VISIBLE) {
            viewModel.switchToPreviousStep()
        }
    }

    fun mapCurrentState(state: ScreenState) {
        if (state.type == ScreenStateType.NAME) {
            // This fires on every NAME state that arrives, not only the first.
            AppsFlyerLib.getInstance().trackEvent(context, requireContext().getString(R.string.flurry_log_start_registration), null)
        }
        // The listener is detached before the list changes. This keeps the scroll to top from
        // being overridden by the keyboard scroll.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        // The lists are compared with equals. A new list scrolls to top and is swapped in, and the
        // listener is reattached after 200 ms if the view still exists. An equal list just redraws
        // its rows.
        if (adapter.list != state.inputs) {
            main_scroll.post(object : Runnable {
                override fun run() {
                    main_scroll.scrollTo(0, 0)
                }
            })
            adapter.list = state.inputs
            main_scroll.postDelayed({
                if (main_scroll != null) {
                    view?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
                }
            }, 200)
        } else {
            adapter.notifyDataSetChanged()
        }
        previousScreen.text = getString(state.previousScreenTitle)
        currentScreen.text = getString(state.currentScreenTitle)
        messageTv.text = getString(state.hintMessage)
        next.text = getString(state.nextScreenText)
        // An empty hint resource marks an ordinary step, which shows next and hides backToEnter.
        // Any hint swaps the two.
        next.visible(state.hintMessage == R.string.empty)
        backToEnter.visible(state.hintMessage != R.string.empty)
        // When the first input is not editable, the consent text and send button are shown.
        agreePersonalTv.visible(!state.inputs[0].isEditable)
        sendApplication.visible(!state.inputs[0].isEditable)
        val color = ContextCompat.getColor(requireContext(), if (state.isNextStepsWhiteBtns) R.color.white else R.color.black_50)
        next.setTextColor(color)
        backToEnter.setTextColor(color)
        // mutate() gives each drawable its own state, so the tint does not reach other users of
        // the same drawable.
        next.compoundDrawables.forEach {
            it?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        backToEnter.compoundDrawables.forEach {
            it?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The input name picks the dialog: "date" opens a date picker, "time" opens a list of ranges,
     * and any other name does nothing.
     */
    private fun showDateTimePicker(input: Input) {
        if(input.name == "date") {
            DatePickerDialog(
                requireContext(), object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        dateAndTime.set(Calendar.YEAR, year)
                        dateAndTime.set(Calendar.MONTH, month)
                        dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        val currentDate = Date()
                        // Dates earlier than now or later than one year from now are rejected with
                        // a toast, and the input keeps its old value.
                        if (dateAndTime.time.before(currentDate) || dateAndTime.time.after(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)) {
                            Toast.makeText(
                                requireActivity(),
                                R.string.wrong_date_format_error,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // currentState gets the text to display, such as day, month name and
                        // weekday in the default locale. currentHint gets the epoch milliseconds
                        // as a string.
                        val sdf = SimpleDateFormat("d MMMM (EEEE)", Locale.getDefault())
                        input.currentState = sdf.format(dateAndTime.time)
                        adapter.notifyDataSetChanged()
                        input.currentHint = dateAndTime.timeInMillis.toString()
                    }
                },
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH)
            ).show()
        }else if(input.name == "time") {
            // `ranges` is lateinit and is set only by mapRanges. Until ranges arrive the time
            // picker is not opened.
            if (!::ranges.isInitialized) return
            // The labels keep the order of ranges, so the chosen index also picks the matching id
            // for currentHint.
            val items = ranges.map { it.range }.toTypedArray()
            val builder = AlertDialog.Builder(activity)

            builder.setTitle(R.string.select_period)
            builder.setItems(items) { dialog, which ->
                input.currentState = items[which].toString()
                input.currentHint = ranges[which].id.toString()
                adapter.notifyDataSetChanged()
                dialog.dismiss()
            }

            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Debounces refreshes. Each call cancels the pending runnable and schedules notifyItemChanged
     * 500 ms later, so rapid calls refresh only the last position once.
     */
    fun updateInput(position: Int) {
        notifyRunnable?.also {
            handler.removeCallbacks(it)
        }
        notifyRunnable = object: Runnable {
            override fun run() {
                adapter.notifyItemChanged(position)
            }
        }
        handler.postDelayed(notifyRunnable, 500)
    }

    /**
     * Back steps the form back through the view model instead of leaving the screen directly.
     */
    override fun onBackPressed() = viewModel.switchToPreviousStep()

    /**
     * The remaining seconds are formatted into the waiting-time string. The ?. skips the update
     * when the view is gone.
     */
    fun updateCountDown(newCountDown: Long) {
        countDownText?.also {
            it.text = (R.string.auth_waiting_time_left).getStringApp(newCountDown.toString())
        }
    }
}
