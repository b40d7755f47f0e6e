/*
 * Shows and edits two auto-payment settings, then saves them. The view model's state supplies a
 * triple of two methods and an optional card, which mapAutoPayment turns into recycler rows: text,
 * card, a header toggle per method and that method's input rows. Toggles set flags on
 * viewModel.state, and input edits write filtered text into the Input objects themselves. Save
 * calls viewModel.saveAutoPayment while a progress bar follows the saving state. A StringResult
 * coming back from SuccessErrorScreen makes the view model restore the auto-payment data.
 */
package com.norretra.next.presentation.payment.autopayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretra.next.R
import com.norretra.next.data.Card
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.hideKeyboard
import com.norretra.next.framework.visible
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.StringResult
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.common.simplerecyclermodels.SimpleTextMModel_
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.payment.autopayment.recyclermodels.AutoPaymentHeaderItemModel_
import com.norretra.next.presentation.payment.autopayment.recyclermodels.AutoPaymentInputItemModel_
import com.norretra.next.presentation.payment.autopayment.recyclermodels.AutoPaymentInputSimpleItemModel_
import com.norretra.next.presentation.payment.paymentcard.recyclermodels.AutoPaymentCardItemModel_
import kotlinx.android.synthetic.main.auto_payment_fragment.*
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

class AutoPaymentFragment : BaseFragment<AutoPaymentViewState, AutoPaymentViewModel>(AutoPaymentViewModel::class.java),ScreenResultListener {

    /**
     * Toolbar title, icon and back navigation are set through delegates in init, before any view
     * is created.
     */
    init {
        setTitle(R.string.auto_payment)
        setIcon(R.drawable.black_back)
        setOnNavigationClick { viewModel.navigate { goBack() } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auto_payment_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A successful autoPaymentState rebuilds the whole list. For the saving state, loading
        // shows the progress bar and only the success branch hides it again.
        observe {
            autoPaymentState.onSuccess {
                mapAutoPayment(it)
            }
            savingAutoPaymentState.onLoading {
                paymentProgress.visible(true)
            }
            savingAutoPaymentState.onSuccess {
                paymentProgress.visible(false)
            }
        }

        // The keyboard is hidden first so that an open text field does not stay focused while
        // saving.
        saveBtn.setOnClickListener {
            requireActivity().hideKeyboard(view)
            viewModel.saveAutoPayment()
        }
        saveBtn.setText(R.string.save)

        cancel.setOnClickListener { viewModel.navigate { goBack() } }

        // Returning false leaves the touch unconsumed, so the recycler still scrolls while the
        // keyboard is dismissed.
        recycler.setOnTouchListener { v, _ ->
            requireActivity().hideKeyboard(v)
            false
        }
    }

    /**
     * The first method's toggle drives monthlyEnabled and the second's drives lowPriceEnabled. The
     * safe call on recycler skips the rebuild when the view is gone.
     */
    fun mapAutoPayment(triple: Triple<AutoPaymentMethod, AutoPaymentMethod, Card?>) {
        recycler?.withModels {
            SimpleTextMModel_()
                .id(101L)
                .text(R.string.from_default_card)
                .addTo(this)
            val card = triple.third
            // The card row appears only when a card exists. Its id falls back to "834" when extId
            // is null, and it shows the last four characters of the token, so a token ending
            // "4321" displays "4321".
            if (card != null) {
                AutoPaymentCardItemModel_()
                    .id(card.extId ?: 834.toString())
                    .cardNumber(card.token.takeLast(4))
                    .backgroundColors(card.bank)
                    .addTo(this)
            }
            SimpleTextMModel_()
                .id(103L)
                .text(R.string.auto_payment_hint)
                .addTo(this)
            val autoPaymentItem = triple.first
            AutoPaymentHeaderItemModel_()
                .id(autoPaymentItem.name.hashCode())
                .title(autoPaymentItem.name)
                .clickListener { isChecked: Boolean ->
                    viewModel.state.monthlyEnabled = isChecked
                }
                .paymentEnabled(autoPaymentItem.isEnabled)
                .addTo(this)
            // Inputs without a currency use the simple row and the rest use the currency row. Ids
            // come from the name parsed as an Int, whose hashCode is the value itself, so name "3"
            // gives id 3. A non-numeric name makes toInt throw.
            autoPaymentItem.inputs.forEach { input ->
                if (input.currency == null) {
                    AutoPaymentInputSimpleItemModel_()
                        .id(input.name.toInt().hashCode())
                        .title(input.name)
                        .description(input.description)
                        .currentValue(input.currentValue)
                        .maxLength(input.maxLength)
                        .textChangeListener {
                            onTextChanged(it, input)
                        }.addTo(this)
                } else {
                    AutoPaymentInputItemModel_()
                        .id(input.name.toInt().hashCode())
                        .title(input.name)
                        .description(input.description)
                        .currentValue(input.currentValue)
                        .maxLength(input.maxLength)
                        .currency(input.currency)
                        .textChangeListener {
                            onTextChanged(it, input)
                        }.addTo(this)
                }
            }
            val autoPaymentItem2 = triple.second
            AutoPaymentHeaderItemModel_()
                .id(autoPaymentItem2.name.hashCode())
                .title(autoPaymentItem2.name)
                .clickListener { isChecked: Boolean ->
                    viewModel.state.lowPriceEnabled = isChecked
                }
                .paymentEnabled(autoPaymentItem2.isEnabled)
                .addTo(this)
            // Every input of the second method uses the currency row, and its id is parsed from
            // the description rather than the name, so the description must be numeric.
            autoPaymentItem2.inputs.forEach { input ->
                AutoPaymentInputItemModel_()
                    .id(input.description.toInt().hashCode())
                    .title(input.name)
                    .description(input.description)
                    .currentValue(input.currentValue)
                    .maxLength(input.maxLength)
                    .currency(input.currency)
                    .textChangeListener {
                        onTextChanged(it, input)
                    }.addTo(this)
            }
        }
    }

    /**
     * Every match of the input's validationRegex is removed from the typed text, and the remainder
     * is stored on the same Input object the row was built from. The keyboard closes exactly when
     * the length reaches five. isAdded guards requireActivity, which throws once the fragment is
     * detached.
     */
    private fun onTextChanged(text: String, input: Input) {
        val num = text.replace(Regex(input.validationRegex), "")
        input.currentValue = num
        // Hide the keyboard once five characters have been entered
        if (input.currentValue.length == 5 && isAdded) {
            requireActivity().hideKeyboard(view!!)
        }
    }

    override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
        // Only results from SuccessErrorScreen are handled, and only a StringResult reloads the
        // auto-payment data.
        if (result != null && screenClass == SuccessErrorScreen::class.java) {
            if (result is StringResult){
                viewModel.restoreAutoPayment()
            }
        }
    }
}
