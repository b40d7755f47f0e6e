/*
 * Turns the history held by HistoryRepo into screen state with percentage bars. init() hands the
 * repo to sub, which sends each value through map into updateState and each failure to onError.
 * map scales each month's total against the largest month and each of its three charges against
 * the largest of those charges, then sorts by date descending. The state starts as Loading. An
 * IOException that arrives while the repo holds no value opens an error screen wrapping
 * HistoryScreen.
 */
package com.norretra.next.presentation.history

import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.data.HistoryEntity
import com.norretra.next.data.history.HistoryRepo
import com.norretra.next.framework.toPrice
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.HistoryScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import com.norretra.next.presentation.dashboard.Balance
import com.norretra.next.presentation.dashboard.Type

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.aartikov.alligator.AndroidNavigator

class HistoryViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val historyRepo: HistoryRepo
) : BaseViewModel<HistoryViewState>(HistoryViewState()) {
    init {
        getArg<HistoryScreen> {}
    }

    /**
     * Nothing loads until this is called, because the init block above does not start the
     * subscription.
     */
    fun init(): Job = launch {
        sub(historyRepo, { updateState { map(it) } }, ::onError)
    }

    private fun onError(thr: Throwable) {
        handleError(thr)
        // The error screen opens only when there is no value to show yet. A failure after data has
        // arrived goes through handleError alone.
        if (thr is IOException && !historyRepo.subject.hasValue()) {
            navigate {
                goForward(UndefinedErrorScreen(HistoryScreen()))
            }
        }
    }

    // Month totals are scaled against the largest month, each balance against the largest item of its month
    private fun map(historyEntity: HistoryEntity): HistoryViewState {
        // A null history list still counts as success, so the screen leaves Loading with no items.
        val history = historyEntity.history ?: return state.copy(Resource.Success(null))
        // An empty list gives 0 here: maxBy returns null. It is also the divisor
        // for each month's bar, so the largest month gets 100.
        val maxInDayTraffic = history.maxBy { it.total }?.total ?: 0

        return state.copy(Resource.Success(history.map {
            // The zero checks below guard this divisor, because a maximum of 0 means every charge
            // is 0. For fee 50, other services 20 and roaming 10, the bars are 100, 40 and 20.
            val maxInDay = listOf(it.fee, it.other_services, it.roaming).max()
            // This uses integer division, so a total of 150 against a largest month of 200 gives
            // 75.
            val totalProgress = if (it.total == 0) 0 else it.total * 100 / maxInDayTraffic
            HistoryData(
                totalProgress,
                it.month,
                it.total.toDouble(),
                arrayListOf(
                    Balance(
                        Type.Normal,
                        "fee",
                        NextApplication.instance.getString(R.string.fee),
                        it.fee.toPrice(it.currency),
                        if (it.fee == 0) 0 else it.fee * 100 / maxInDay,
                        emptyList(),
                        ""
                    ), Balance(
                        Type.Normal,
                        "other_services",
                        NextApplication.instance.getString(R.string.other_services),
                        it.other_services.toPrice(it.currency),
                        if (it.other_services == 0) 0 else it.other_services * 100 / maxInDay,
                        emptyList(),
                        ""
                    ), Balance(
                        Type.Normal,
                        "roaming",
                        NextApplication.instance.getString(R.string.roaming),
                        it.roaming.toPrice(it.currency),
                        if (it.roaming == 0) 0 else it.roaming * 100 / maxInDay,
                        emptyList(),
                        ""
                    )
                ),
                it.currency
            )
        }.sortedByDescending {
            it.date
        }))
    }
}
