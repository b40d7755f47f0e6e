/*
 * Hosts the app's screen navigation in one activity. On a fresh start it plays a splash sequence
 * and then picks a start screen from stored user preferences and any notification extras in the
 * launching intent. Navigation runs through an Alligator AndroidNavigator, which is bound to a
 * fresh NavigationContext whenever fragments resume and again when the bottom-navigation host
 * appears, so a nested host that exposes its own switcher or container gets later transitions. The
 * screenSwitcher field is shared by binding, back handling and result forwarding, and the
 * navigator is unbound in onPause. Google Pay results come back through onActivityResult and go to
 * the view model.
 */
package com.norretra.next.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.firebase.NextFirebaseMessagingService
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.showSystemMessage
import com.norretra.next.framework.arch.obtainViewModel
import com.norretra.next.framework.delegates.InjectorDelegate
import com.norretra.next.framework.delegates.InjectorDelegateImpl
import com.norretra.next.framework.screenSwitcher.HostScreenSwitcher
import com.norretra.next.framework.screenSwitcher.ScreenSwitcherProvider
import com.norretra.next.presentation.payment.paymentcard.GOOGLE_PAY_REQUEST_CODE
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.NavigationContext
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.TransitionType
import me.aartikov.alligator.listeners.ScreenResultListener
import me.aartikov.alligator.listeners.ScreenSwitchingListener
import me.aartikov.alligator.listeners.TransitionListener
import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher

import unnamed.INFO
import unnamed.Mark
import unnamed.log

class MainActivity : AppCompatActivity(),
        InjectorDelegate by InjectorDelegateImpl(),
        ScreenSwitchingListener, ScreenResultListener {

    companion object {
        /**
         * Scope name passed to inject in onCreate together with the app scope tag, and closed
         * again through close in onDestroy.
         */
        const val activityScope = "MAIN_ACTIVITY_SCOPE"
    }

    @Inject
    lateinit var navigator: AndroidNavigator
    /**
     * Assigned in bindNavigationContext, which first runs from onResumeFragments. It can later be
     * replaced by a nested host's switcher, so readers get whichever switcher was bound last.
     */
    lateinit var screenSwitcher: FragmentScreenSwitcher
    /**
     * Not synchronized because it is only reached from main-thread callbacks. It is first created
     * when a Google Pay result arrives.
     */
    val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) { obtainViewModel(MainViewModel::class.java, this) }
    private val animationProvider: SimpleTransitionAnimationProvider by lazy(LazyThreadSafetyMode.NONE) { SimpleTransitionAnimationProvider() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so navigator is set before any fragments restored
        // by the superclass can reach the activity.
        inject(listOf("APP_SCOPE_TAG"), emptyList(), this, activityScope)
        setTheme(R.style.NextAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // On recreation the splash is hidden at once and no reset happens, so the restored
        // fragment stack stays in place.
        if (savedInstanceState == null) {
            GlobalScope.launch(Dispatchers.Main) {

                // Fades the purple overlay from opaque to clear over 700 ms. Without fillAfter the
                // view would snap back to opaque, so the end listener hides it with GONE.
                val purpleFade = AlphaAnimation(1.0f, 0.0f)
                purpleFade.duration = 700

                purpleFade.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) = Unit
                    override fun onAnimationRepeat(animation: Animation?) = Unit
                    override fun onAnimationEnd(animation: Animation) {
                        findViewById<FrameLayout>(R.id.splash_purple).visibility = View.GONE
                    }
                })

                // One animation instance drives both logos. Its end, not onCreate, is where the
                // start screen gets chosen, so navigation waits for the splash.
                val splashAnim = AnimationUtils.loadAnimation(this@MainActivity, R.anim.splash_anim)
                splashAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) = Unit

                    override fun onAnimationStart(animation: Animation) {
                        findViewById<FrameLayout>(R.id.splash).visibility = View.VISIBLE
                        // Sets the content background to white as the splash starts.
                        findViewById<ConstraintLayout>(R.id.general_content).background = this@MainActivity.resources.getDrawable(R.color.white)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        findViewById<FrameLayout>(R.id.splash).visibility = View.GONE
                        // Reads the activity's current intent, which onNewIntent may already have
                        // replaced.
                        val s = this@MainActivity.resolveScreen(intent?.extras)
                        resolveNav(s)

                        // Fades the fragment container in over 1000 ms after the first screen is
                        // reset into it.
                        val fadeIn = AlphaAnimation(0.0f, 1.0f)
                        fadeIn.duration = 1000
                        findViewById<FrameLayout>(R.id.fragment_container).startAnimation(fadeIn)
                    }
                })
                findViewById<ImageView>(R.id.logo_white).startAnimation(splashAnim)
                findViewById<ImageView>(R.id.logo_violet).startAnimation(splashAnim)
                findViewById<FrameLayout>(R.id.splash_purple).startAnimation(purpleFade)
            }
        } else {
            findViewById<FrameLayout>(R.id.splash).visibility = View.GONE
        }
    }

    /**
     * Checks run in order, and the first match wins. With an empty token, a ChatScreen from the
     * extras is kept; any other target falls back to InviteInputScreen. With a token and entry
     * auth plus a PIN or biometric, the result is CodeEntryScreen. With entry auth alone, it is
     * AuthScreen. Otherwise BottomNavigationHostScreen receives scr. The two auth branches drop
     * scr.
     */
    private fun resolveNav(scr: BaseScreen?) {
        if (Prefs.User.token.isEmpty()) navigator.reset(scr as? ChatScreen ?: InviteInputScreen())
        else if (Prefs.UserEntry.enterAuthEnabled && (Prefs.UserEntry.pinCodeEnabled || Prefs.UserEntry.bioMetricEnabled)) navigator.reset(CodeEntryScreen())
        else if (Prefs.UserEntry.enterAuthEnabled) navigator.reset(AuthScreen())
        else navigator.reset(BottomNavigationHostScreen(scr))
    }

    /**
     * Flattens the extras into a string map, with null giving an empty string. For example, "id"
     * set to "42" becomes "42". If the string read throws ClassCastException, the value is read as
     * a long. No extras means no target screen.
     */
    private fun resolveScreen(extras: Bundle?): BaseScreen? {
        if (extras == null) return null
        val props = mutableMapOf<String, String>()
        for (key in extras.keySet()) {
            props[key] = try {
                extras.getString(key) ?: ""
            } catch (e: ClassCastException) {
                extras.getLong(key).toString()
            }
        }
        return NextFirebaseMessagingService.resolveScreen(props)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent see it.
        setIntent(intent)
        // Pushes the resolved screen onto the current stack without the token or auth checks of
        // resolveNav. If no screen resolves, nothing happens.
        resolveScreen(intent?.extras)?.run(navigator::goForward) ?: Unit
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Binding happens after fragments resume, so currentFragment reflects the visible host. It
        // pairs with the unbind in onPause.
        bindNavigationContext()
    }

    private fun bindNavigationContext() {
        // Created once, on the root fragment_container. Later calls reuse this switcher or swap it
        // for a nested one.
        if (!::screenSwitcher.isInitialized) {
            screenSwitcher = HostScreenSwitcher(
                    ru.simtelecom.next.client.android.R.id.fragment_container,
                    supportFragmentManager,
                    navigator.navigationFactory
            )
        }
        // Taken before the field may be swapped below, so it is the fragment shown by the previous
        // switcher.
        val host = screenSwitcher.currentFragment
        val builder: NavigationContext.Builder =
                NavigationContext.Builder(this)
                        .transitionAnimationProvider(animationProvider)
                        .transitionListener(object : TransitionListener {
                            override fun onScreenTransition(type: TransitionType?, from: Class<out Screen>?, to: Class<out Screen>?, animated: Boolean) {
                                log("$type, from: $from, to: $to", INFO, Mark.NAVT)
                                when (type) {
                                    TransitionType.RESET -> {
                                        // After a reset to the bottom-navigation host, rebinding
                                        // lets that host's own switcher and container take over.
                                        if (to == BottomNavigationHostScreen::class.java) {
                                            bindNavigationContext()
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        })
                        .screenSwitchingListener(object : ScreenSwitchingListener {
                            override fun onScreenSwitched(screenFrom: Screen?, screenTo: Screen?) {
                                log("FR: $screenFrom, $screenTo")
                                if (screenTo?.javaClass == BottomNavigationHostScreen::class.java) {
                                    bindNavigationContext()
                                }
                            }
                        })
                        .screenResultListener(object : ScreenResultListener {
                            // Reads the field when the result arrives, so the fragment of the
                            // switcher bound at that moment receives it.
                            override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
                                (screenSwitcher.currentFragment as? ScreenResultListener)?.onScreenResult(screenClass, result)
                            }
                        })

        // Adopts the host's switcher when it provides a non-null one, so later transitions happen
        // inside that host.
        screenSwitcher = if (host is ScreenSwitcherProvider) host.screenSwitcher ?: screenSwitcher else screenSwitcher

        builder.screenSwitcher(screenSwitcher)

        // A host that provides a container is used with its child fragment manager. Otherwise the
        // parent's container and child manager are tried.
        if (host is ContainerIdProvider) {
            builder.containerId(host.containerId)
                    .fragmentManager(host.childFragmentManager)
        } else {
            // Falls back to the root container when the parent has no child fragment manager
            (host?.parentFragment as? ContainerIdProvider)?.let {
                builder.containerId(it.containerId)
                        .fragmentManager(host?.parentFragment?.childFragmentManager ?: return@let null)
            } ?: builder.containerId(ru.simtelecom.next.client.android.R.id.fragment_container)
        }

        navigator.bind(builder.build())
    }

    override fun onScreenSwitched(screenFrom: Screen?, screenTo: Screen?) {
        bindNavigationContext()
    }

    override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
        // Only a CodeEntryScreen result counts as successful authentication, and the result
        // contents are ignored.
        if (screenClass == CodeEntryScreen::class.java) onSuccessAuth()
    }

    private fun onSuccessAuth() {
        // Reset without a target screen, so any notification target from launch is not carried
        // over.
        navigator.reset(BottomNavigationHostScreen())
    }

    override fun onPause() {
        super.onPause()
        // Unbinding here keeps the navigator from driving fragments while the activity is paused.
        navigator.unbind()
    }

    /** Handle result from loadPaymentData */
    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GOOGLE_PAY_REQUEST_CODE)
            // Result codes other than these two, such as a cancel, are ignored.
            when (resultCode) {
                // Missing data returns early, and a parsed PaymentData goes to
                // viewModel.newPayResult.
                Activity.RESULT_OK -> {
                    // Load payment data
                    PaymentData.getFromIntent(data ?: return)?.let(viewModel::newPayResult)
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    // Log the status for debugging.
                    log("Load payment data has failed with status: "
                            + AutoResolveHelper.getStatusFromIntent(data))
                    // Shows the user a fixed system message after the logged failure status.
                    showSystemMessage("Что-то пошло не так")
                }
            }
    }

    override fun onBackPressed() {
        // The current fragment gets the back press first, and a true result consumes it. Otherwise
        // the navigator steps back.
        if ((screenSwitcher.currentFragment as? BackPressHandler)?.onBackPressed() == true) return
        navigator.goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // close runs only when the activity is finishing, not when it is destroyed for recreation.
        if (isFinishing) close()
    }
}
