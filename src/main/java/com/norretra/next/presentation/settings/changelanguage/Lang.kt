/*
 * Supported languages; the constant names are the codes stored in Prefs.
 */
package com.norretra.next.presentation.settings.changelanguage

enum class Lang {
    RU, GB
}
