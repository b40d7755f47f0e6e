/*
 * The default lang parses the Prefs code, which must match a Lang constant name.
 */
package com.norretra.next.presentation.settings.changelanguage

import com.norretra.next.environment.Prefs

data class ChangeLanguageViewState(
    val lang: Lang = Lang.valueOf(Prefs.Lang.code)
)
