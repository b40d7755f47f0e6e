/*
 * Joins alligator's Screen with Parcelable, so each screen type can be written into a Parcel.
 */
package com.norretra.next.presentation

import android.os.Parcelable

import me.aartikov.alligator.Screen

interface BaseScreen: Screen, Parcelable
