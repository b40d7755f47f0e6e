// Stand-in for androidx.paging.RxPagedListBuilder (paging-rxjava2, not served): hands on to paging-runtime's own
// LivePagedListBuilder and turns its LiveData into an Observable that emits every new PagedList.
package androidx.paging

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.Observer
import io.reactivex.Observable

/**
 * Unlike paging-rxjava2, there is no setFetchScheduler or setNotifyScheduler here.
 */
class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {
    private var boundaryCallback: PagedList.BoundaryCallback<Value>? = null

    fun setBoundaryCallback(boundaryCallback: PagedList.BoundaryCallback<Value>?) = apply {
        this.boundaryCallback = boundaryCallback
    }

    /**
     * Lists are loaded on paging's IO executor and emitted on the main thread; a new list follows each invalidation
     * of the data source. Disposing stops watching.
     */
    fun buildObservable(): Observable<PagedList<Value>> {
        val liveData = LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(boundaryCallback)
            .build()
        val main = ArchTaskExecutor.getMainThreadExecutor()
        return Observable.create { emitter ->
            val observer = Observer<PagedList<Value>> { list -> if (list != null) emitter.onNext(list) }
            main.execute { if (!emitter.isDisposed) liveData.observeForever(observer) }
            emitter.setCancellable { main.execute { liveData.removeObserver(observer) } }
        }
    }
}
