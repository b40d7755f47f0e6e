/*
 * Contract for holding an entity in a replaying BehaviorSubject and reloading it as a Single.
 */
package com.norretra.next.framework.arch

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface SubjectOwner<Entity> {
    var subject: BehaviorSubject<Entity>
    fun reload(): Single<Entity>
}
