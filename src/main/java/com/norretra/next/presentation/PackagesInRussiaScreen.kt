package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.dashboard.packagesrussia.PackagesInRussiaViewState

class PackagesInRussiaScreen(val packages: PackagesInRussiaViewState.PackagesInRussia) : BaseScreen {
    /**
     * Delegates entirely to PackagesInRussia's own parcel format, written with its class header, so
     * this screen adds no fields of its own.
     */
    companion object CREATOR : Parcelable.Creator<PackagesInRussiaScreen> {
        override fun createFromParcel(parcel: Parcel): PackagesInRussiaScreen =
            PackagesInRussiaScreen(
                parcel.readParcelable<PackagesInRussiaViewState.PackagesInRussia>(PackagesInRussiaScreen::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<PackagesInRussiaScreen?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes with flags 0 rather than passing the received flags through.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.writeParcelable(packages, 0)
}
