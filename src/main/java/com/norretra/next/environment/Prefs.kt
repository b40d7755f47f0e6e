package com.norretra.next.environment

import android.content.SharedPreferences
import com.norretra.next.framework.delegates.CurrentSharedPreferences
import com.norretra.next.framework.delegates.boolean
import com.norretra.next.framework.delegates.int
import com.norretra.next.framework.delegates.long
import com.norretra.next.framework.delegates.string
import javax.inject.Inject

object Prefs {

    /**
     * Assigned only by the member injector; reading or writing any value before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * What every value below reads and writes: pref as injected at the moment of the access, so a
     * new injection (the app started anew in the same process, as each Robolectric test does) is
     * followed, instead of the preferences of the first start.
     */
    private val current: SharedPreferences = CurrentSharedPreferences { pref }

    object Log {
        var Info by current.boolean(def = true)
        var Debug by current.boolean(def = false)
        var Warn by current.boolean(def = true)
        var Error by current.boolean(def = true)
    }

    object User {
        var additionToken by current.string()
        var userId by current.string()
        var phone by current.string()
        var firebaseToken by current.string()
        var firebaseTokenSynced by current.boolean(def = false)
        var token by current.string()
        var chatMessage by current.string()
        var unreadMessageCount by current.int()
        var unreadNotificationsCount by current.int()
    }

    object Lang {
        /**
         * Used only when no value is stored; reassigning replaces the default.
         */
        var code by current.string(def = "RU")
    }

    object Currency {
        var unit by current.string(def = "₽")
    }

    object AuthFlow {
        var applicationId by current.string()
        var tempPromocode by current.string()
        var authTempToken by current.string()
        var applicationSent by current.boolean()
    }

    object PaymentFlow {
        var applicationId by current.string()
        var googlePayEnabled by current.boolean()
    }

    object UserEntry {
        var pinCode by current.string()
        var pinCodeEnabled by current.boolean()
        var enterAuthEnabled by current.boolean()
        var bioMetricEnabled by current.boolean()
        var pinCodeEnterAttempts by current.int()
        /**
         * Starts at 1 rather than 0 when nothing is stored yet.
         */
        var openCount by current.int(def = 1)
    }

    object Dashboard {
        var lastUpdated by current.long()
    }

    object Instructions {
        var hasAlreadySeenInstructions by current.boolean()
    }

    object FilesEtag {
        var vectorsEtag by current.string()
        var vectorsUrl by current.string()
        var isFilesSaved by current.boolean()
    }
}
