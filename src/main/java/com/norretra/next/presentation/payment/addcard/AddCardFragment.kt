/*
 * A screen for adding a payment card. It masks the number and expiry inputs and streams all four
 * fields to the view model. It restyles the card preview from the cardType in each observed state.
 * It submits when the CVV field's Done or Enter action fires. It also fills in the card number
 * returned by the scan screen. The toolbar is set up in init, and all view wiring waits for
 * onViewCreated, because the synthetic view properties exist only after inflation.
 */
package com.norretra.next.presentation.payment.addcard

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.norretra.next.R
import com.norretra.next.framework.color
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.ScanCardScreen
import com.norretra.next.presentation.StringResult
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.RxEditText
import kotlinx.android.synthetic.main.add_card_fragment.*
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class AddCardFragment :
    BaseFragment<AddCardViewState, AddCardViewModel>(AddCardViewModel::class.java),
    ScreenResultListener {

    /**
     * The list is built on each read and only after the view exists, because the synthetic view
     * properties cannot be read any earlier.
     */
    private val inputs: List<RxEditText> get() = listOf(
        cardNumberInput,
        cardHolderName,
        cardExpiresDate,
        cardCvv
    )

    init {
        setTitle(R.string.add_new_card_title)
        setIcon(R.drawable.black_back)
        // The back button sends a goBack navigation through the view model rather than popping the
        // fragment directly.
        setOnNavigationClick {
            viewModel.navigate { goBack() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.add_card_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observed state applies its cardType again, so the preview follows the type as it
        // changes.
        observe(this) {
            mapCardType(cardType)
        }

        // A terminated mask accepts no characters past its last slot, so the number cannot grow
        // beyond the card format.
        val cardNumberFormatWatcher =
            MaskFormatWatcher(MaskImpl.createTerminated(PredefinedSlots.CARD_NUMBER_STANDARD_MASKABLE))
        cardNumberFormatWatcher.installOn(cardNumberInput)

        // Each underscore is a digit slot, so typing 1225 shows as "12 / 25".
        val dateWatcher = MaskFormatWatcher(
            MaskImpl.createTerminated(UnderscoreDigitSlotsParser().parseSlots("__ / __"))
        )
        dateWatcher.installOn(cardExpiresDate)

        // The streams are passed in the order number, holder, expiry, CVV, and that order has to
        // match the parameters of subscribeOnFields.
        viewModel.subscribeOnFields(
            cardNumberInput.observeChanges(),
            cardHolderName.observeChanges(),
            cardExpiresDate.observeChanges(),
            cardCvv.observeChanges()
        )
        // setRawInputType asks for a numeric keyboard but keeps the field's existing text
        // handling, so the mask's spaces and " / " can still be inserted.
        cardNumberInput.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        cardExpiresDate.setRawInputType(InputType.TYPE_CLASS_NUMBER)

        scanCardBtn.setOnClickListener {
            viewModel.navigate { goForward(ScanCardScreen()) }
        }

        cardCvv.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel.onEnterClick(
                    cardNumberInput.text.toString(),
                    cardHolderName.text.toString(),
                    cardExpiresDate.text.toString(),
                    cardCvv.text.toString()
                )

            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the submit.
            false
        }
    }

    private fun mapCardType(cardType: CardType) {
        // MIR and MAESTRO reuse the Mastercard background, and MAESTRO also shows the Mastercard
        // logo. Any other type, NONE included, gets the unselected background and logo id 0.
        val (bg, logo) = when (cardType) {
            CardType.MASTERCARD -> R.drawable.card_bg_master_card to R.drawable.ic_card_mastercard
            CardType.VISA -> R.drawable.card_bg_visa to R.drawable.ic_card_visa
            CardType.MIR -> R.drawable.card_bg_master_card to R.drawable.ic_card_mir
            CardType.MAESTRO -> R.drawable.card_bg_master_card to R.drawable.ic_card_mastercard
            else -> R.drawable.card_unselected to 0
        }

        card.backgroundResource = bg
        cardLogo.imageResource = logo

        // On the plain unselected card, both the hint and the text use the hint color. Over a
        // colored card background, the text is white and the hint is a translucent white.
        val hintTextColorRes =
            if (cardType == CardType.NONE) R.color.tariff_hint_text else R.color.white_60
        val textColorRes =
            if (cardType == CardType.NONE) R.color.tariff_hint_text else R.color.white
        // The getter builds the list anew here, after the view exists, so all four inputs get the
        // same colors.
        inputs.forEach {
            it.hintTextColor = color(requireContext(), hintTextColorRes)
            it.textColor = color(requireContext(), textColorRes)
        }
    }

    override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
        // Only a StringResult coming back from ScanCardScreen is used. The scanned number goes
        // through setText, so the installed card mask formats it like typed input.
        if (result != null && screenClass == ScanCardScreen::class.java && result is StringResult) {
            cardNumberInput.setText(result.cardNumber)
        }
    }
}
