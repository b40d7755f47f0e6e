/*
 * Drives the auto-payment settings screen for a card. It turns each entity emitted by the
 * repository into two editable methods, monthly and low balance, plus the default card. On save it
 * sends add, update or remove calls for them. State holds the loaded Triple, the on/off toggles,
 * the server's existing payments and a restoring flag: saveAutoPayment reads these,
 * prepareDataForPaymentType builds one Completable per method and appends to successMessage, and
 * createSendAutoPaymentTask merges the Completables. A successful save opens a success screen
 * showing the accumulated message, and restoreAutoPayment turns back on what the server had and
 * saves again.
 */
package com.norretra.next.presentation.payment.autopayment

import com.norretra.next.R
import com.norretra.next.data.AutoPayment
import com.norretra.next.data.AutoPaymentType
import com.norretra.next.data.Card
import com.norretra.next.data.CardAutoEntity
import com.norretra.next.data.creditcard.CreditCardRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.AutoPaymentScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.ResourcesManager
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import javax.inject.Inject

class AutoPaymentViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val creditCardRepo: CreditCardRepo,
    private val resourceManager: ResourcesManager
) : BaseViewModel<AutoPaymentViewState>(AutoPaymentViewState()) {

    /**
     * The screen argument is read with an empty handler before the repository subscription starts.
     */
    init {
        getArg<AutoPaymentScreen> { }
        init()
    }

    private fun init() = launch {
        // Each emitted entity rebuilds the methods and resets the toggles through map, so toggle
        // edits made before new data arrives are replaced.
        sub(creditCardRepo, { cardAuto -> updateState { map(cardAuto) } })
    }

    fun saveAutoPayment() {
        // Rebuilt from scratch on every save because prepareDataForPaymentType appends to it.
        state.successMessage = ""
        // p is the Triple built by map: monthly method, low-balance method, default card.
        state.autoPaymentState.map { p ->
            val types = mutableListOf<Completable>()

            // A method counts as changed when its toggle differs from what was loaded. For
            // example, loaded enabled and toggled off gives true, which leads to a remove call.
            val monthlyChanged = p.first.isEnabled != state.monthlyEnabled
            val lowBalanceChanged = p.second.isEnabled != state.lowPriceEnabled
            val monthlyResult = prepareDataForPaymentType(
                state.monthlyEnabled,
                p.first.inputs,
                AutoPaymentType.MONTHLY,
                monthlyChanged
            )
            val lowBalanceResult = prepareDataForPaymentType(
                state.lowPriceEnabled,
                p.second.inputs,
                AutoPaymentType.LOW_BALANCE,
                lowBalanceChanged
            )

            // a changed method without a task to send aborts the whole save
            if (monthlyResult != null) types.add(monthlyResult) else if (monthlyChanged) return@map
            if (lowBalanceResult != null) types.add(lowBalanceResult) else if (lowBalanceChanged) return@map

            // With both methods off and unchanged, nothing is sent and the screen does not move.
            if (types.isNotEmpty()) {
                val autoPaymentTask = createSendAutoPaymentTask(types)
                // Errors, including the error Completable made for invalid inputs, go to
                // handleError instead of the success screen.
                autoPaymentTask.subscribe(
                    { onAutoPaymentSaved() },
                    { handleError(it) }
                ).addTo(disposable)
            }
        }
    }

    /**
     * Returns the request for one method, or null when the method is off and unchanged. Enabled
     * with valid inputs gives an update when the server already has this type and no restore is
     * running, otherwise an add. Enabled with invalid inputs gives an immediate error, and turned
     * off gives a remove. inputs needs at least two entries: index 0 is the amount, index 1 is the
     * day or limit. A null toggle counts as off.
     */
    internal fun prepareDataForPaymentType(
        paymentTypeEnabled: Boolean?,
        inputs: List<Input>,
        paymentType: AutoPaymentType,
        isChanged: Boolean
    ): Completable? {
        var card: Card? = null

        var result: Completable? = null
        lateinit var paymentData: AutoPayment
        // The default card from the loaded Triple is used only for message text.
        state.autoPaymentState.onSuccess {
            card = it.third
        }
        if (paymentTypeEnabled == true) {
            if (validateInputs(inputs)) {
                // toIntOrNull turns non-numeric text into null instead of throwing.
                paymentData = mapAutoPayment(
                    paymentType,
                    inputs[0].currentValue.toIntOrNull(),
                    inputs[1].currentValue.toIntOrNull()
                )
                state.successMessage += generateMessage(paymentData, card = card)
                // During a restore an add is sent even when this type is listed as existing.
                if (alreadyExist(paymentType) && !state.isRestoringState) {
                    result = creditCardRepo.updateAutoPayment(
                        paymentData,
                        paymentType.name.toLowerCase()
                    )
                } else {
                    result = creditCardRepo.addAutoPayment(paymentData)
                }
            } else {
                // Fails the merged save so handleError runs; validateInputs has already shown the
                // message.
                result = Completable.error(Throwable())
            }
        } else {
            if (isChanged) {
                paymentData = mapAutoPayment(
                    paymentType,
                    inputs[0].currentValue.toIntOrNull(),
                    inputs[1].currentValue.toIntOrNull()
                )
                // The remove message uses whatever values the inputs hold at save time.
                state.successMessage += generateMessage(
                    paymentData,
                    true,
                    card
                )
                result = creditCardRepo.removeAutoPayment(paymentType.name.toLowerCase())
            }
        }

        return result
    }

    /**
     * The second value is a day for monthly payments but a limit for low-balance ones, matching
     * the input order set up in map.
     */
    private fun mapAutoPayment(
        paymentType: AutoPaymentType,
        amount: Int?,
        day: Int?
    ): AutoPayment {

        val autoPayment: AutoPayment = when (paymentType) {
            AutoPaymentType.MONTHLY -> AutoPayment(
                type = paymentType,
                amount = amount,
                day = day
            )
            AutoPaymentType.LOW_BALANCE -> AutoPayment(
                type = paymentType,
                lowBalanceAmount = amount,
                limit = day
            )
        }
        return autoPayment
    }

    private fun generateMessage(
        autoPayment: AutoPayment,
        isRemove: Boolean = false,
        card: Card? = null
    ): String {
        // Each string takes its arguments in its own order: the monthly success text takes no
        // card, and the low-balance success text takes limit, card, then amount.
        val message: String = when (autoPayment.type) {
            AutoPaymentType.MONTHLY -> {
                if (isRemove) resourceManager.getStringApp(
                    R.string.autopayment_remove_monthly_success,
                    autoPayment.amount.toString(),
                    autoPayment.day.toString(),
                    getCardData(card)
                )
                else resourceManager.getStringApp(
                    R.string.autopayment_monthly_success,
                    autoPayment.amount.toString(),
                    autoPayment.day.toString()
                )

            }
            AutoPaymentType.LOW_BALANCE -> {
                if (isRemove) resourceManager.getStringApp(
                    R.string.autopayment_remove_low_balance_success,
                    autoPayment.lowBalanceAmount.toString(),
                    autoPayment.limit.toString(), getCardData(card)
                )
                else resourceManager.getStringApp(
                    R.string.autopayment_low_balance_success,
                    autoPayment.limit.toString(),
                    getCardData(card),
                    autoPayment.lowBalanceAmount.toString()
                )
            }
        }

        return message
    }

    private fun getCardData(card: Card?): String {
        // Bank name (blank if missing), then an asterisk and the last four token characters. For
        // example, a token ending in 9010 gives "*9010" after the name.
        return "${card?.bank?.name ?: ""} *${card?.token?.takeLast(4)}"
    }

    /**
     * Stops at the first input that reports a message, shows it and returns false, so each save
     * shows at most one message. The return inside forEach exits this function.
     */
    private fun validateInputs(inputs: List<Input>): Boolean {
        inputs.forEach {
            val validationMessage = it.getValidationMessage(
                resourceManager
            )
            validationMessage?.let {
                showSystemMessage(validationMessage)
                return false
            }
        }
        return true
    }

    private fun alreadyExist(paymentType: AutoPaymentType): Boolean {
        // False while the server list is null.
        return state.cardAutoPayments?.find { it.type == paymentType } != null
    }

    private fun onAutoPaymentSaved() {
        navigate {
            // The continue button resets navigation to the payment card screen.
            var buttons = mutableListOf<ActionBtn>(
                ActionBtn(
                    resourceManager.getStringApp(R.string.continue_work),
                    Direction.RESET,
                    PaymentCardScreen(false)
                )
            )

            // Only an explicit false on both toggles counts as everything removed. In that case a
            // restore button is added and the title switches to the removed text.
            if (state.lowPriceEnabled == false && state.monthlyEnabled == false)
                buttons.add(
                    ActionBtn(
                        resourceManager.getStringApp(R.string.restore_auto),
                        Direction.BACK_WITH_RESULT

                    )
                )

            goForward(
                SuccessErrorScreen(
                    ScreenStatus.SUCCESS,
                    resourceManager.getStringApp(
                        when (state.lowPriceEnabled == false && state.monthlyEnabled == false) {
                            true -> R.string.autopayment_removed
                            false -> R.string.autopayment_saved
                        }
                    ),
                    state.successMessage,
                    buttons
                )
            )
        }
    }

    fun createSendAutoPaymentTask(autoPaymentCompletables: List<Completable>): Completable {

        // merge runs all requests together and fails as soon as one of them fails.
        return Completable.merge(autoPaymentCompletables)
                .doOnSubscribe { updateState { state.copy(savingAutoPaymentState = Resource.Loading) } }
                .doAfterTerminate {
                    state.isRestoringState = false
                    updateState { state.copy(savingAutoPaymentState = Resource.Success(Unit)) }
                }
                .doOnComplete {
                    // Clears the flag before the subscriber's completion handler runs, which is
                    // earlier than doAfterTerminate.
                    state.isRestoringState = false
                }
    }


    /**
     * Writes the server's payments and toggles straight into the current state, then copies it
     * with the new Triple. When a type is absent, the defaults are a low-balance amount of 1000
     * with limit 100, and a monthly amount of 100 on day 10.
     */
    private fun map(cardAuto: CardAutoEntity): AutoPaymentViewState {
        state.cardAutoPayments = cardAuto.autoPayments.payments
        val monthlyPayment =
            cardAuto.autoPayments.payments.find { it.type == AutoPaymentType.MONTHLY }
        state.monthlyEnabled = monthlyPayment != null
        val lowPayment =
            cardAuto.autoPayments.payments.find { it.type == AutoPaymentType.LOW_BALANCE }
        state.lowPriceEnabled = lowPayment != null
        val currency = resourceManager.getStringApp(R.string.ruble)
        val lowBalanceMethod = AutoPaymentMethod(
            name = resourceManager.getStringApp(R.string.autopayment_low_balance_title),
            isEnabled = state.lowPriceEnabled ?: false,
            inputs = listOf(
                Input(
                    name = R.string.autopayment_input_amount_title,
                    description = R.string.autopayment_input_amount_desc,
                    currentValue = lowPayment?.lowBalanceAmount.let { it ?: 1000 }.toString(),
                    currency = currency
                ),

                com.norretra.next.presentation.payment.autopayment.LowBalanceInput(
                    currentValue = lowPayment?.limit.let { it ?: 100 }.toString(),
                    currency = currency
                )
            )
        )

        val monthlyMethod = AutoPaymentMethod(
            name = resourceManager.getStringApp(R.string.payment_auto_monthly),
            isEnabled = state.monthlyEnabled ?: false,
            inputs = listOf(
                com.norretra.next.presentation.payment.autopayment.Input(
                    name = R.string.autopayment_input_amount_title,
                    description = R.string.autopayment_input_amount_desc,
                    currentValue = monthlyPayment?.amount.let { it ?: 100 }.toString(),
                    currency = currency
                ),

                com.norretra.next.presentation.payment.autopayment.DateInput(
                    currentValue = monthlyPayment?.day.let { it ?: 10 }.toString()
                )
            )
        )

        // Null when no card is marked default; the low-balance and remove messages then show no
        // bank name.
        val defaultCardAuto = cardAuto.cards.find { it.default }
        return state.copy(
            autoPaymentState = Resource.Success(
                Triple(
                    monthlyMethod,
                    lowBalanceMethod,
                    defaultCardAuto
                )
            )
        )
    }

    /**
     * Sets each toggle to whether the server's last list holds that type. Because isRestoringState
     * is set, every enabled type is then sent as an add rather than an update.
     */
    fun restoreAutoPayment() {
        state.lowPriceEnabled =
            state.cardAutoPayments?.find { it.type == AutoPaymentType.LOW_BALANCE } != null
        state.monthlyEnabled =
            state.cardAutoPayments?.find { it.type == AutoPaymentType.MONTHLY } != null
        state.isRestoringState = true
        saveAutoPayment()
    }
}
