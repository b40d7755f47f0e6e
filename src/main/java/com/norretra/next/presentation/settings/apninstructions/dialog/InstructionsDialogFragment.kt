/*
 * Shows a dialog that offers to open the instructions screen. Once the view is created, the
 * instructions are marked as seen. The first button moves forward to InstructionsScreen and closes
 * the dialog, and the cancel button only closes it. The navigator is injected from the init block
 * using the app scope tag, so it is set before any click handler can run.
 */
package com.norretra.next.presentation.settings.apninstructions.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.delegates.InjectorDelegateImpl
import com.norretra.next.presentation.InstructionsScreen

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator

class InstructionsDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): InstructionsDialogFragment = InstructionsDialogFragment()
    }

    @Inject lateinit var navigator: AndroidNavigator

    init {
        InjectorDelegateImpl().inject(listOf("APP_SCOPE_TAG"), emptyList(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_apn_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set as soon as the view exists, so it is saved even when the user cancels or
        // leaves without tapping a button.
        Prefs.Instructions.hasAlreadySeenInstructions = true
        requireView().findViewById<Button>(R.id.showInstructionsButton).setOnClickListener {
            navigator.goForward(InstructionsScreen())
            dismiss()
        }
        requireView().findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }
}
