/*
 * Lists three screen statuses, parcelable so they can be passed between Android components.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class FlowScreenStatus : Parcelable {
    NEW,
    CANCELLED,
    APPROVED,
}
