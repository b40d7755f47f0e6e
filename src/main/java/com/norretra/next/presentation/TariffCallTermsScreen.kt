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
        // The terms count sits between tariffName and the terms, and code comes after them, so the
        // reader must keep this order.
        parcel.writeInt(terms.size)

        terms.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<TariffCallTermsScreen> {
        override fun createFromParcel(parcel: Parcel): TariffCallTermsScreen {
            val name = parcel.readString()!!
            val tariffName = parcel.readString()!!
            var size = parcel.readInt()
            val terms = arrayListOf<Terms>()
            while (size != 0){
                // Terms are written without a class header, so they are read through
                // Terms.CREATOR, not readParcelable.
                terms.add(Terms.CREATOR.createFromParcel(parcel))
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
