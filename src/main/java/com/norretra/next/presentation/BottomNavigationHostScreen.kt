/*
 * Wraps an optional BaseScreen, stored with its class name so any screen type can be nested and
 * rebuilt.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

class BottomNavigationHostScreen(val scr: BaseScreen? = null) : BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null scr is written as a null entry, and readParcelable then returns null, so the
        // rebuilt host also has no nested screen.
        parcel.writeParcelable(scr, flags)
    }

    companion object CREATOR : Parcelable.Creator<BottomNavigationHostScreen> {
        override fun createFromParcel(source: Parcel): BottomNavigationHostScreen {
            return BottomNavigationHostScreen(source.readParcelable(BottomNavigationHostScreen::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<BottomNavigationHostScreen?> {
            return arrayOfNulls(size)
        }
    }

}
