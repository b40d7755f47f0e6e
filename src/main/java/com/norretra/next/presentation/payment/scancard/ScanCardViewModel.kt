/*
 * Asks for the camera permission as soon as the view model is created and reacts to the answer.
 * The check runs in a coroutine through PermissionImpl, which suspends until the user responds. A
 * grant moves permissionGranted in the state from Loading to Success(true). A refusal shows a
 * short toast and navigates back, leaving the state at Loading.
 */
package com.norretra.next.presentation.payment.scancard

import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.ScanCardScreen
import com.norretra.next.presentation.permissions.PermissionImpl
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class ScanCardViewModel @Inject constructor(

    override val uiActions: UiActionsLive,

    override val navigator: AndroidNavigator,

    private val permissionImpl: PermissionImpl

) : BaseViewModel<ScanCardViewState>(ScanCardViewState()) {

    init {
        getArg<ScanCardScreen> { }

        // The permission call suspends, so it must run in a coroutine rather than block init.
        launch {
            val isRequestComplete = permissionImpl.isPermissionGranted(
                android.Manifest.permission.CAMERA
            )
            when (isRequestComplete) {
                true -> {
                    updateState { state.copy(permissionGranted = Resource.Success(true)) }
                }
                // The denied branch does not update the state, so observers never see a false
                // result.
                false -> {
                    uiActions.execute {
                        Toast.makeText(
                            it.requireActivity(),
                            R.string.scan_card_error_permission,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    navigate { goBack() }
                }
            }
        }
    }

}
