/*
 * Offers the same delegate-backed fragment base as BaseFragment but without the toolbar delegate.
 * Subclasses get only view-model ownership and injection, forwarded through interface delegation,
 * and no keyboard hiding on stop.
 */
package com.norretra.next.presentation.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.ViewModelOwner
import com.norretra.next.framework.arch.ViewModelOwnerImpl
import com.norretra.next.framework.delegates.fragment.FragmentDelegate
import com.norretra.next.framework.delegates.fragment.FragmentInjector
import com.norretra.next.framework.delegates.fragment.FragmentInjectorImpl
import com.norretra.next.framework.delegates.fragment.init
import com.norretra.next.framework.delegates.fragment.to
import java.util.ArrayList

// Default delegates register themselves in `delegates` and are initialized together in onAttach.
abstract class HostBaseFragment<T : Any, V : BaseViewModel<T>>(
        clazz: Class<V>,
        private val delegates: MutableList<FragmentDelegate> = ArrayList(),
        private val viewModelOwner: ViewModelOwnerImpl<T, V> = delegates.to(ViewModelOwnerImpl<T, V>(clazz)),
        private val injector: FragmentInjectorImpl = delegates.to(FragmentInjectorImpl())) :
        Fragment(), ViewModelOwner<T, V> by viewModelOwner,
        FragmentInjector by injector {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As in BaseFragment, this is called after super.onAttach, so the two delegates receive an
        // attached fragment.
        delegates.init(this)
    }
}
