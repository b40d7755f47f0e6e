package com.norretra.next.framework.arch

import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable
import com.norretra.next.framework.arch.database.upsert
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import unnamed.ERROR
import unnamed.log

abstract class ObservableRepository<Entity, RestEntity, Dao>(
    private val dao: Dao,
    private val restEndpoint: () -> Single<RestEntity>,
    private val restMapper: (RestEntity) -> Entity
) : SubjectOwner<Entity>
        where Dao : BaseDao<Entity>, Dao : Subscribable<Entity> {

    /**
     * Reassignable so reinitSubject can give new subscribers a fresh subject without the last
     * value.
     */
    override var subject: BehaviorSubject<Entity> = BehaviorSubject.create()

    fun reinitSubject() {
        subject = BehaviorSubject.create()
    }

    /**
     * Database changes reach the subject from a computation thread; repeated equal entities are
     * dropped.
     */
    protected val dsp = dao
        .subscribe()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .distinctUntilChanged()
        .subscribe({ item -> subject.onNext(item) }, { error -> log(this@ObservableRepository, error, ERROR) })

    /**
     * Pushes the mapped entity to subscribers before upserting it, so the database echo is usually
     * filtered as a duplicate.
     */
    override fun reload(): Single<Entity> {
        return restEndpoint()
            .map(restMapper)
            .doOnSuccess { entity ->
                subject.onNext(entity)
                dao.upsert(entity)
            }
    }
}
