/*
 * Error handler for the contest leaderboard flow: it writes the throwable to the debug log and to
 * ExceptionLogger, and emits nothing into the collector.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class NewWidgetViewModelHandleContestLeaderboardWidgetClosure1x2 :
    suspend (FlowCollector<List<ContestantListModel>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ContestantListModel>>, throwable: Throwable) {
        Logger.d("BiggBossWidget: handleContestLeaderboardWidget::catch:$throwable")
        ExceptionLogger.logException(throwable)
    }
}
