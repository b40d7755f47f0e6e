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
        // The nested result is written inline, with no null flag or class name, so reading must
        // call ScanCardResult.CREATOR directly.
        cardResult.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<CardResult> {
        override fun createFromParcel(source: Parcel): CardResult {
            // Reads the nested fields from the current parcel position, which works only because
            // nothing else is written before them.
            return CardResult(
            ScanCardResult.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CardResult?> {
            return arrayOfNulls(size)
        }
    }
}
