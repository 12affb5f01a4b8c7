/*
 * Turns a contestant list into a leaderboard widget and emits it through the view model, paired
 * with the source widget it was built from.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.newwidget.utility.leaderboardWidget
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.orhanobut.logger.Logger

internal class NewWidgetViewModelHandleContestLeaderboardWidgetClosure1x3(
    private val model: NewWidgetViewModel,
    private val widget: WidgetV2
) : suspend (List<ContestantListModel>) -> Unit {

    /**
     * The list goes to leaderboardWidget unchanged, with no filtering or sorting here.
     */
    override suspend fun invoke(list: List<ContestantListModel>) {
        Logger.d("BiggBossWidget: handleContestLeaderboardWidget::$list")
        // The widget is emitted even when the list is empty.
        model.emitWidget(widget.leaderboardWidget(list), widget)
    }
}
