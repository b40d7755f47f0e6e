/*
 * Backs the payment-card screen: it loads saved cards and auto-payment settings from the card
 * repository into view state. It turns user actions into repository calls that make a card
 * default, remove or add a card, or pay a typed amount. The constructor launches initSubscriptions
 * and a reload. It then reads the screen argument to choose the back action, or, for
 * PaymentCardScreen, loads the active tariff and the balance before handing the screen to
 * ScreenHandler. The tariff and balance filled there are later read by createPayment's error path.
 * Each card change ends in refresh(), so the state comes from a new reload rather than a local
 * edit.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.util.Base64
import com.norretra.next.R
import com.norretra.next.data.CardAutoEntity
import com.norretra.next.data.TariffEntity
import com.norretra.next.data.creditcard.CreditCardRepo
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.environment.GlobalPushListener
import com.norretra.next.framework.ioToMain
import com.norretra.next.framework.toPrice
import com.norretra.next.framework.subBy
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.BaseScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.common.ResourcesManager
import com.google.android.gms.wallet.PaymentData
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class PaymentCardViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    internal val creditCardRepo: CreditCardRepo,
    internal val dashRepo: DashboardRepo,
    internal val tariffRepo: TariffServiceRepo,
    internal val globalPushListener: GlobalPushListener,
    internal val resourceManager: ResourcesManager
) : BaseViewModel<PaymentCardViewState>(PaymentCardViewState()) {

    /**
     * Active tariff; null until the PaymentCardScreen load in init finishes, or when no tariff is
     * active.
     */
    internal var tariffEntity: TariffEntity? = null

    /**
     * Set from the screen argument in init; it stays a no-op for any other argument type.
     */
    var onBackAction: () -> Unit = {}

    /**
     * Dashboard balance from the PaymentCardScreen load; a balance that toPrice cannot parse gives
     * 0, which createPayment does not count as negative.
     */
    var balance: Float = 0F

    init {
        init()
        getArg<BaseScreen> {
            //возвращаем на страницу, откуда мы вызвали экран карт
            when (it) {
                // Its pricing reads the active tariff and the balance, so both are loaded first.
                is PaymentCardScreen -> tariffRepo.reload().zipWith(dashRepo.reload())
                    .subscribeBy(::onError) { (tariffs, dash) ->
                        tariffEntity = tariffs.tariffEntity.firstOrNull { tariff -> tariff.active }
                        balance = dash.dashboard.balance.toPrice() ?: 0f
                        ScreenHandler(this@PaymentCardViewModel)(it)
                    }.addTo(disposable)
                is PaymentSourceFromDashboard -> onBackAction = {
                    //go back to dashboard from add card/payment form
                    navigate(paymentCardOKExitRoute())
                }
                is PaymentSourceFromPersonalAccount -> onBackAction = {
                    //go back to PA from add card/payment form
                    navigate(paymentCardFromPARoute(it.accountId))
                }
                is PaymentSourceFromPayment -> onBackAction = {
                    //go back to another payment card form
                    navigate(paymentCardFromPaymentRoute())
                }
            }
        }
    }

    private fun init(): Job = launch { initSubscriptions(); refresh() }

    fun refresh() {
        // Errors from the reload go to onError, which leaves the screen on an IOException when no
        // card data has been received yet.
        sub(creditCardRepo.reload(), ::onError)
    }

    /**
     * Builds view state from the repository entity. Cards without extId are dropped, and the rest
     * are ordered default first, because compareBy on !default sorts false ahead of true: [A,
     * B(default)] becomes [B, A]. An empty auto-payment list becomes Resource.Empty, and a missing
     * description becomes an empty message.
     */
    fun map(entity: CardAutoEntity): PaymentCardViewState  {
        val cardsWithExtId = entity.cards.sortedWith(compareBy { !it.default })
            .filter { it.extId != null }
            .map {
                CardData(
                    token = it.token,
                    extId = it.extId!!,
                    paymentSystem = it.paymentSystem,
                    default = it.default,
                    bank = it.bank
                )
            }

        val autoPaymentDetails = entity.autoPayments.payments.map {
            AutoPaymentData(
                type = it.type,
                amount = it.amount,
                day = it.day,
                lowBalanceAmount = it.lowBalanceAmount,
                limit = it.limit
            )
        }

        return state.copy(
            data = Resource.Success(cardsWithExtId),
            autoPaymentData = if(autoPaymentDetails.isNotEmpty()) Resource.Success(autoPaymentDetails) else Resource.Empty,
            autoPaymentMessage = Resource.Success(entity.autoPayments.description ?: "")
        )
    }

    /**
     * Every error is reported. An IOException also leaves the screen when the card subject has
     * never emitted, since there is then no list to show.
     */
    internal fun onError(throwable: Throwable) {
        handleError(throwable)
        if (throwable is IOException && !creditCardRepo.subject.hasValue()) {
            navigate(paymentCardOKExitRoute())
        }
    }

    /**
     * When an auto-payment message is present, the user confirms it in a dialog before the default
     * changes; an empty message switches the default at once.
     */
    fun makeCardDefault(cardData: CardData) {
        //заменятор авто-платежки
        state.autoPaymentMessage.map { message ->
            if (message is String && message.isNotEmpty()) {
                uiActions.execute { (it as PaymentCardFragment).showAcceptDialog(message, cardData) }
            } else {
                switchDefaultState(cardData)
            }
        }
    }

    fun switchDefaultState(cardData: CardData) {
        // Flips the card's state in the loaded list; the repo is given this value, and the list is
        // reloaded afterwards.
        cardData.default = !isDefault(cardData)
        creditCardRepo.updateCard(cardData)
            .subscribeBy(::onError) { refresh() }
    }

    /**
     * A default card is removed only when it is the last card; with two or more cards the removal
     * is refused with a message, since the remaining cards would have no default.
     */
    fun removeCard(cardData: CardData) {
        if (isDefault(cardData)) {
            state.data.map { cards ->
                if (cards.size > 1) {
                    uiActions.execute(deletionRejectedMessage())
                } else {
                    removeCardRequest(cardData)
                }
            }
        } else {
            removeCardRequest(cardData)
        }
    }

    internal fun removeCardRequest(cardData: CardData) {
        creditCardRepo.removeCard(cardData.extId)
            .subscribeBy(::onError) { refresh() }
    }

    /**
     * The progress indicator shows on subscribe, AddCardAction runs after success or error, and
     * the created result is opened through AddCardWebNavigation.
     */
    fun addCard() {
        creditCardRepo.createCard()
            .doOnSubscribe { uiActions.execute(ShowAddCardProgress) }
            .doFinally(AddCardAction(this))
            .subscribeBy(
                onError = ::onError,
                onSuccess = { navigate(AddCardWebNavigation(it)) }
            ).addTo(disposable)
    }

    /**
     * The card comes from snapPosition when it is not -1 and lies inside the list; otherwise it is
     * the first default card. For example, snapPosition 2 with 3 cards picks the third card. With
     * shouldPayFromDefaultCard false, or no card found, extId is null.
     */
    fun payClicked(price: String, shouldPayFromDefaultCard: Boolean = true, snapPosition: Int) {
        val cleanPrice = cleanPrice(price)
        if (isValidPrice(cleanPrice)) {
            state.data.map { data ->
                val defaultCard = if (snapPosition != -1 && snapPosition < data.size) {
                    data[snapPosition]
                } else {
                    data.firstOrNull { it.default }
                }
                createPayment(
                    cleanPrice!!, if (shouldPayFromDefaultCard && defaultCard != null) {
                        defaultCard.extId
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * Accepts amounts from 100 to 15000 inclusive. Null or 0 shows the enter-an-amount toast, and
     * any other value outside the range shows the range toast.
     */
    fun isValidPrice(priceInt: Int?): Boolean {
        return if (priceInt == null || priceInt == 0) {
            uiActions.execute(inputSumPaymentToast)
            false
        } else if (priceInt < 100 || priceInt > 15000) {
            uiActions.execute(sumRangeErrorToast)
            false
        } else {
            true
        }
    }

    /**
     * Keeps only digits, so "1 500" gives 1500. A string with no digits, or with more digits than
     * an Int holds, gives null.
     */
    fun cleanPrice(price: String): Int? = price.replace("[^0-9]+".toRegex(), "").toIntOrNull()

    /**
     * On error, a failed payment from a card, or a failed manual payment while the balance is
     * negative, is sent to the payment form with the same amount; other errors are only reported.
     * On success, the returned url goes to the global push listener when it asks for web views;
     * otherwise a snack is shown and the screen is left.
     */
    fun createPayment(priceInt: Int, extId: String?) {
        creditCardRepo.createPayment(priceInt, extId)
            .doOnSubscribe { uiActions.execute(ShowPaymentProgress) }
            .doFinally(CreatePaymentAction(this))
            .subscribeBy(
                onError = {
                    when {
                        !extId.isNullOrEmpty() -> { //автоплатеж вернул ошибку - нужно перейти в форму платежа
                            uiActions.execute(operationRejectedMessage())
                            uiActions.execute(autoPaymentWarningMessage())
                            resolveMessageAndPrice(priceInt, resourceManager.getStringApp(R.string.auto_billing_mode_error))
                        }
                        // Needs the active tariff loaded by init(); the balance is the dashboard one.
                        tariffEntity != null && balance < 0 -> { //вручную вызываемый платеж вернул ошибку при отрицательном балансе - нужно перейти в форму платежа
                            uiActions.execute(operationRejectedMessage())
                            resolveMessageAndPrice(priceInt, resourceManager.getStringApp(R.string.connection_suspended))
                        }
                        else -> {
                            handleError(it)
                        }
                    }
                },
                onSuccess = {
                    if (globalPushListener.showOpenWebViewLiveData) {
                        globalPushListener.openWebViewLiveData.value = it.url
                    } else {
                        uiActions.execute(paymentSuccessSnack())
                        navigate(paymentCardOKExitRoute())
                    }
                }
            ).addTo(disposable)
    }

    /**
     *  rerouting user from error to payment form
     */
    fun resolveMessageAndPrice(
        price: Int,
        message: String
    ) {
        // Runs on the main dispatcher: the message shows first, then after 2000 ms the payment
        // form opens with the same price.
        launch(Dispatchers.Main) {
            uiActions.execute(failedPaymentActivationMessage(message))
            delay(2000)
            navigate(onCreatePaymentErrorRoute(price))
        }
    }

    /**
     * Reads the current list without subscribing; stays false unless the map block runs and finds
     * a default card.
     */
    fun checkDefaultCards(): Boolean {
        var hasDefaultCard = false
        state.data.map { cardDataList -> hasDefaultCard = cardDataList.any { it.default } }
        return hasDefaultCard
    }

    /**
     * Looks the card up by extId in the current list instead of reading the passed object's flag,
     * which switchDefaultState changes; gives false when the card is not found.
     */
    fun isDefault(card: CardData): Boolean {
        var isDefault = false
        state.data.map { cardDataList -> isDefault = cardDataList.firstOrNull { it.extId == card.extId }?.default ?: false }
        return isDefault
    }

    /**
     * Auto-payments need a default card, so without one a toast is shown instead of navigating.
     */
    fun openAutoPaymentsScreen() {
        if (checkDefaultCards()) {
            navigate(openAutoPayments)
        } else {
            uiActions.execute(ShowAutoPaymentsToast)
        }
    }

    /**
     * Only results that carry a token are sent. The token string is UTF-8 encoded and Base64
     * wrapped, and the displayed price string is parsed again to an integer.
     */
    private fun onGooglePaySucceed(paymentData: PaymentData, price: String) {
        val string = paymentData.paymentMethodToken?.token
        if (string != null) {
            val token = string.toByteArray(Charsets.UTF_8)
            val encodedToken = Base64.encodeToString(token, Base64.DEFAULT)
            val priceInt = cleanPrice(price)!!
            sendGoogleData(priceInt, encodedToken, paymentData, price)
        }
    }

    private fun sendGoogleData(price: Int, token: String, paymentData: PaymentData, formattedPrice: String) {
        // On success the screen is left the same way as after a successful card payment; errors go
        // to onError.
        creditCardRepo.postGooglePayToken(price, token)
            .ioToMain()
            .subscribe({
                navigate(paymentCardOKExitRoute())
            }, ::onError)
            .addTo(disposable)
    }


    /**
     * Each PaymentData pushed into the channel is paid with the price held in state at that
     * moment, so currentPrice must be set before the Google Pay result arrives.
     */
    fun observeGPayStatus(gPayResultChannel: PublishSubject<PaymentData>) {
        gPayResultChannel.subBy {
            onGooglePaySucceed(it, state.currentPrice)
        }.addTo(disposable)
    }
}
