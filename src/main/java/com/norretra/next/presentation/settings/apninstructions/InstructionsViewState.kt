/*
 * Steps stay Loading until the view model supplies the fetched list.
 */
package com.norretra.next.presentation.settings.apninstructions

import com.norretra.next.data.instructions.Step
import com.norretra.next.framework.data.Resource

data class InstructionsViewState(
    val steps: Resource<List<Step>> = Resource.Loading
)
