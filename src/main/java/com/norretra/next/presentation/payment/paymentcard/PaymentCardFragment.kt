/*
 * Shows a payment screen made of a horizontal, snapping carousel of saved cards followed by an
 * "add card" item, a masked amount field, pay and Google Pay buttons, and an auto-payment entry.
 * State from PaymentCardViewModel fills the carousel, the amount, the message and button texts,
 * and the navigation icon. User actions go back to the view model with the raw amount text and the
 * index of the card the carousel last settled on. Card editing and auto-payment confirmation use
 * ChangeCardDialogFragment with this fragment as target, and their choices come back in
 * onActivityResult. Top-level helpers scroll the form to its bottom while the keyboard is open.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.norretra.next.R
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.enableMask
import com.norretra.next.framework.hideKeyboard
import com.norretra.next.framework.visible
import com.norretra.next.framework.arch.lifecycleLazy
import com.norretra.next.framework.arch.obtainViewModel
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.MainViewModel
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.PickerLayoutManager
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.mainscreen.BottomNavigationHostFragment
import com.norretra.next.presentation.payment.paymentcard.editordialog.ChangeCardDialogFragment
import com.norretra.next.presentation.payment.paymentcard.recyclermodels.paymentAddCard
import com.norretra.next.presentation.payment.paymentcard.recyclermodels.paymentCardItem
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.android.synthetic.main.payment_card_fragment.view.*
import org.jetbrains.anko.sdk25.coroutines.textChangedListener
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots

/**
 * Request code under which AutoResolveHelper delivers the Google Pay sheet result to the activity.
 */
const val GOOGLE_PAY_REQUEST_CODE: Int = 102
/**
 * Scrolls so that the bottom of the last child plus the bottom padding meets the bottom of the
 * visible area, without moving focus. For example, a child bottom of 1500 plus padding 20 gives
 * 1520; with scrollY 600 and height 800 the visible bottom is 1400, so the view scrolls down by
 * 120. The ScrollView needs at least one child.
 */
fun ScrollView.scrollToBottomWithoutFocusChange() {
    // отматываемся до последнего дочернего View
    val childOffset = getChildAt(childCount - 1).run {
        // берём координату нижней границы View и прибавляем паддинги ScrollView
        bottom + this@scrollToBottomWithoutFocusChange.paddingBottom
    }
    val containerBottom = scrollY + height
    val diff = childOffset - containerBottom
    smoothScrollBy(0, diff)
}

/**
 * Treats the gap between the root view height and the visible window frame as the keyboard height.
 * For example, a root of 2000 px with a visible frame of 1200 px gives 800, which is more than
 * 100, so the form scrolls.
 */
fun Fragment.scrollIfKeyboardAppeared(view: View?) {
    if (view == null) return
    val r = Rect()
    view.getWindowVisibleDisplayFrame(r)
    val screenHeight = view.rootView.height
    val keypadHeight = screenHeight - (r.bottom - r.top)

    if (Math.abs(keypadHeight) > 100) { // if more than 100 pixels, its probably a keyboard...
        try {
            // The lookup uses the fragment's own view, not the argument. Any exception, including
            // the one view!! throws when the fragment has no view, is caught and ignored.
            this.view!!.findViewById<ScrollView>(R.id.main_scroll)?.scrollToBottomWithoutFocusChange()
        } catch (e: Exception) {
        }
    }
}

/**
 * Back-press handling is delegated to a BackPressHandlerImpl instance.
 */
class PaymentCardFragment : BaseFragment<PaymentCardViewState, PaymentCardViewModel>(
    PaymentCardViewModel::class.java
), BackPressHandler by BackPressHandlerImpl() {

    /**
     * This view model is scoped to the activity, and its Google Pay result channel is handed to
     * this screen's view model.
     */
    private val mainViewModel: MainViewModel by lifecycleLazy {
        obtainViewModel(MainViewModel::class.java, requireActivity())
    }

    /**
     * The client is created on first use, which happens on the first Google Pay click.
     */
    private val googlePaymentsClient: PaymentsClient by lazy {
        GooglePaymentUtils.createGoogleApiClientForPay(requireContext())
    }

    init {
        setTitle(R.string.payment_title)
        setIcon(R.drawable.black_back)
        // This is the default back action; a canGoBackRes value can later replace the toolbar
        // listener.
        setOnNavigationClick {
            viewModel.navigate { goBack() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.payment_card_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index of the card the carousel last settled on. It starts at 0, is read by the pay
        // button, and is reset when the card list shrinks.
        var snappedPosition = 0
        val snapHelper = LinearSnapHelper()
        with(requireView()) {
            // Clears any existing fling listener, because SnapHelper.attachToRecyclerView throws
            // when one is already set.
            recyclerCard.onFlingListener = null

            // Passes the display width in pixels, not the RecyclerView's measured width.
            val paddings = getRvWidth()

            val pickerLayoutManager = PickerLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false, paddings)

            recyclerCard.setLayoutManager(pickerLayoutManager)
            // Remembers the snapped card, ignoring the trailing "add card" item
            recyclerCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Set by any nonzero scroll, so an idle state reached without movement does not
                // reread the snap view.
                var mScrolled = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                        mScrolled = false
                        val snapView = snapHelper.findSnapView(pickerLayoutManager) ?: return
                        val pos = pickerLayoutManager.getPosition(snapView)
                        // The last adapter position is the "add card" item. For example, with 3
                        // cards itemCount is 4, and settling on position 3 keeps the previous
                        // index.
                        if (snappedPosition != pos && pos != pickerLayoutManager.itemCount - 1) {
                            snappedPosition = pos
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dx != 0 || dy != 0) mScrolled = true
                }
            })

            snapHelper.attachToRecyclerView(requireView().recyclerCard)
        }

        viewModel.observeGPayStatus(mainViewModel.gPayResultChannel)

        observe(this) {
            // An index left past the end, for example 2 after the list drops to 2 cards, falls
            // back to the first card.
            data.onSuccess { list ->
                if (snappedPosition >= list.size) snappedPosition = 0
                autoPaymentMessage.onSuccess(::mapAutoPayment)
                initCardsRecycler(list)
                // The Google Pay button is shown only when the payment-flow preference enables it,
                // and this is re-checked on each data emission.
                requireView().googlePayBtn.visible(Prefs.PaymentFlow.googlePayEnabled)
            }

            // The triple carries the amount for the field, the message text, and an optional
            // pay-button label; a null or empty label keeps the current one. setRublBold reapplies
            // the bold span after setText replaces the text.
            priceRes.onSuccess {
                requireView().threshold.setText(it.first.toString())
                setRublBold()
                with(requireView().paymentMessage) {
                    text = it.second
                }
                if (!it.third.isNullOrEmpty()) {
                    requireView().payBtn.text = it.third
                }
            }

            // When back navigation is not allowed, the toolbar opens the drawer instead. That cast
            // throws if the parent fragment is not a BottomNavigationHostFragment.
            canGoBackRes.onSuccess {
                if (!it) {
                    toolbar.setNavigationIcon(R.drawable.baseline_menu_24)
                    toolbar.setNavigationOnClickListener {
                        (this@PaymentCardFragment.parentFragment as BottomNavigationHostFragment).onDrawerClick()
                    }
                } else {
                    toolbar.setNavigationOnClickListener {
                        viewModel.navigate { goBack() }
                    }
                }
            }
        }

        requireView().autoPayment.setOnClickListener {
            viewModel.openAutoPaymentsScreen()
        }

        requireView().payBtn.setOnClickListener {
            requireActivity().hideKeyboard(view)
            // Sends the raw field text, mask characters included, with true and the remembered
            // card index. The "add card" item uses false and -1 instead.
            viewModel.payClicked(requireView().threshold.text.toString(), true, snappedPosition)
        }

        setUpPriceEditText()

        requireView().googlePayBtn.setOnClickListener {
            makeGooglePayRequest()
        }
    }

    /**
     * A single instance is kept so that onDestroyView can remove exactly the object that was
     * added. It is created without synchronization.
     */
    private val onGlobalLayoutListener by lazy(LazyThreadSafetyMode.NONE) {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Passes the fragment's possibly null view; scrollIfKeyboardAppeared returns early
                // on null.
                scrollIfKeyboardAppeared(view)
            }
        }
    }

    private fun setKeyboardListener(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
    }

    /**
     * Bolds only the first ruble sign, with an exclusive end. For example, in "500 ₽" the index is
     * 4 and the span covers 4 to 5. With no sign present, nothing changes.
     */
    private fun setRublBold() {
        if (requireView().threshold != null) {
            val text = requireView().threshold.text
            val index = text.indexOf("₽")
            if (index >= 0) {
                requireView().threshold.text.setSpan(
                    StyleSpan(Typeface.BOLD), index, index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun getRvWidth(): Int {
        val display: Display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Width in pixels of the default display.
        return size.x
    }

    /**
     * Rebuilds every carousel model on each data emission. Card ids come from extId, the label is
     * the last four token characters, and tapping a card opens the edit dialog. The "add card"
     * item always has the fixed id 125.
     */
    private fun initCardsRecycler(cards: List<CardData>) {

        requireView().recyclerCard.withModels {
            cards.forEach {
                paymentCardItem {
                    id(it.extId)
                    cardNumber(it.token.takeLast(4))
                    backgroundColors(it.bank)
                    cardDefault(it.default)
                    clickListener {
                        showEditCardDialog(it)
                    }
                }
            }

            paymentAddCard {
                id(125L)
                clickListener {
                    // cleanPrice parses the field text, and null counts as 0. A positive amount
                    // starts payClicked with false and -1; otherwise the view model's addCard is
                    // called.
                    val isPay = (viewModel.cleanPrice(requireView().threshold.text.toString()) ?: 0) > 0
                    if (isPay) {
                        val price = requireView().threshold.text.toString()
                        viewModel.payClicked(price, false, -1)
                    } else {
                        viewModel.addCard()
                    }
                }
            }
        }

        // Side padding and the scroll to position 1 apply only when more than one card exists.
        if (cards.size > 1) {
            requireView().recyclerCard.setPadding(
                dpToPx(requireContext(), 120), 0,
                dpToPx(requireContext(), 120), 0
            )
            requireView().recyclerCard.smoothScrollToPosition(1)
        }
    }

    private fun makeGooglePayRequest() {
        // An unparsable amount becomes 0, and isValidPrice decides whether to continue. The raw
        // text is stored in the view-model state before the sheet opens. The integer sum, for
        // example "500", becomes the total price.
        val sum = viewModel.cleanPrice(requireView().threshold.text.toString()) ?: 0
        if (viewModel.isValidPrice(sum)) {
            viewModel.state.currentPrice = requireView().threshold.text.toString()
            val request = GooglePaymentUtils.createPaymentDataRequest(sum.toString())
            val task = googlePaymentsClient.loadPaymentData(request)
            // Shows the Google Pay sheet; its result reaches the activity under
            // GOOGLE_PAY_REQUEST_CODE.
            AutoResolveHelper.resolveTask(task, requireActivity(), GOOGLE_PAY_REQUEST_CODE)
        }
    }

    private fun setUpPriceEditText() {

        requireView().threshold.textChangedListener {
            afterTextChanged {
                // The clear button is shown only while the field has text.
                requireView().clear?.visible(it?.isNotEmpty() ?: false)
                setRublBold()
            }
        }

        requireView().clear.setOnClickListener {
            requireView().threshold.text?.clear()
        }

        // The terminated mask accepts at most five digits, followed by a fixed space and ruble
        // sign, for example "12345 ₽". Once the five digit slots are filled, further input is
        // rejected.
        val mask = MaskImpl.createTerminated(
            arrayOf(
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),
                PredefinedSlots.hardcodedSlot('₽').withTags(0x39BB)
            )
        )

        mask.isShowingEmptySlots = true
        mask.placeholder = '\u200E'
        mask.isForbidInputWhenFilled = true
        // Requests a numeric keypad without replacing the field's key listener, so the mask keeps
        // handling the input.
        requireView().threshold.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        requireView().threshold.enableMask(mask)

        // Gaining focus fixes the cursor position. The clear button follows the focus state, and
        // losing focus hides the keyboard.
        requireView().threshold.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                solvePriceCursorPosition()
            }

            requireView().clear?.let { it.visible(hasFocus) }

            if (!hasFocus) {
                requireActivity().hideKeyboard(v)
            }
        }

        requireView().threshold.setOnClickListener {
            solvePriceCursorPosition()
        }

        // Touching the carousel hides the keyboard. Returning false lets the RecyclerView still
        // receive the touch.
        requireView().recyclerCard.setOnTouchListener { _, _ ->
            activity?.hideKeyboard(requireView().threshold)
            false
        }

        // The layout listener is attached after 500 ms, and the safe calls skip it if the view is
        // already gone by then.
        requireView().main_scroll.postDelayed({
            view?.main_scroll?.let { setKeyboardListener(it) }
        }, 500L)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen pauses, so it does not stay over the next screen.
        activity?.hideKeyboard(requireView().threshold)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same listener instance that setKeyboardListener added.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
    }

    /**
     * A cursor that is not at the start also means the text is non-empty, so first() cannot throw.
     * One leading zero is then removed. The cursor is placed after the digits of the parsed
     * amount; for example, "50 ₽" gives 50, so the cursor goes to 2, before the space. If the
     * amount does not parse, the cursor goes to 0.
     */
    private fun solvePriceCursorPosition() {
        if (requireView().threshold.selectionStart > 0 && requireView().threshold.text.first() == '0') {
            requireView().threshold.setText(requireView().threshold.text.toString().replaceFirst("0", ""))
        }
        val price = viewModel.cleanPrice(requireView().threshold.text.toString())
        val formattedLength = price?.toString()?.length ?: 0
        // The cursor is set in a posted task, so it runs after the current text change has been
        // processed.
        requireView().threshold?.post {
            view?.threshold?.setSelection(formattedLength)
        }

        setRublBold()
    }


    /**
     * An empty string shows the "enable" label and the default-card hint. Any other string is
     * shown as the description under the "enabled" label.
     */
    private fun mapAutoPayment(autoPaymentData: String) {
        if (autoPaymentData.isNotEmpty()) {
            with(requireView()) {
                autoPayment.text = getString(R.string.auto_payment_enabled)
                autoPaymentDesc.text = autoPaymentData
            }
        } else {
            with(requireView()) {
                autoPayment.setText(R.string.auto_payment_enable)
                autoPaymentDesc.setText(R.string.from_default_card)
            }
        }
    }

    /**
     * String resource ids serve as action codes. "Remove" is always offered, and "make default" is
     * put first for a card that is not the default. The chosen id comes back as the "position"
     * extra.
     */
    private fun showEditCardDialog(cardData: CardData) {
        val actions = mutableListOf(R.string.remove)
        if (!viewModel.isDefault(cardData))
            actions.add(0, R.string.card_default)
        val dialog = ChangeCardDialogFragment.newInstance(
            card = cardData,
            title = getString(R.string.card_settings_title, cardData.token.takeLast(4)),
            actions = ArrayList(actions)
        )
        dialog.setTargetFragment(this@PaymentCardFragment, ChangeCardDialogFragment.REQUEST_CODE_CHANGE_CARD)
        dialog.show(requireFragmentManager(), "tag")
    }

    /**
     * Only an OK result with data is handled. A missing card extra makes the cast throw. The
     * "position" extra defaults to 0, which matches no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (result != null && resultCode == Activity.RESULT_OK) {
            val action = result.getIntExtra("position", 0)
            val card = result.getParcelableExtra<Parcelable>("card") as CardData

            when (requestCode) {
                ChangeCardDialogFragment.REQUEST_CODE_CHANGE_CARD -> {
                    when (action) {
                        R.string.card_default -> viewModel.makeCardDefault(card)
                        R.string.remove -> viewModel.removeCard(card)
                    }
                }
                // Only "save" switches the card's default state; "cancel" is ignored.
                ChangeCardDialogFragment.REQUEST_CODE_AUTOPAYMENT -> {
                    if (action == R.string.save) {
                        viewModel.switchDefaultState(card)
                    }
                }
            }
        }
    }

    /**
     * Asks the user to confirm an auto-payment for the card with save and cancel. The choice comes
     * back under REQUEST_CODE_AUTOPAYMENT.
     */
    fun showAcceptDialog(paymentMessage: String, cardData: CardData) {
        val dialog = ChangeCardDialogFragment.newInstance(
            card = cardData,
            title = getString(R.string.auto_payment_title),
            description = paymentMessage,
            actions = arrayListOf(R.string.save, R.string.cancel)
        )
        dialog.setTargetFragment(this@PaymentCardFragment, ChangeCardDialogFragment.REQUEST_CODE_AUTOPAYMENT)
        dialog.show(requireFragmentManager(), "tag")
    }
}
