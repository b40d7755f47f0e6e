/*
 * The touch-ID opt-in screen inflates its layout and wires an enable button and a skip text to one
 * click handler. That handler records the user's biometric choice in Prefs and then, through the
 * view model's navigator, moves on to creating a new entry password.
 */
package com.norretra.next.presentation.auth.touch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.CreateEntryPasswordScreen
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus

class TouchIdFragment : BaseTopMenuFragment<TouchIdViewState, TouchIdViewModel>(TouchIdViewModel::class.java) {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.touch_id_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(this) {}


        getView()!!.findViewById<Button>(R.id.enableBtn).setOnClickListener { onClick(it) }
        getView()!!.findViewById<TextView>(R.id.skipBtn).setOnClickListener { onClick(it) }
        // The header text view is given the registration string resource.
        getView()!!.findViewById<TextView>(R.id.phoneTv).setText(R.string.registration)
    }

    /**
     * Tapping enable sets both bioMetricEnabled and enterAuthEnabled to true. Skip sets
     * bioMetricEnabled to false and leaves enterAuthEnabled untouched. Both paths then open
     * CreateEntryPasswordScreen in INPUT_NEW mode.
     */
    private fun onClick(view: View) {
        Prefs.UserEntry.bioMetricEnabled = view.id == ru.simtelecom.next.client.android.R.id.enableBtn
        if (view.id == ru.simtelecom.next.client.android.R.id.enableBtn) Prefs.UserEntry.enterAuthEnabled = true
        viewModel.navigate {
            goForward(CreateEntryPasswordScreen(ChangePasswordStatus.INPUT_NEW))
        }
    }

}
