/*
 * State with no data: its only field is Unit, so all instances are equal.
 */
package com.norretra.next.presentation.settings.aboutapp

data class AboutAppViewState(val todo: Unit = Unit)
