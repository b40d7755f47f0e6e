/*
 * Watches the four card-entry fields and checks each complete entry, showing any error as a toast.
 * When an entry passes, it shows a success toast and navigates back. subscribeOnFields combines
 * the field streams into AddCardData, drops incomplete entries, waits for a pause in typing and
 * runs validateCard. While this happens, the card number's leading digits update the card type in
 * the view state. onEnterClick runs the same validation on demand for the current field values.
 */
package com.norretra.next.presentation.payment.addcard

import com.norretra.next.R
import com.norretra.next.data.creditcard.CreditCardRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.AddCardScreen
import com.norretra.next.presentation.common.getStringApp
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import me.aartikov.alligator.AndroidNavigator
import android.widget.Toast
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddCardViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val creditCardRepo: CreditCardRepo
) : BaseViewModel<AddCardViewState>(AddCardViewState()) {

    init {
        getArg<AddCardScreen> {
        }
    }

    fun subscribeOnFields(
        cardNumberFlowable: Flowable<CharSequence>,
        holderNameFlowable: Flowable<CharSequence>,
        expiresDateFlowable: Flowable<CharSequence>,
        cardCvvFlowable: Flowable<CharSequence>
    ) {
        // combineLatest emits only after every field has emitted at least once, then on each
        // change. All whitespace is removed from the number, and an expiry of 0 marks an unparsed
        // date. Entries then pass the completeness filter and a 500 ms debounce, so only the last
        // value after a typing pause gets validated.
        Flowables.combineLatest(cardNumberFlowable.doOnNext(::solveCardType), holderNameFlowable, expiresDateFlowable, cardCvvFlowable)
        { cardNumber, holderName, expDate, cardCvv ->
            AddCardData(cardNumber.replace("\\s".toRegex(), ""), holderName.toString(), convertToUnixTime(expDate.toString()), cardCvv.toString())
        }
            .filter { it.expiresDate > 0 && it.holderName.isNotEmpty() && it.cvv.length == 3 }
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { data ->
                val errorMsg = validateCard(
                    data.cardNumber,
                    data.holderName.trim(),
                    data.expiresDate,
                    data.cvv
                )
                errorMsg?.let {
                    // The toast is run through uiActions against the hosting fragment's activity.
                    uiActions.execute { fragment ->
                        Toast.makeText(fragment.requireActivity(), errorMsg, Toast.LENGTH_SHORT).show()
                    }
                }
                // Only entries with no error message reach subscribe.
                return@filter (errorMsg == null)
            }
            .subscribe {
                // The success toast is queued before goBack inside the same navigate block.
                navigate {
                    uiActions.execute { fragment ->
                        Toast.makeText(fragment.requireActivity(), R.string.card_added_success, Toast.LENGTH_SHORT).show()
                    }
                    goBack()
                }
            }.addTo(disposable)
    }

    /**
     * Expects "MM/YY". The year gets "20" prepended, so "00" becomes 2000, fails the > 2000 check
     * and yields 0, as does an empty string. Calendar months are zero-based, so a month of 7 is
     * set as index 6, day 1, 00:00 local time.
     */
    private fun convertToUnixTime(expiresDate: String): Long {
        if (expiresDate.isNotEmpty()) {
            val month = expiresDate.substringBefore("/").trim().toInt()
            val year = "20" + expiresDate.substringAfter("/").trim()
            if (year.toInt() > 2000) {
                val calendar = Calendar.getInstance()
                calendar.set(year.toInt(), month - 1, 1, 0, 0)
                val time = calendar.time

                return time.time
            } else {
                return 0L
            }
        } else {
            return 0
        }
    }

    private fun isCardExpired(expDate: Long): Boolean {
        // Compares against the current system time in epoch milliseconds.
        return expDate < Date().time
    }

    /**
     * For prefix 5, two digits decide the type: 50 and 56–58 give MAESTRO, and any other 5x gives
     * MASTERCARD. For example, "57" gives MAESTRO and "52" gives MASTERCARD, while a lone "5"
     * shows MAESTRO until the second digit arrives.
     */
    private fun solveCardType(it: CharSequence) {
        val type = when {
            it.isEmpty() -> CardType.NONE
            it.first() == '4' -> CardType.VISA
            it.first() == '6' -> CardType.MAESTRO
            it.first() == '2' -> CardType.MIR
            it.first() == '5' -> {
                if (it.length == 1) {
                    CardType.MAESTRO
                } else {
                    val code = it.subSequence(0, 2).toString().toInt()
                    when {
                        code == 50 -> CardType.MAESTRO
                        code in 56..58 -> CardType.MAESTRO
                        code in 51..55 -> CardType.MASTERCARD
                        else -> CardType.MASTERCARD
                    }
                }
            }
            else -> CardType.NONE
        }
        // The state is updated only when the type changes, so typing more digits with the same
        // prefix emits no identical state.
        if (state.cardType != type) {
            updateState {
                state.copy(cardType = type)
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failing message is returned, or null if every
     * check passes.
     */
    private fun validateCard(cardNumber: String, cardHolderName: String, expDate: Long, cardCvv: String): String? {
        return if (cardNumber.length < 13) {
            getStringApp(R.string.wrong_card_number_error)
        } else if (cardHolderName.split(" ").size != 2) {
            getStringApp(R.string.wrong_card_name_error)
        } else if (cardCvv.length < 3) {
            getStringApp(R.string.wrong_card_cvv_error)
        } else if (isCardExpired(expDate)) {
            getStringApp(R.string.card_expired_error)
        } else {
            null
        }
    }

    /**
     * Strips every non-digit from the number, unlike the stream, which strips only whitespace,
     * then toasts any error. A valid entry produces no action here.
     */
    fun onEnterClick(cardNumber: String, holderName: String, expDate: String, cardCvv: String) {
        val errorMsg = validateCard(cardNumber.replace("[^0-9]+".toRegex(), ""), holderName.trim(), convertToUnixTime(expDate), cardCvv)
        errorMsg?.let {
            uiActions.execute { fragment ->
                Toast.makeText(fragment.requireActivity(), errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
