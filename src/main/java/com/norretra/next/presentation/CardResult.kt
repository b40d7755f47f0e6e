/*
 * Passes a ScanCardResult back as a navigation result, wrapping it so it crosses a Parcel as one
 * nested Parcelable.
 */
package com.norretra.next.presentation

import android.os.Parcel
import android.os.Parcelable

import com.norretra.next.presentation.payment.scancard.ScanCardResult

import me.aartikov.alligator.ScreenResult

class CardResult(
    val cardResult: ScanCardResult
) : ScreenResult, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested result is written with its class name, so reading needs its class loader.
        parcel.writeParcelable(cardResult, 0)
    }

    companion object CREATOR : Parcelable.Creator<CardResult> {
        override fun createFromParcel(source: Parcel): CardResult {
            // The type argument and ScanCardResult's class loader rebuild the nested value. !!
            // throws NullPointerException if null was read instead of a result.
            return CardResult(
            source.readParcelable<ScanCardResult>(ScanCardResult::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CardResult?> {
            return arrayOfNulls(size)
        }
    }
}
