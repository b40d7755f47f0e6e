/*
 * A screen for a call tariff's terms: a name, a tariff name, a list of terms and a code. These are
 * written to a Parcel in that order and read back by CREATOR in the same order.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.dashboard.tariffcalls.Terms

class TariffCallTermsScreen(
    val name: String,
    val tariffName: String,
    val terms: List<Terms>,
    val code: String
): BaseScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tariffName)
        // The list is stored as its count followed by each term. With no terms, only 0 is stored
        // and the read loop is skipped.
        parcel.writeInt(terms.size)

        terms.forEach {
            parcel.writeParcelable(it, 0)
        }

        // The code comes after the terms, so reading it relies on the loop having consumed exactly
        // the counted number of terms.
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<TariffCallTermsScreen> {
        override fun createFromParcel(parcel: Parcel): TariffCallTermsScreen {
            val name = parcel.readString()!!
            val tariffName = parcel.readString()!!
            var size = parcel.readInt()
            val terms = arrayListOf<Terms>()
            while (size != 0){
                // Terms are written with their class header, so they are read through
                // readParcelable.
                terms.add(parcel.readParcelable<Terms>(Terms::class.java.classLoader)!!)
                size -= 1
            }
            val code = parcel.readString()!!
            return TariffCallTermsScreen(name, tariffName, terms, code)
        }

        override fun newArray(size: Int): Array<out TariffCallTermsScreen?> {
            return arrayOfNulls<TariffCallTermsScreen?>(size)
        }
    }
}
