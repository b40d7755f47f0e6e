package com.norretra.next.framework.arch

import androidx.fragment.app.Fragment
import com.norretra.next.framework.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface ViewModelOwner<T : Any, V : BaseViewModel<T>> {
    val viewModel: V
    val compDisp: CompositeDisposable

    // Disposables are only added while nothing is connected yet
    fun connect(vararg disp: Disposable) {
        // Ignores later calls while any disposable is held, so repeated view creation doesn't
        // subscribe twice.
        if (compDisp.size() == 0) {
            compDisp += disp.asList()
        }
    }

    /**
     * The observer gets each state both as its receiver and as its argument.
     */
    fun Fragment.observe(observer: T.(status: T) -> Unit) {
        // Both observers use viewLifecycleOwner, so they stop with the view, not the fragment.
        viewModel.uiActions.observe(viewLifecycleOwner) { viewAction ->
            viewAction.invoke(this)
        }
        viewModel.channel.observe(viewLifecycleOwner, { observer(it, it) }, compDisp)
    }

    /**
     * The same observe with the fragment passed first.
     */
    fun observe(fragment: ViewModelOwner<T, V>, observer: T.(status: T) -> Unit) {
        (fragment as Fragment).observe(observer)
    }
}
