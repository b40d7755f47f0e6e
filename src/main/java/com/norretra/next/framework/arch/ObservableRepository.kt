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
     * Hands entity to the subscribers unless it equals the latest they got: the database's echo of
     * an entity reload just handed on, or an answer equal to the last, reaches nobody twice. Calls
     * come from the io and computation threads, and a subject takes one at a time.
     */
    @Synchronized
    private fun publish(entity: Entity) {
        if (subject.value != entity) subject.onNext(entity)
    }

    /**
     * Database changes reach the subject from a computation thread; the stored entity reaches new
     * subscribers before any reload.
     */
    protected val dsp = dao
        .subscribe()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .distinctUntilChanged()
        .subscribe({ item -> publish(item) }, { error -> log(this@ObservableRepository, error, ERROR) })

    /**
     * Hands the mapped entity to subscribers before upserting it, so they get the server's answer
     * at once; the database's echo of it is then dropped as a duplicate.
     */
    override fun reload(): Single<Entity> {
        return restEndpoint()
            .map(restMapper)
            .doOnSuccess { entity ->
                publish(entity)
                dao.upsert(entity)
            }
    }
}
