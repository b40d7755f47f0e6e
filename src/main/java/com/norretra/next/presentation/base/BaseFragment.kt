/*
 * Builds an abstract fragment base whose view-model ownership, toolbar handling and injection come
 * from three delegate objects created as constructor defaults. The fragment forwards those
 * interfaces to them through Kotlin interface delegation. Default arguments are evaluated left to
 * right, so the delegates list exists before each delegate is passed through delegates.to.
 * onAttach then hands the whole list this fragment, and onStop hides the keyboard.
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
import com.norretra.next.framework.delegates.fragment.ToolbarDelegate
import com.norretra.next.framework.delegates.fragment.ToolbarDelegateImpl
import com.norretra.next.framework.delegates.fragment.init
import com.norretra.next.framework.delegates.fragment.to
import com.norretra.next.framework.hideKeyboard
import java.util.ArrayList

// Default delegates register themselves in `delegates` and are initialized together in onAttach.
abstract class BaseFragment<T : Any, V : BaseViewModel<T>>(clazz: Class<V>,
                                                       private val delegates: MutableList<FragmentDelegate> = ArrayList(),
                                                       private val injector: FragmentInjectorImpl = delegates.to(FragmentInjectorImpl()),
                                                       private val viewModelOwner: ViewModelOwnerImpl<T, V> = delegates.to(ViewModelOwnerImpl<T, V>(clazz)),
                                                       private val toolbarDelegate: ToolbarDelegate = delegates.to(ToolbarDelegateImpl())) :
        Fragment(), ViewModelOwner<T, V> by viewModelOwner,
        ToolbarDelegate by toolbarDelegate,
        FragmentInjector by injector {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, which the framework requires, so the delegates receive a
        // fragment that is already attached to its context.
        delegates.init(this)
    }

    override fun onStop() {
        super.onStop()
        // The view and the activity can both be null at this point, and in that case the safe
        // calls skip hiding the keyboard.
        view?.apply {
            activity?.hideKeyboard(this)
        }
    }
}
