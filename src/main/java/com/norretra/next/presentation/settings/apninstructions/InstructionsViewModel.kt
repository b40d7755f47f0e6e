/*
 * Holds the state of the instructions screen. The steps start as Loading and become Success with
 * the repository's product list when the repository delivers a value.
 */
package com.norretra.next.presentation.settings.apninstructions

import com.norretra.next.data.instructions.InstructionsEntity
import com.norretra.next.data.instructions.InstructionsRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.InstructionsScreen

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator

class InstructionsViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    repo: InstructionsRepo
) : BaseViewModel<InstructionsViewState>(InstructionsViewState()) {

    init {
        getArg<InstructionsScreen> {}

        // Each value from the repository replaces the steps in the state. Errors are passed to
        // handleError instead.
        sub(repo, { updateState { map(it) } }, ::handleError)
    }

    private fun map(instructions: InstructionsEntity) =
        state.copy(steps = Resource.Success(instructions.products))
}
