package com.norretra.next.presentation.settings.main

import com.norretra.next.presentation.settings.changelanguage.Lang

/**
 * What the settings hub shows: the app language, whether receipts go by e-mail, and the e-mail
 * (null is shown as the empty-address hint).
 */
data class SettingsData(val lang: Lang, val sendPaychecks: Boolean, val email: String?)
