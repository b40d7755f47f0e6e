/*
 * Builds the dashboard repository by passing ObservableRepository the dashboard DAO, the API call
 * that fetches dashboard info, and a mapper from response to entity. Each mapping call also
 * records a timestamp in Prefs.
 */
package com.norretra.next.data.dashboard

import com.norretra.next.data.DashboardEntity
import com.norretra.next.data.DashboardRes
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardRepo @Inject constructor(val db: AppDatabase,
                                        restApi: NextApi
) : ObservableRepository<DashboardEntity, DashboardRes, IDashBoard>
                                 (db.dashboardDao(),
                                  restApi::getDashboardInfo, DashboardRes::map)


// Also stores the time of this update in the preferences
fun DashboardRes.map(): DashboardEntity {
    val result = DashboardEntity(dashboard, products)
    /**
     * Date().time is milliseconds since the epoch, so the stamp marks when mapping ran, not when
     * the server built the data.
     */
    Prefs.Dashboard.lastUpdated = Date().time
    return result
}
