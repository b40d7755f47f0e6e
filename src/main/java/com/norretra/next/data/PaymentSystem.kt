/*
 * Lists payment systems with their JSON names and lets a value travel in a Parcel, stored as its
 * constant name.
 */
package com.norretra.next.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

enum class PaymentSystem : Parcelable {

    @Json(name = "VISA")
    VISA,

    @Json(name = "MASTERCARD")
    MASTERCARD,

    @Json(name = "AMEX")
    AMEX,

    @Json(name = "JCB")
    JCB,

    @Json(name = "CUP")
    CUP,

    @Json(name = "MIR")
    MIR,

    @Json(name = "")
    EMPTY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSystem> = object : Parcelable.Creator<PaymentSystem> {

            // Reads the name that writeToParcel stored; a null string or a name that matches no
            // constant throws, so both ends must use the same constant names.
            override fun createFromParcel(parcel: Parcel): PaymentSystem = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PaymentSystem?> = arrayOfNulls(size)
        }
    }
}
