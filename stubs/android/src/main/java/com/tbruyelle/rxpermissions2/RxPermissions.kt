// Stand-in for com.tbruyelle.rxpermissions2 (not served): asks for a runtime permission through the platform
// (checkSelfPermission, then Activity.requestPermissions via a headless fragment that receives the answer).
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {

    /** Emits once whether permission is granted (asking the user when it is not yet), then completes. Call on the main thread. */
    fun request(permission: String): Observable<Boolean> = Observable.defer {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        ) {
            Observable.just(true)
        } else {
            requestFragment().ask(permission)
        }
    }

    private fun requestFragment(): PermissionsFragment {
        val fragmentManager = activity.supportFragmentManager
        (fragmentManager.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        // commit, not commitNow: callers may run inside a lifecycle callback while the manager is busy; the
        // fragment asks once it is attached.
        return PermissionsFragment().also {
            fragmentManager.beginTransaction().add(it, TAG).commit()
        }
    }

    /** Headless fragment: the platform hands permission answers back to it. */
    class PermissionsFragment : Fragment() {
        private val waiting = HashMap<String, PublishSubject<Boolean>>()
        private val notAsked = ArrayList<String>()

        fun ask(permission: String): Observable<Boolean> {
            waiting[permission]?.let { return it }
            val subject = PublishSubject.create<Boolean>()
            waiting[permission] = subject
            if (host != null) send(listOf(permission)) else notAsked += permission
            return subject
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (notAsked.isNotEmpty()) send(notAsked.toList()).also { notAsked.clear() }
        }

        private fun send(permissions: List<String>) {
            @Suppress("DEPRECATION")
            requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, permission ->
                waiting.remove(permission)?.run {
                    onNext(grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED)
                    onComplete()
                }
            }
        }
    }

    private companion object {
        const val TAG = "com.tbruyelle.rxpermissions2.RxPermissions"
        const val REQUEST_CODE = 42
    }
}
