/*
 * Holds a bank's name and two colour strings. It can be passed between Android components as a
 * Parcelable and read from JSON by a generated Moshi adapter.
 */
package com.norretra.next.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bank(val color1: String, val color2: String, val name: String) : Parcelable {

  /**
   * createFromParcel reads back in this same order, so both methods must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(color1)
    parcel.writeString(color2)
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Bank> {
    override fun createFromParcel(parcel: Parcel): Bank {
      // Each !! throws if the parcel holds a null string where a field was expected.
      return Bank(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Bank?> {
      return arrayOfNulls(size)
    }
  }
}
