/*
 * Data-access contract for InstructionsEntity that joins BaseDao operations with a Flowable stream
 * of the stored entity.
 */
package com.norretra.next.data.instructions

import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable

import io.reactivex.Flowable

interface IInstructions :
    BaseDao<InstructionsEntity>,
    Subscribable<InstructionsEntity> {

    override fun subscribe(): Flowable<InstructionsEntity>
}
