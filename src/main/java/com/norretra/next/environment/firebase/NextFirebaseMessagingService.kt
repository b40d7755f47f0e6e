/*
 * Receives Firebase Cloud Messaging callbacks and turns them into chat updates, system
 * notifications and in-app navigation. A data push is first given to the Webim parser. Operator
 * messages and files go to the chat repository, plus a notification when the app is in the
 * background, and no other handling runs for them. Other data pushes are broadcast by their screen
 * value, may navigate through the injected navigator, and show a notification when they carry a
 * titled notification part. resolveScreen maps push data to a destination screen and records it in
 * the shared pendingScreen.
 */
package com.norretra.next.environment.firebase

import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.data.chat.MessagesPagedRepo
import com.norretra.next.environment.GlobalPushListener
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.delegates.InjectorDelegateImpl
import com.norretra.next.framework.showNotification
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.BaseScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.DeliveryInfoScreen
import com.norretra.next.presentation.FlowResultStatusScreen
import com.norretra.next.presentation.HistoryScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.RoamingScreen
import com.norretra.next.presentation.SettingsScreen
import com.norretra.next.presentation.TariffScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryData
import com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowScreenStatus
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webimapp.android.sdk.Webim
import com.webimapp.android.sdk.WebimPushNotification
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import unnamed.ERROR
import unnamed.INFO
import unnamed.Mark
import unnamed.log

/**
 * NextFirebaseMessagingService extends FirebaseMessagingService.
 * Override onNewToken to get new token when it's generated or refreshed
 * Override onMessageReceived to get notification message content.
 */
class NextFirebaseMessagingService: FirebaseMessagingService() {

    /**
     * Used from coroutines on the main dispatcher to move forward to screens chosen by a deep link
     * or by resolveScreen.
     */
    @Inject
    lateinit var navigator: AndroidNavigator

    /**
     * Told about every Webim operator message or file push, whether or not the app is in the
     * foreground.
     */
    @Inject
    lateinit var messagesPagedRepo: MessagesPagedRepo

    /**
     * Receives the raw screen value of each non-Webim data push that has one.
     */
    @Inject
    lateinit var globalPushListener: GlobalPushListener

    private val injector = InjectorDelegateImpl()

    companion object {
        // Holds the result of the latest resolveScreen call, or null when that push named no known
        // screen. It lives on the companion, so every service instance shares it.
        var pendingScreen: BaseScreen? = null

        // Builds the destination for a push from its data map, stores it in pendingScreen and
        // returns it. For example, {screen=authorization, code=1234} gives
        // AuthScreen(Prefs.User.phone, "1234"), and {screen=transit} without body gives an
        // approved result screen with the default transit text and a forward button to AuthScreen.
        fun resolveScreen(data: Map<String, String>): BaseScreen? {
            // The delivery fields are read for every push but only the delivery branches use them.
            val firstSeen = data["first_time"]
            val lastSeen = data["last_time"]
            val personalIds = data["address"]
            val personName = data["courier_name"]
            val personPhotoUrl = data["courier_photo"]
            val personPhoneNumber = data["courier_contacts"]
            val messageBody = data["messageBody"]
            val body = data["body"]

            // A missing or non-numeric type becomes null and is passed on to the result screens
            // unchanged.
            val type = data["type"]?.toIntOrNull()
            data["screen"]?.let {
                log(it, INFO, Mark.NAVL)
            } ?: log("Push field 'screen' is missing", ERROR, Mark.NAVL)

            // Result-status branches prefer the push body as description and fall back to a string
            // resource. Any value not listed, including a missing screen, yields null.
            pendingScreen = when (data["screen"]) {
                "transit" -> FlowResultStatusScreen(
                    status = FlowScreenStatus.APPROVED,
                    title = getStringApp(R.string.connect_success),
                    description = body ?: getStringApp(R.string.connect_success_transit),
                    actionBtns = listOf(
                        ActionBtn(
                            title = getStringApp(R.string.go_to_next_btn),
                            direction = Direction.FORWARD,
                            screen = AuthScreen()
                        )
                    ),
                    type = type

                )
                "checkout" -> FlowResultStatusScreen(
                    status = FlowScreenStatus.APPROVED,
                    title = getStringApp(R.string.info_checked),
                    description = body
                        ?: getStringApp(R.string.connect_success_desc),
                    actionBtns = emptyList(),
                    type = type
                )

                "authorization" -> {
                    // With a code field the code is paired with the stored phone; without one the
                    // plain AuthScreen is used.
                    data["code"]?.let {
                        AuthScreen(Prefs.User.phone, it)
                    } ?: AuthScreen()
                }
                "payment" -> PaymentCardScreen()

                "decline" -> FlowResultStatusScreen(
                    
                    status = FlowScreenStatus.CANCELLED,
                    title = getStringApp(R.string.cancelled_promocode_request),
                    description = body ?: getStringApp(R.string.error_person_already_exist),
                    actionBtns = emptyList(),
                    type = type
                )
                "invite_application_declined" -> FlowResultStatusScreen(
                    
                    status = FlowScreenStatus.CANCELLED,
                    title = getStringApp(R.string.cancelled_promocode_request),
                    description = body ?: getStringApp(R.string.cancelled_promocode_request_desc),
                    actionBtns = listOf(
                        ActionBtn(
                            title = getStringApp(R.string.support_screen),
                            direction = Direction.FORWARD,
                            screen = ChatScreen()
                        )
                    ),
                    type = type
                )
                "invite_application_accepted" -> FlowResultStatusScreen(
                    
                    status = FlowScreenStatus.APPROVED,
                    title = getStringApp(R.string.accepted_promocode_request),
                    description = body
                        ?: getStringApp(R.string.accepted_promocode_request_desc),
                    actionBtns = emptyList(),
                    type = type
                )
                "decline_debt" -> FlowResultStatusScreen(
                    
                    status = FlowScreenStatus.CANCELLED,
                    title = getStringApp(R.string.cancelled_promocode_request),
                    description = body ?: getStringApp(R.string.error_debt),
                    actionBtns = emptyList(),
                    type = type
                )
                "dashboard" -> DashboardScreen()
                "roaming" -> RoamingScreen()
                "settings" -> SettingsScreen()
                "detailing" -> HistoryScreen()
                "tariffs" -> TariffScreen()
                "history" -> HistoryScreen()


                "chat" -> ChatScreen()
                "delivery_courier", "delivery_info" -> DeliveryInfoScreen(
                    deliveryData = DeliveryData(
                        firstTime = firstSeen,
                        lastTime = lastSeen,
                        courierName = personName,
                        courierPhoto = personPhotoUrl,
                        courierContacts = personPhoneNumber,
                        address = personalIds,
                        messageBody = messageBody
                    )
                )
                else -> {
                    null
                }
            }
            return pendingScreen
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Injection must run here, before any callback touches the lateinit fields; it resolves
        // them from the scope tagged APP_SCOPE_TAG.
        injector.inject(listOf("APP_SCOPE_TAG"), emptyList(), this)
    }

    /**
     * Stores the new token in preferences, passes it to the Webim session on the main dispatcher,
     * then hands it to a new TokenRefresher.
     */
    override fun onNewToken(token: String) {
        Prefs.User.firebaseToken = token
        GlobalScope.launch(Dispatchers.Main) {
            // When no Webim session exists this step does nothing, and the token is still saved
            // and refreshed.
            NextApplication.webImSession?.apply {
                setPushToken(token)
            }
        }
        TokenRefresher().refresh(token = token)
    }

    /**
     * Called when message is received.
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        log("From: " + remoteMessage.from)
        log("Data: ${remoteMessage.data}")
        log("title: " + remoteMessage.notification?.title)
        // Pushes without data skip all routing and notifications; only their notification body is
        // logged below.
        if (remoteMessage.data.isNotEmpty()) {
            // The Webim parser gets the map's string form, and a null result means the push is not
            // treated as a Webim push.
            val map = remoteMessage.data.toString()
            val webImPush = Webim.parseFcmPushNotification(map)
            if (webImPush != null) {
                // Only operator messages and files are handled here; other Webim types fall
                // through to the generic handling below.
                if (webImPush.type == WebimPushNotification.NotificationType.OPERATOR_MESSAGE
                    || webImPush.type == WebimPushNotification.NotificationType.OPERATOR_FILE
                ) {
                    // params[0] becomes the notification title and params[1] the text, and a blank
                    // text is replaced with a fixed attachment label.
                    val body = if (webImPush.params[1].isNullOrBlank()) {
                        "Вложение"
                    } else {
                        webImPush.params[1] as String
                    }

                    // The system notification appears only while the app is in the background; the
                    // repository gets the message in both branches.
                    if (!NextApplication.isForeground().get()) {
                        NextApplication.instance.showNotification(
                            webImPush.params[0] as String,
                            body,
                            "chat"
                        )
                        messagesPagedRepo.onMessagePushed(
                            webImPush.params[0] as String,
                            body,
                            "chat"
                        )
                    } else {
                        messagesPagedRepo.onMessagePushed(
                            webImPush.params[0] as String,
                            body,
                            "chat"
                        )
                    }
                    // Returning here keeps Webim chat pushes out of the screen broadcast,
                    // deep-link, auto-navigation and notification steps.
                    return
                }
            }

            remoteMessage.data["messageBody"] to remoteMessage.notification?.body
            // The raw screen value is broadcast to in-app listeners before any navigation decision
            // is made.
            remoteMessage.data["screen"]?.let {
                globalPushListener.sendPushMessage(it)
            }
            log("Message data payload: " + remoteMessage.data)
            remoteMessage.data["deep_link"]?.let {
                log(it, INFO, Mark.NAVL)
                // Unknown deep links fall back to the dashboard
                val screen = when (it) {
                    "dashboard" -> DashboardScreen()
                    else -> {
                        log("link not implemented, routing to dashboard", ERROR, Mark.NAVL)
                        DashboardScreen()
                    }

                }
                // Navigation is posted to the main dispatcher rather than run on the calling
                // thread.
                GlobalScope.launch(Dispatchers.Main) {
                    navigator.goForward(screen)
                }
            }
            // Only type 2 or 3 pushes navigate on their own, and only while the app is in the
            // foreground and the screen is non-empty. A missing or non-numeric type fails the
            // range check. A deep link and this step can both navigate for the same push.
            if (remoteMessage.data["type"]?.toIntOrNull() in 2..3) {
                if (NextApplication.isForeground().get()) {
                    if (!remoteMessage.data["screen"].isNullOrEmpty()) {
                        GlobalScope.launch(Dispatchers.Main) {
                            // This also overwrites pendingScreen. An unknown screen returns null,
                            // and then no navigation happens.
                            resolveScreen(remoteMessage.data)?.let {
                                navigator.goForward(it)
                            }
                        }
                    }
                }
            }
            // A notification is posted only when the notification part has a title; the push's
            // screen value is passed along with it.
            remoteMessage.notification?.let {
                it.title?.let { title ->
                    NextApplication.instance.showNotification(
                        title,
                        remoteMessage.notification!!.body,
                        remoteMessage.data["screen"]
                    )
                }
            }
        }

        // Runs for pushes without data and for non-Webim data pushes; Webim chat pushes have
        // already returned.
        remoteMessage.notification?.let {
            log("Message Notification Body: ${it.body}")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases what the injector set up in onCreate.
        injector.close()
    }
}
