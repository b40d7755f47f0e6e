/*
 * Backs a success or error screen. Its init reads the SuccessErrorScreen argument and swaps the
 * initial Loading state for a Success holding the title, description, status and action button.
 * goToScreen turns a tapped ActionBtn into navigation.
 */
package com.norretra.next.presentation.common.successerror

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.StringResult
import com.norretra.next.presentation.SuccessErrorScreen
import me.aartikov.alligator.AndroidNavigator
import javax.inject.Inject

class SuccessErrorViewModel @Inject constructor(override val uiActions: UiActionsLive,
                                                protected override val navigator: AndroidNavigator) : BaseViewModel<SuccessErrorViewState>(SuccessErrorViewState()) {
    init {
        getArg<SuccessErrorScreen> {
          val state =  SuccessErrorState(title, description, screenStatus, actionBtn)

            updateState {
          SuccessErrorViewState(Resource.Success(
                state
            )) }
        }
    }

    fun goToScreen(it: ActionBtn) {
        navigate {
            // BACK_WITH_RESULT returns the result "restore". BACK resets to the button's screen,
            // or plainly goes back when none is set. Any other direction goes forward only if a
            // screen is set, and otherwise does nothing.
            if(it.direction == Direction.BACK_WITH_RESULT)
            goBackWithResult(StringResult("restore"))
            else if(it.direction == Direction.BACK){
                it.screen?.let {screen ->
                    reset(screen)
                }?: run{
                    this.goBack()
                }
            }
            else
            it.screen?.let {screen ->
                goForward(screen)
            }

        }
    }

}
