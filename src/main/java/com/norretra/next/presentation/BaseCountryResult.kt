/*
 * Returns a chosen RoamingRes.BaseCountry as a navigation screen result, parcelled as one nested
 * Parcelable.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.data.RoamingRes

import me.aartikov.alligator.ScreenResult

class BaseCountryResult(
    val country: RoamingRes.BaseCountry
) : ScreenResult, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name ahead of the fields, so the reader can find the
        // matching CREATOR.
        parcel.writeParcelable(country, flags)
    }

    companion object CREATOR : Parcelable.Creator<BaseCountryResult> {
        override fun createFromParcel(source: Parcel): BaseCountryResult {
            // The class loader resolves that stored name. !! throws NullPointerException if the
            // parcel held null.
            return BaseCountryResult(source.readParcelable(BaseCountryResult::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<BaseCountryResult?> {
            return arrayOfNulls(size)
        }
    }
}
