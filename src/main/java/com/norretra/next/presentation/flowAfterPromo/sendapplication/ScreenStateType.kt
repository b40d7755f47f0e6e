/*
 * Names the four kinds of step a ScreenState can represent.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

enum class ScreenStateType { PHONE, NAME, ADDRESS, TIME }
