/*
 * Getter that returns a new blank, non-current entry on every read. Changing one copy's current
 * flag never touches another copy.
 */
@file:JvmName("NumberOptionsAdapterKt")

package com.norretra.next.presentation.dashboard.numberpicker

val emptyAdditionalNumber: AdditionalNumbers
    get() = AdditionalNumbers("","","",false)
