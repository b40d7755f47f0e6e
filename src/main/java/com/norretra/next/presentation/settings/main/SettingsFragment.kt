/*
 * Shows the settings hub and routes its taps: onViewCreated binds each row to a screen opened
 * through the view model, attaches the receipts switch listener and then renders every state the
 * view model emits. A loading state hides the scroll content behind the progress bar; a success
 * fills in the language, the switch and the e-mail. Toggling the switch calls the view model,
 * onResume asks it to remap the language, and a result from the mail screen triggers a refresh.
 */
package com.norretra.next.presentation.settings.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.AboutAppScreen
import com.norretra.next.presentation.AdditionalNumbersScreen
import com.norretra.next.presentation.ChangeLanguageScreen
import com.norretra.next.presentation.ChangePasswordScreen
import com.norretra.next.presentation.InstructionsScreen
import com.norretra.next.presentation.MailScreen
import com.norretra.next.presentation.NotificationOfCostsScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.settings.changelanguage.Lang
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

/**
 * Settings hub: shows the language, the receipts switch and the e-mail, and each row opens its
 * settings screen.
 */
class SettingsFragment : BaseFragment<SettingsViewState, SettingsViewModel>(
    SettingsViewModel::class.java
), BackPressHandler by BackPressHandlerImpl(), ScreenResultListener {

    init {
        setTitle(R.string.settings)
    }

    // Only a tap on the switch sends the setting; the state observer detaches it while it sets the
    // loaded value.
    private val receiptsListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // The progress bar shown just before stays visible until the next success state hides it
        // again.
        viewModel.onStateChanged(checked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row ids paired with the screen each one opens; the screens are built once here, so every
        // tap on a row passes the same instance to goToScreen.
        listOf(
            R.id.languageRow to ChangeLanguageScreen(),
            R.id.pinRow to ChangePasswordScreen(ChangePasswordStatus.INPUT_OLD),
            R.id.mailRow to MailScreen(),
            R.id.costsRow to NotificationOfCostsScreen(),
            R.id.numbersRow to AdditionalNumbersScreen(),
            R.id.apnRow to InstructionsScreen(),
            R.id.aboutRow to AboutAppScreen()
        ).forEach { (id, screen) ->
            requireView().findViewById<View>(id).setOnClickListener { viewModel.goToScreen(screen) }
        }

        requireView().findViewById<Switch>(R.id.receiptsSwitch).setOnCheckedChangeListener(receiptsListener)

        observe(this) {
            data.onLoading {
                // Gone rather than invisible, so the progress bar is the only content while
                // loading.
                requireView().findViewById<ScrollView>(R.id.scroll).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }
            data.onSuccess {
                requireView().findViewById<ScrollView>(R.id.scroll).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                // The when over Lang lists both values with no else branch, so adding a language
                // stops this from compiling until it has a label.
                requireView().findViewById<TextView>(R.id.languageValue).setText(
                    when (it.lang) {
                        Lang.RU -> R.string.lang_ru
                        Lang.GB -> R.string.lang_gb
                    }
                )
                requireView().findViewById<Switch>(R.id.receiptsSwitch).apply {
                    // Setting isChecked fires the change listener, so it is removed first;
                    // otherwise every loaded state would send the same value back and show the
                    // progress bar again.
                    setOnCheckedChangeListener(null)
                    isChecked = it.sendPaychecks
                    setOnCheckedChangeListener(receiptsListener)
                }
                // Both null and an empty string fall back to the empty-address hint.
                requireView().findViewById<TextView>(R.id.mailValue).text =
                    if (it.email.isNullOrEmpty()) getString(R.string.empty_email) else it.email
            }
        }
    }

    // The language is kept on the device, not at the server: each time the hub shows again the
    // stored language code is mapped anew.
    override fun onResume() {
        super.onResume()
        viewModel.remapLang()
    }

    // The mail screen saves straight to the server, so the hub reloads to show the new address.
    override fun onScreenResult(screenClass: Class<out Screen>, result: ScreenResult?) {
        // A null result from the mail screen reloads nothing, and results from other screens are
        // ignored.
        if (screenClass == MailScreen::class.java && result != null) {
            viewModel.refresh()
        }
    }
}
