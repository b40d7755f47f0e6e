/*
 * Runs a multi-step application form: an optional phone step with a confirmation code, then name,
 * delivery address and delivery time screens, and finally a request that fills the application and
 * navigates to a status screen. The screens live in screenStates, currentScreenStatePosition
 * indexes into them, and every updateState publishes the screen at that index as the view state.
 * switchToNextStep checks the current screen's inputs, runs the phone-code exchange through
 * flowPromoRepo, and checks the address against availableCities and availableStreets before it
 * advances the index. While the user types in the address fields, onAutoCompletableChange calls
 * verifyAddress, which refreshes availableStreets and emits hint actions. validateDataAndSend
 * gathers every screen, found by type, into a JoinApplication.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import androidx.lifecycle.MutableLiveData
import com.norretra.next.R
import com.norretra.next.data.ApiErrors
import com.norretra.next.data.CityRest
import com.norretra.next.data.Delivery
import com.norretra.next.data.GeoStreet
import com.norretra.next.data.JoinApplication
import com.norretra.next.data.flowpromo.FlowPromoRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.ioToMain
import com.norretra.next.presentation.SendApplicationScreen
import com.norretra.next.presentation.common.getStringApp
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

/**
 * The state type is SendApplicationViewState. The init block reads the SendApplicationScreen
 * argument before the first screen is published, so its withPhone flag decides whether index 0 is
 * the phone step or the name step.
 */
class SendApplicationViewModel @Inject constructor(
    uiActions: UiActionsLive,
    navigator: AndroidNavigator,
    internal val flowPromoRepo: FlowPromoRepo
) :
    BaseViewModel<SendApplicationViewState>(SendApplicationViewState()) {

    /**
     * Countdown subscription. This file only disposes it: sendPasscode does so on success, and
     * switchToPreviousStep does so on the first screen.
     */
    var countDownDisposable: Disposable? = null
    /**
     * Keeps one address lookup at a time. verifyAddress disposes the previous subscription before
     * it stores the new one, so an older response cannot emit hints after newer input.
     */
    private var addressDisposable: Disposable? = null

    override val uiActions: UiActionsLive = uiActions
    override val navigator: AndroidNavigator = navigator

    /**
     * Last text seen by onAutoCompletableChange. An identical repeat is ignored. The value is
     * shared by all inputs, so moving to another field that holds the same text also skips the
     * lookup.
     */
    private var previousRequest: String? = null

    /**
     * Not assigned in this file. While it is empty, validateAddress rejects every city and
     * onAutoCompletableChange shows no city hint. Cities are matched by exact name for validation
     * and by prefix for hints.
     */
    internal var availableCities = listOf<CityRest>()

    /**
     * Records from the latest verifyAddress response. Each response replaces the whole list, and
     * validateAddress reads it to check the house and housing.
     */
    internal var availableStreets = listOf<GeoStreet>()

    /**
     * Index of the displayed screen, starting at 0. It is read with !! everywhere, so it must
     * never be set to null.
     */
    var currentScreenStatePosition: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Screens in display order. init may insert phoneState at index 0, which shifts every later
     * index by one. Most code finds screens by type, but sendPasscode reads index 0 directly. The
     * address inputs must stay in the order city, street, house, flat, housing, because the code
     * reads them by position 0 to 4. Last name and name need at least one Cyrillic letter and only
     * Cyrillic letters. Patronymic may be empty.
     */
    private var screenStates = arrayListOf(
        ScreenState(
            type = ScreenStateType.NAME,
            currentScreenTitle = R.string.phone_owner,
            inputs = listOf(
                Input(
                    "lastname",
                    hint = R.string.fields_lastname,
                    minLength = 1,
                    validationRegex = "[а-яА-ЯёЁ]+"
                ),
                Input(
                    "name",
                    hint = R.string.fields_name,
                    minLength = 1,
                    validationRegex = "[а-яА-ЯёЁ]+"
                ),
                Input(
                    "patronymic",
                    mayBeEmpty = true,
                    hint = R.string.fields_patronymic
                )
            ),
            nextScreenText = R.string.to_delivery_info,
            titleVisible = false,
            gradientContainerDrawable = R.drawable.sms_enter_copy_7
        ),
        ScreenState(
            type = ScreenStateType.ADDRESS,
            currentScreenTitle = R.string.delivery_address,
            previousScreenTitle = R.string.phone_owner,
            inputs = listOf(
                Input(
                    "city",
                    hint = R.string.fields_city,
                    autoCompletable = true,
                    validationRegex = "[а-яА-ЯёЁ\\-\\s]+"
                ),
                Input(
                    "street",
                    hint = R.string.fields_street,
                    autoCompletable = true,
                    validationRegex = "[а-яА-ЯёЁ\\-\\s]+"
                ),
                Input(
                    "house",
                    hint = R.string.fields_house,
                    isSmallField = true,
                    maxLength = 4,
                    minLength = 1,
                    validationRegex = "^[1-9]{1}.*\$",
                    autoCompletable = true
                ),
                Input(
                    "flat",
                    inputType = 2,
                    hint = R.string.fields_flat,
                    isSmallField = true,
                    mayBeEmpty = true,
                    maxLength = 4,
                    minLength = 1,
                    validationRegex = "^[1-9]{1}.*\$"
                ),
                Input(
                    "housing",
                    hint = R.string.fields_housing,
                    isSmallField = true,
                    mayBeEmpty = true,
                    maxLength = 4,
                    minLength = 1,
                    autoCompletable = true
                )
            ),
            nextScreenText = R.string.to_delivery_time
        ),
        ScreenState(
            type = ScreenStateType.TIME,
            currentScreenTitle = R.string.delivery_time,
            previousScreenTitle = R.string.delivery_address,
            inputs = listOf(
                Input(
                    "date",
                    inputType = 0,
                    isEditable = false,
                    hint = R.string.fields_date
                ),
                Input(
                    "time",
                    inputType = 0,
                    isEditable = false,
                    hint = R.string.fields_time
                )
            ),
            hintMessage = R.string.delivery_time_message,
            nextScreenText = R.string.to_delivery_time
        )
    )

    /**
     * Phone step, added only when the screen argument has withPhone set. Its single input holds 11
     * digits behind a +7 prefix. It must match one or more of +7, 7 or 8 followed by exactly ten
     * digits.
     */
    val phoneState = ScreenState(
        type = ScreenStateType.PHONE,
        currentScreenTitle = R.string.apply_phone_hint,
        inputs = listOf(
            Input(
                "phone",
                inputType = 3,
                isPhoneMaskEnabled = true,
                maxLength = 11,
                minLength = 11,
                prefixPhone = "+7",
                autoCloseKeyboardWhen = 18,
                validationRegex = "^((\\+7|7|8)+([0-9]){10})\$"
            )
        ),
        nextScreenText = R.string.to_personal_info,
        titleVisible = false,
        gradientContainerDrawable = R.drawable.sms_enter_copy_6
    )

    init {
        // The phone screen is inserted before init and updateState run, so when withPhone is true
        // the first published screen is the phone step.
        getArg<SendApplicationScreen> {
            if (withPhone) {
                screenStates.add(0, phoneState)
                // Gives the name screen the phone step's title as its back title.
                val screenState = screenStates.first { it.type == ScreenStateType.NAME }
                screenState.previousScreenTitle = R.string.apply_phone_hint
            }
            init()
            updateState()
        }
    }

    /**
     * Launches in this class's own coroutine scope. The setup work is in
     * SendApplicationViewModelInit, which receives this view model and the coroutine scope.
     */
    private fun init() = launch { SendApplicationViewModelInit(this@SendApplicationViewModel).run(this) }

    /**
     * Makes two passes over the current screen's inputs. The first marks every invalid field so
     * all of them show errors together. The second stops at the first failure and runs the phone
     * and address checks.
     */
    fun switchToNextStep() {
        screenStates[currentScreenStatePosition.value!!].inputs.forEach { input ->
            input.apply {
                isError = !isValidField()
            }
        }
        // Publishes the error flags before any early return below, so the marks appear even when
        // the step does not advance.
        updateState()
        // Inputs are checked in list order and only the first invalid one raises
        // ShowInputErrorToast; the position advances only if every input passes and none of the
        // branches below returns.
        screenStates[currentScreenStatePosition.value!!].inputs.forEach { input ->
            if (!input.isValidField()) {
                uiActions.execute(ShowInputErrorToast(input))
                return
            } else {
                if (input.name == "phone") {
                    // Both sides are compared as digits only, e.g. "+7 (912) 345-67-89" against a
                    // stored "79123456789" counts as equal. A different number clears
                    // codeVerified, so editing the phone forces a new code.
                    if (cleanPhone(input.currentState) != Prefs.User.phone) {
                        state.codeVerified = false
                    }
                    // Only a verified code lets the phone step advance; otherwise a code is
                    // requested if none is pending, and the step stays in place until
                    // sendPasscode succeeds and calls this method again.
                    if (!state.codeVerified) {
                        if (!state.passCodeVisible) {
                            validatePhoneAndSend(input.currentState)
                        }
                        return
                    }
                }
            }
            // On screens other than address this returns true at once. On the address screen any
            // failure returns before the position changes.
            if (!validateAddress()) {
                return
            }
        }
        // Reached only when every input passed. The next screen is then published.
        currentScreenStatePosition.value = currentScreenStatePosition.value!! + 1
        updateState()
    }

    /**
     * Returns true on any screen but address. On the address screen it needs, in turn: an exact
     * city match; then, if street and house are filled, a record whose house matches ignoring
     * case; then, if housing is filled, a record with exactly that housing. Each failure emits a
     * toast or a suggestion action and returns false.
     */
    private fun validateAddress(): Boolean {
        if (screenStates[currentScreenStatePosition.value!!].type != ScreenStateType.ADDRESS) {
            return true
        }
        // With no street records held, a street lookup is started from the current street input so
        // later checks have data. The checks below read availableStreets as it stands at this
        // point.
        if (availableStreets.isEmpty()) {
            val currentInput = screenStates[currentScreenStatePosition.value!!].inputs[1]
            verifyAddress(currentInput)
        }
        val addressScreen = screenStates[currentScreenStatePosition.value!!]
        addressScreen.apply {
            val currentCity = inputs[0].currentState
            val street = inputs[1].currentState
            val house = inputs[2].currentState
            val housing = inputs[4].currentState
            availableCities.firstOrNull { it.name == currentCity }
                ?: run {
                    uiActions.execute(ShowWrongCityToast)
                    return false
                }
            if (street.isNotEmpty() && house.isNotEmpty()) {
                // Matches only on house, across whatever records the last lookup returned, e.g.
                // house "12a" matches a record with "12A".
                availableStreets.firstOrNull { it.house.equals(house, true) }
                    ?: run {
                        suggestStreet(street, currentCity, addressScreen)
                        return false
                    }
            }
            if (housing.isNotEmpty()) {
                // Housing is compared exactly, including case.
                availableStreets.firstOrNull { it.housing == housing }
                    ?: run {
                        // Looks for a record with the same house, a street that contains the typed
                        // text, and some housing. That record is offered through
                        // AcceptAddressDialog in place of the typed housing.
                        val realHousing =
                            availableStreets.firstOrNull {
                                it.house != null && it.house.equals(
                                    house,
                                    true
                                ) && it.street.contains(street) && it.housing != null
                            }
                        if (realHousing != null) {
                            uiActions.execute(
                                AcceptAddressDialog(
                                    this@SendApplicationViewModel,
                                    currentCity,
                                    realHousing,
                                    this@apply
                                )
                            )
                        } else {
                            // Only this housing path passes shouldReplace as true.
                            suggestStreet(street, currentCity, addressScreen, true)
                        }
                        return false
                    }
            }
        }
        return true
    }

    /**
     * Offers the first held record whose street contains the typed text and which has a house. If
     * none does, it shows ShowAddressNotFoundToast. The match is a case-sensitive substring check,
     * so an empty street text matches the first record that has a house.
     */
    private fun suggestStreet(
        street: String,
        city: String,
        addressScreenState: ScreenState,
        shouldReplace: Boolean = false
    ) {
        availableStreets.firstOrNull { geoStreet -> geoStreet.street.contains(street) && geoStreet.house != null }
            ?.let {
                uiActions.execute(
                    SuggestStreetAction(
                        this@SendApplicationViewModel,
                        it,
                        city,
                        addressScreenState,
                        shouldReplace
                    )
                )
            } ?: uiActions.execute(ShowAddressNotFoundToast)
    }

    /**
     * Requests a confirmation code for the phone. PhoneAttemptConsumer handles success and
     * PhoneErrorConsumer handles errors.
     */
    fun validatePhoneAndSend(phone: String) {
        cleanPhone(phone).let {
            // After stripping non-digits the number must be exactly 11 digits, e.g. "+7 (912)
            // 345-67-89" gives "79123456789". The original text and the cleaned digits are both
            // handed to PhoneAttemptConsumer.
            if (it.length == 11) {
                // Hides the resend control before the request is made.
                state.sendAgainVisible = false
                flowPromoRepo
                    .sendCodeAuth(it)
                    .subscribe(PhoneAttemptConsumer(this, phone, it), PhoneErrorConsumer(this))
                    .addTo(disposable)
            } else {
                // Numbers that do not have exactly 11 digits after cleaning never reach the
                // repository.
                showSystemMessage(getStringApp(R.string.phone_wrong_format_error))
            }
        }
    }

    /**
     * Keeps only the digits 0-9, e.g. "8 (912) 345" gives "8912345". The same regex is written
     * inline in sendPasscode and validateDataAndSend.
     */
    fun cleanPhone(phone: String): String {
        return phone.replace("[^0-9]+".toRegex(), "")
    }

    /**
     * Verifies the entered code against the digits of the first screen's first input. On success
     * it stops the countdown, clears the code UI and calls switchToNextStep again. That call
     * passes the phone check because codeVerified is now true. Errors go to handleError.
     */
    fun sendPasscode(pass: CharSequence) {
        flowPromoRepo
            .verifyPhone(
                phone = screenStates[0].inputs[0].currentState.replace("[^0-9]+".toRegex(), ""),
                passCode = pass.toString()
            )
            .ioToMain()
            .subscribe({
                countDownDisposable?.dispose()
                state.codeVerified = true
                state.countDown = Resource.Empty
                state.hintText = ""
                state.countDownTextVisible = false
                state.passCodeVisible = false
                switchToNextStep()
            }, this::handleError)
            .addTo(disposable)
    }

    /**
     * Always returns true. On a later screen it only steps back and leaves codeVerified as it is.
     * On the first screen it stays in place but resets the code state and the countdown, so a new
     * code has to be requested.
     */
    fun switchToPreviousStep(): Boolean {
        if (currentScreenStatePosition.value != 0) {
            currentScreenStatePosition.value = currentScreenStatePosition.value!! - 1
            updateState()
        } else {
            countDownDisposable?.dispose()
            state.codeVerified = false
            state.countDown = Resource.Empty
            state.hintText = ""
            state.countDownTextVisible = false
            state.passCodeVisible = false
            updateState()
        }
        return true
    }

    /**
     * Final submit. It repeats the per-field check on the current screen, then builds the request
     * from every screen, found by type.
     */
    fun validateDataAndSend() {
        screenStates[currentScreenStatePosition.value!!].inputs.forEach { input ->
            input.isError = !input.isValidField()
        }
        updateState()
        // On any screen but address this returns true at once without emitting anything.
        validateAddress()
        screenStates[currentScreenStatePosition.value!!].inputs.forEach { input ->
            if (!input.isValidField()) {
                uiActions.execute(ShowInputErrorToast(input))
                return
            }
        }
        // Uses the digits of the phone screen's input, or the stored user phone when no phone
        // screen exists.
        val phone = screenStates.firstOrNull { it.type == ScreenStateType.PHONE }?.let {
            it.inputs[0].currentState.replace("[^0-9]+".toRegex(), "")
        } ?: run { Prefs.User.phone }
        // Joins the name inputs in list order, each followed by a space. An empty patronymic only
        // adds trailing spaces, which trim removes, e.g. "A", "B", "" gives "A B".
        val shortName = buildString {
            screenStates.first { it.type == ScreenStateType.NAME }.inputs.forEach {
                append("${it.currentState} ")
            }
        }.trim()
        val timeScreenState = screenStates.first { it.type == ScreenStateType.TIME }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The date input's currentHint holds epoch milliseconds as text. SimpleDateFormat formats
        // that number as yyyy-MM-dd in the default time zone. A hint that is not a number makes
        // toLong throw.
        val dateValue = timeScreenState.inputs[0].currentHint.toLong()
        val date = dateFormat.format(dateValue)
        // The time text is split on " - ", e.g. "10:00 - 14:00" with date "2020-01-02" gives
        // "2020-01-02T10:00" and "2020-01-02T14:00". Text without that separator makes
        // hintsValues[1] throw.
        val hintsValues = timeScreenState.inputs[1].currentState.split(" - ")
        val startDateTime = "${date}T${hintsValues[0]}"
        val endDateTime = "${date}T${hintsValues[1]}"
        
        val addressState = screenStates.first { it.type == ScreenStateType.ADDRESS }
        val city = addressState.inputs[0].currentState
        val street = addressState.inputs[1].currentState
        val house = addressState.inputs[2].currentState
        val housing = addressState.inputs[4].currentState
        val flat = addressState.inputs[3].currentState
        // The time input's currentHint holds the delivery period as an integer string. toInt
        // throws if it is not one.
        val deliveryPeriod = screenStates.first { it.type == ScreenStateType.TIME }
            .let { it.inputs[1].currentHint.toInt() }
        // Delivery takes housing before flat, which is why inputs 4 and 3 are read in that order
        // above.
        val delivery = Delivery(
            city,
            street,
            house,
            housing,
            flat,
            date,
            deliveryPeriod
        )

        val application = JoinApplication(shortName, delivery)

        // On completion it navigates to the status screen. It passes the phone text as typed, not
        // stripped, or the stored phone when no phone screen exists. Errors go to handleError
        // through onError.
        flowPromoRepo.fillApplication(phone, application)
            .subscribeBy(
                onError = ::onError,
                onComplete = {
                    navigate(
                        ResetToStatusScreen(
                            screenStates.firstOrNull { it.type == ScreenStateType.PHONE }
                                ?.inputs?.get(0)?.currentState ?: Prefs.User.phone
                        )
                    )
                }
            )
            .addTo(disposable)
    }

    private fun onError(thr: Throwable) {
        handleError(thr)
    }

    /**
     * Republishes the screen at the current index from the shared, mutable screenStates objects,
     * so any input edits made in place show up with it.
     */
    fun updateState() {
        updateState {
            // errorMsg is cleared on every ordinary state update, so a shown error lasts only
            // until the next one.
            state.copy(
                currentScreenState = Resource.Success(screenStates[currentScreenStatePosition.value!!]),
                errorMsg = ""
            )
        }
    }

    /**
     * Ignores a repeat of the last text, then acts by field. Street starts a lookup. City computes
     * a local suffix hint, e.g. with cities ["Moscow"], typing "Mos" sets the hint "cow", while
     * "Moscow" or a non-matching prefix sets "". House and housing pass the street input, not
     * their own, so their results go through the street branch of verifyAddress.
     */
    fun onAutoCompletableChange(input: Input, position: Int) {
        if (previousRequest != input.currentState) {
            previousRequest = input.currentState
        } else {
            return
        }
        when (input.name) {
            "street" -> {
                verifyAddress(input, position)
            }
            "city" -> {
                // With empty text or no known cities, nothing happens: the hint keeps its old
                // value and no action is emitted.
                if (input.currentState.isNotEmpty() && availableCities.isNotEmpty()) {
                    availableCities.firstOrNull { it.name.startsWith(input.currentState) }
                        ?.let { city ->
                            if (input.currentState != city.name
                                && input.currentState.length < city.name.length
                            ) {
                                input.currentHint =
                                    city.name.substring(input.currentState.length, city.name.length)
                            } else {
                                input.currentHint = ""
                            }
                        } ?: run { input.currentHint = "" }
                    uiActions.execute(OnAutoCompletableChangeAction(position))
                }
            }
            "house" -> {
                val currentInput = screenStates[currentScreenStatePosition.value!!].inputs[1]
                verifyAddress(currentInput, position)
            }
            "housing" -> {
                val currentInput = screenStates[currentScreenStatePosition.value!!].inputs[1]
                verifyAddress(currentInput, position)
            }
        }
    }

    /**
     * Builds the query as city, comma, input text, then the house and housing parts, each with a
     * leading comma and separated by spaces. For example, city "A", street "B", house "5" and no
     * housing give "A,B ,5 ". onCompleted runs before the response is handled. position defaults
     * to -1 for calls that are not tied to a list row.
     */
    internal fun verifyAddress(
        input: Input,
        position: Int = -1,
        onCompleted: () -> Unit = {}
    ) {
        addressDisposable?.dispose()
        with(screenStates[currentScreenStatePosition.value!!].inputs) {
            val currentCity = get(0).currentState
            val currentHouse = get(2).currentState
            val house = if (currentHouse.isNotEmpty()) {
                ",$currentHouse"
            } else {
                ""
            }
            val currentHousing = get(4).currentState
            val housing = if (currentHousing.isNotEmpty()) {
                ",$currentHousing"
            } else {
                ""
            }
            addressDisposable = flowPromoRepo
                .verifyAddress("$currentCity,${input.currentState} $house $housing")
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = {
                        onCompleted()
                        when (input.name) {
                            "street" -> {
                                // Takes the first record that has a house and whose street
                                // contains every whitespace-separated word typed. It then collects
                                // the records that contain any word of that record's street. A
                                // record matching several words is added more than once, e.g. "ul
                                // Lenina" is added twice for the words "ul" and "Lenina".
                                availableStreets = it
                                availableStreets.firstOrNull { street ->
                                    street.house != null && (input.currentState.isEmpty() ||
                                        input.currentState.split("\\s".toRegex())
                                            .all { part -> street.street.contains(part) })
                                }.let { realStreet ->
                                    if (realStreet != null) {
                                        val streets = arrayListOf<GeoStreet>().apply {
                                            realStreet.street.split("\\s".toRegex()).forEach { part ->
                                                addAll(availableStreets.filter { street ->
                                                    street.street.contains(part)
                                                })
                                            }
                                        }
                                        if (streets.isNotEmpty()) {
                                            // Uses secondary hints if any collected record has
                                            // housing and contains every typed word ignoring case.
                                            // Otherwise it uses plain street hints.
                                            val secondary =
                                                streets.firstOrNull { street ->
                                                    street.housing != null && (input.currentState.isEmpty() ||
                                                        input.currentState.split("\\s".toRegex())
                                                            .all { part -> street.street.contains(part, true) })
                                                }
                                            if (secondary != null) {
                                                uiActions.execute(
                                                    ShowSecondaryHints(
                                                        streets,
                                                        position
                                                    )
                                                )
                                            } else {
                                                uiActions.execute(
                                                    ShowHints(streets, position)
                                                )
                                            }
                                        } else {
                                            input.currentHint = ""
                                        }
                                    } else {
                                        input.currentHint = ""
                                    }
                                }
                            }
                            "house" -> {
                                availableStreets = it
                                // Looks for a record that has housing or a non-empty house and
                                // contains every typed word. The candidates are built from the
                                // street input's words, not this input's, and then filtered by the
                                // same condition.
                                availableStreets.firstOrNull { street ->
                                    (street.housing != null || street.house?.isNotEmpty() == true) &&
                                        (input.currentState.isEmpty() ||
                                            input.currentState.split("\\s".toRegex())
                                                .all { part -> street.street.contains(part) })
                                }.let { realStreet ->
                                    val street =
                                        screenStates[currentScreenStatePosition.value!!].inputs[1].currentState
                                    val resultStreets = arrayListOf<GeoStreet>().apply {
                                        street.split("\\s".toRegex()).forEach { part ->
                                            addAll(availableStreets.filter { geoStreet ->
                                                geoStreet.street.contains(part)
                                            })
                                        }
                                    }.filter { geoStreet ->
                                        (geoStreet.housing != null || geoStreet.house?.isNotEmpty() == true) &&
                                            (input.currentState.isEmpty() ||
                                                input.currentState.split("\\s".toRegex())
                                                    .all { part -> geoStreet.street.contains(part) })
                                    }
                                    // Hints are cleared when no record has a housing or house
                                    // value, or when the filtered list ends up empty.
                                    if (realStreet == null || resultStreets.isEmpty()) {
                                        input.currentHint = ""
                                        return@let
                                    }
                                    uiActions.execute(
                                        ShowHousingHints(
                                            resultStreets,
                                            position
                                        )
                                    )
                                }
                            }
                            "housing" -> {
                                availableStreets = it
                                // Uses the same matching as the house branch, so house and housing
                                // text give the same hint list.
                                availableStreets.firstOrNull { street ->
                                    (street.housing != null || street.house?.isNotEmpty() == true) &&
                                        (input.currentState.isEmpty() ||
                                            input.currentState.split("\\s".toRegex())
                                                .all { part -> street.street.contains(part) })
                                }.let { realStreet ->
                                    val street =
                                        screenStates[currentScreenStatePosition.value!!].inputs[1].currentState
                                    val resultStreets = arrayListOf<GeoStreet>().apply {
                                        street.split("\\s".toRegex()).forEach { part ->
                                            addAll(availableStreets.filter { geoStreet ->
                                                geoStreet.street.contains(part)
                                            })
                                        }
                                    }.filter { geoStreet ->
                                        (geoStreet.housing != null || geoStreet.house?.isNotEmpty() == true) &&
                                            (input.currentState.isEmpty() ||
                                                input.currentState.split("\\s".toRegex())
                                                    .all { part -> geoStreet.street.contains(part) })
                                    }
                                    if (realStreet == null || resultStreets.isEmpty()) {
                                        input.currentHint = ""
                                        return@let
                                    }
                                    uiActions.execute(
                                        ShowHousingHints(
                                            resultStreets,
                                            position
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Ends the countdown display and shows the resend control. codeVerified and the code input are
     * left unchanged.
     */
    fun onCountDownComplete() {
        updateState {
            state.copy(
                countDown = Resource.Empty,
                countDownTextVisible = false,
                sendAgainVisible = true
            )
        }
    }

    /**
     * Publishes every error message, joined by newlines, as errorMsg. It then derives the
     * remaining attempts, e.g. current_attempt 1 with max_attempts 3 leaves 2, and 3 of 3 leaves
     * 0.
     */
    override fun showSystemMessage(apiErrors: List<ApiErrors>) {
        updateState {
            state.copy(
                errorMsg = apiErrors.joinToString("\n")
            )
        }
        // Attempt data is read only from the first error; reaching zero remaining attempts leaves
        // the flow via ShowAttemptsErrorNavigation. first() throws on an empty list.
        apiErrors.first().extra?.let { extra ->
            val currentAttempt = extra["current_attempt"]?.toInt()
            // toInt throws NumberFormatException if either extra value is not an integer string.
            val maxAttempts = extra["max_attempts"]?.toInt()
            if (currentAttempt != null && maxAttempts != null) {
                state.leftAttempts = maxAttempts - currentAttempt
                if (state.leftAttempts == 0) {
                    navigate(ShowAttemptsErrorNavigation)
                }
            }
        }
    }
}
