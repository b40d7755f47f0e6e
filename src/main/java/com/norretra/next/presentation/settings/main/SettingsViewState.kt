/*
 * Holds the settings screen's state, which starts as Loading until settings arrive.
 */
package com.norretra.next.presentation.settings.main

import com.norretra.next.framework.data.Resource

data class SettingsViewState(
    val data: Resource<SettingsData> = Resource.Loading
)
