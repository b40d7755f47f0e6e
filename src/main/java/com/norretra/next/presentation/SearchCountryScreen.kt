/*
 * A screen that carries a list of countries through a Parcel. writeToParcel stores the count
 * followed by each country with its class header, and CREATOR reads the count and then that many
 * countries in the same order.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.data.RoamingRes

class SearchCountryScreen(
    val countires: List<RoamingRes.BaseCountry>
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countires.size)
        countires.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchCountryScreen> {
        override fun createFromParcel(parcel: Parcel): SearchCountryScreen {
            var size = parcel.readInt()
            val countires = arrayListOf<RoamingRes.BaseCountry>()
            // Counts down from the stored size, so a size of 3 reads three countries. An empty
            // list stores only 0 and rebuilds as an empty list.
            while (size != 0){
                val newItem = parcel.readParcelable<RoamingRes.BaseCountry>(SearchCountryScreen::class.java.classLoader)
                countires.add(newItem!!)
                size -= 1
            }
            return SearchCountryScreen(countires)
        }

        override fun newArray(size: Int): Array<out SearchCountryScreen?> {
            return arrayOfNulls<SearchCountryScreen?>(size)
        }
    }
}
