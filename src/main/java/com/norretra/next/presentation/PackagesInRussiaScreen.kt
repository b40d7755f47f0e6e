package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.dashboard.packagesrussia.PackagesInRussiaViewState

class PackagesInRussiaScreen(val packages: PackagesInRussiaViewState.PackagesInRussia) : BaseScreen {
    /**
     * Delegates entirely to PackagesInRussia's own parcel format, so this screen adds no bytes of
     * its own.
     */
    companion object CREATOR : Parcelable.Creator<PackagesInRussiaScreen> {
        override fun createFromParcel(parcel: Parcel): PackagesInRussiaScreen =
            PackagesInRussiaScreen(
                PackagesInRussiaViewState.PackagesInRussia.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<PackagesInRussiaScreen?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes with flags 0 rather than passing the received flags through.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        packages.writeToParcel(parcel, 0)
}
