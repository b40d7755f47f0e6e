package com.norretra.next.environment

import android.content.SharedPreferences
import com.norretra.next.framework.delegates.boolean
import com.norretra.next.framework.delegates.int
import com.norretra.next.framework.delegates.long
import com.norretra.next.framework.delegates.string
import javax.inject.Inject

object Prefs {

    /**
     * Assigned only by the member injector; touching this or any nested object before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Each nested object reads pref when it is first accessed, so injection must happen before
     * that first access, not just before the first property read.
     */
    object Log {
        var Info by pref.boolean(def = true)
        var Debug by pref.boolean(def = false)
        var Warn by pref.boolean(def = true)
        var Error by pref.boolean(def = true)
    }

    object User {
        var additionToken by pref.string()
        var userId by pref.string()
        var phone by pref.string()
        var firebaseToken by pref.string()
        var firebaseTokenSynced by pref.boolean(def = false)
        var token by pref.string()
        var chatMessage by pref.string()
        var unreadMessageCount by pref.int()
        var unreadNotificationsCount by pref.int()
    }

    object Lang {
        /**
         * Used only when no value is stored; reassigning replaces the default.
         */
        var code by pref.string(def = "RU")
    }

    object Currency {
        var unit by pref.string(def = "₽")
    }

    object AuthFlow {
        var applicationId by pref.string()
        var tempPromocode by pref.string()
        var authTempToken by pref.string()
        var applicationSent by pref.boolean()
    }

    object PaymentFlow {
        var applicationId by pref.string()
        var googlePayEnabled by pref.boolean()
    }

    object UserEntry {
        var pinCode by pref.string()
        var pinCodeEnabled by pref.boolean()
        var enterAuthEnabled by pref.boolean()
        var bioMetricEnabled by pref.boolean()
        var pinCodeEnterAttempts by pref.int()
        /**
         * Starts at 1 rather than 0 when nothing is stored yet.
         */
        var openCount by pref.int(def = 1)
    }

    object Dashboard {
        var lastUpdated by pref.long()
    }

    object Instructions {
        var hasAlreadySeenInstructions by pref.boolean()
    }

    object FilesEtag {
        var vectorsEtag by pref.string()
        var vectorsUrl by pref.string()
        var isFilesSaved by pref.boolean()
    }
}
