/*
 * Decides whether the device holds a Next SIM. It reads each slot's mobile country and network
 * codes into fields, then matches them against two fixed lists. isNext calls getMNC itself, and
 * getMNC reads nothing without READ_PHONE_STATE. Below Android 5.1 only one operator code is read,
 * into slot 1.
 */
package com.norretra.next.environment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.norretra.next.presentation.permissions.PermissionImpl

import javax.inject.Inject

class ImsiManager @Inject constructor(private val application: Application, private val permissionImpl: PermissionImpl) {

    /**
     * -1 means no code has been read. The fields are never reset, so a later read that finds
     * nothing keeps the earlier codes.
     */
    var mccSlot1: Int = -1
    var mccSlot2: Int = -1
    var mncSlot1: Int = -1
    var mncSlot2: Int = -1


    companion object {
        private val MCC_SIMTELECOM = listOf(250, 240)
        private val MNC_SIMTELECOM = listOf(47, 7)
    }

    @SuppressLint("HardwareIds")
    suspend fun getMNC() {
        if (permissionImpl.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                val manager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simOperator = manager.networkOperator
                if (!TextUtils.isEmpty(simOperator)) {
                    // operator code is the 3-digit MCC followed by the MNC
                    mccSlot1 = Integer.parseInt(simOperator.substring(0, 3))
                    // Example: "12345" gives MCC 123 and MNC 45.
                    mncSlot1 = Integer.parseInt(simOperator.substring(3))
                }
            } else {
                val manager = application.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                val slot1 = manager.getActiveSubscriptionInfoForSimSlotIndex(0)
                slot1?.let {
                    mccSlot1 = it.mcc
                    mncSlot1 = it.mnc
                }
                val slot2 = manager.getActiveSubscriptionInfoForSimSlotIndex(1)
                slot2?.let {
                    mccSlot2 = it.mcc
                    mncSlot2 = it.mnc
                }

            }
        }
    }

    suspend fun isNext(): Boolean {
        getMNC()
        // The two lists are tested separately. The result is true when any slot's MCC is in the
        // first list and any slot's MNC is in the second, for example mccSlot1 250 with mncSlot1
        // 47.
        return MCC_SIMTELECOM.any { it == mccSlot1 || it == mccSlot2} &&
                MNC_SIMTELECOM.any { mncSlot1 == it || mncSlot2 == it}
    }
}
