/*
 * DAO contract for dashboard entities: the BaseDao operations, a Flowable stream of the stored
 * entity, and a call that empties the table.
 */
package com.norretra.next.data.dashboard

import com.norretra.next.data.DashboardEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable
import io.reactivex.Flowable

interface IDashBoard : BaseDao<DashboardEntity>, Subscribable<DashboardEntity> {
  override fun subscribe(): Flowable<DashboardEntity>

  fun nukeTable()
}
