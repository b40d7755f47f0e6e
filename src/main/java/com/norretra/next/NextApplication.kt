/*
 * Bootstraps the app process: it does nothing inside LeakCanary's analyzer process, and otherwise
 * stores the singleton, sets up Toothpick injection and the notification channel on the main
 * thread, then starts background work. The background coroutine initializes Firebase and
 * Crashlytics, installs the RxJava error handler, switches to Main to build the Webim chat
 * session, and then sends launch analytics. The companion holds shared state: the instance, a
 * synchronized Webim session reference and a foreground flag. toothpickInit must run before
 * asyncAppInit, because Prefs is injected there and the background steps read Prefs.User.
 */
package com.norretra.next

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.norretra.next.data.chat.getVisitorData
import com.norretra.next.environment.ImageLoader
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.analytics.Settings
import com.norretra.next.environment.analytics.UserSettings
import com.norretra.next.environment.analytics.sendEvent
import com.norretra.next.environment.analytics.setUserPropery
import com.norretra.next.module.ApplicationModule
import com.appsflyer.AppsFlyerLib
import com.crashlytics.android.Crashlytics
import com.google.firebase.FirebaseApp
import com.squareup.leakcanary.LeakCanary
import com.webimapp.android.sdk.FatalErrorHandler
import com.webimapp.android.sdk.Webim
import com.webimapp.android.sdk.WebimError
import com.webimapp.android.sdk.WebimSession
import io.fabric.sdk.android.Fabric
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.registries.FactoryRegistryLocator
import toothpick.registries.MemberInjectorRegistryLocator
import toothpick.smoothie.module.SmoothieApplicationModule
import unnamed.ERROR
import unnamed.log

class NextApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // The LeakCanary analyzer runs in a separate process that creates this Application too, so
        // returning here leaves instance unset and skips all setup in that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return
        }

        // Set before the rest of the setup because initWebim takes its context from getInstance().
        instance = this

        toothpickInit()
        initChannels()

        asyncAppInit()
    }

    /**
     * GlobalScope ties this work to no lifecycle, and onCreate returns before it finishes, so code
     * that reads webImSession early may find it null.
     */
    private fun asyncAppInit(): Job = GlobalScope.launch(Dispatchers.Default) {
        FirebaseApp.initializeApp(this@NextApplication)

        Fabric.with(this@NextApplication, Crashlytics())
        // toothpickInit has already filled userId, so the identifier here is never empty.
        Crashlytics.setUserIdentifier(Prefs.User.userId)

        initRx()

        // The Webim session is built on the main thread, after Firebase has been initialized
        // above.
        withContext(Dispatchers.Main) {
            initWebim()
        }

        initAnalytics()
    }

    private fun initAnalytics() {
        AppsFlyerLib.getInstance().startTracking(this, getString(R.string.appsflayer_dev_key))

        setUserPropery(
            UserSettings.PushEnabled(
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            )
        )

        sendEvent(Settings.AppLaunch())
        // The stored count is compared before the increment below, so if the count read here is 2,
        // the event fires and the count becomes 3.
        if (Prefs.UserEntry.openCount == 2) {
            sendEvent(Settings.SecondOpen())
        }

        Prefs.UserEntry.apply {
            openCount++
        }
    }

    private fun initRx() {
        // Undeliverable errors, which arrive after a stream's consumer is gone, are dropped; any
        // other error is rethrown on the thread that delivered it.
        RxJavaPlugins.setErrorHandler { error ->
            if (error is UndeliverableException) {
                return@setErrorHandler
            } else {
                throw error
            }
        }
    }

    companion object {

        const val appScope = "APP_SCOPE_TAG"

        const val WEBIM_ACCOUNT_NAME = "nextmobile"
        const val WEBIM_LOCATION_NAME = "mobile"

        /**
         * Reading it before onCreate has assigned it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: NextApplication
            private set

        /**
         * Synchronized accessors make reads and writes from the background init and from other
         * threads see the same reference; it is null until initWebim runs.
         */
        @get:Synchronized
        @set:Synchronized
        var webImSession: WebimSession? = null

        /**
         * Starts true; isForeground returns the AtomicBoolean itself, so callers can both read and
         * change it.
         */
        private val foreground = AtomicBoolean(true)
        fun isForeground() = foreground

        @JvmName("setApplication")
        private fun setInstance(application: NextApplication) {
            instance = application
        }

        @Synchronized
        @JvmName("application")
        fun getInstance() = instance

        /**
         * Synchronized on the companion, so concurrent calls build sessions one at a time; each
         * call overwrites webImSession with a new session.
         */
        @Synchronized
        fun initWebim() {
            val builder = Webim.newSessionBuilder()
                .setContext(getInstance())
                .setErrorHandler(object : FatalErrorHandler {
                    override fun onError(error: WebimError<FatalErrorHandler.FatalErrorType>) {
                        log(
                            this@Companion,
                            "WebimError " + error.getErrorString(),
                            logLevel = ERROR
                        )
                    }
                })
                .setAccountName(WEBIM_ACCOUNT_NAME)
                .setLocation(WEBIM_LOCATION_NAME)
                .setPushSystem(Webim.PushSystem.FCM)
                .setPushToken(Prefs.User.firebaseToken)
            // Visitor fields are attached only when a phone number is stored; otherwise the
            // session is built without them.
            if (Prefs.User.phone.isNotEmpty()) {
                builder.setVisitorFieldsJson(getVisitorData())
            }
            // The !! throws NullPointerException if build() returns null.
            webImSession = builder.build()!!
        }
    }

    private fun toothpickInit() {
        // Production configuration without reflection
        Toothpick.setConfiguration(Configuration.forProduction().disableReflection())

        // Generated registries replace reflection-based lookup
        FactoryRegistryLocator.setRootRegistry(ru.norretra.next.FactoryRegistry());
        MemberInjectorRegistryLocator
            .setRootRegistry(ru.norretra.next.MemberInjectorRegistry());

        // This local hides the companion constant of the same name; it is the scope opened under
        // that tag, and Prefs and ImageLoader are injected from it.
        val appScope = Toothpick.openScope(appScope)
        appScope.installModules(
            SmoothieApplicationModule(this),
            ApplicationModule()
        )

        // Init components
        listOf(
            Prefs,
            ImageLoader
        ).forEach { Toothpick.inject(it, appScope); }

        // user ID
        if (Prefs.User.userId.isEmpty()) {
            // Generated only when no id is stored, then kept in Prefs, so later launches reuse it
            // as the Crashlytics identifier.
            Prefs.User.userId = UUID.randomUUID().toString()
        }
    }

    private fun initChannels() {
        // Notification channels exist only from API 26, so older versions skip this step.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The id of the channel.
            val id = NEXT_DEFAULT_NOTIFICATION_CHANNEL
            // The user-visible name of the channel.
            val name = "Уведомления по умолчанию"
            // The user-visible description of the channel.
            val description = "Канал для основных уведомлений"

            // High importance lets notifications on this channel make a sound and show as
            // heads-up.
            val importance = NotificationManager.IMPORTANCE_HIGH

            // Create the notification channel.
            val mChannel = NotificationChannel(id, name, importance).apply {
                this.description = description
                // Public visibility shows the full notification content on the lock screen.
                this.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Runs on every launch; for an existing id the system keeps the user's settings and
            // updates only the name and description.
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }
}
