/*
 * Fragment delegate that owns a CompositeDisposable and resolves its ViewModel from the fragment's
 * Toothpick scope.
 */
package com.norretra.next.framework.arch

import com.norretra.next.framework.delegates.fragment.FragmentDelegate
import io.reactivex.disposables.CompositeDisposable

class ViewModelOwnerImpl<T : Any, V : BaseViewModel<T>>(clazz: Class<V>) : FragmentDelegate(), ViewModelOwner<T, V> {
    override val compDisp = CompositeDisposable()
    /**
     * The first read resolves the ViewModel and attaches onCleared to the fragment's removal.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        nonClearingViewModel(clazz, fragmentDelegate).attachToScope(fragmentDelegate)
    }
}
