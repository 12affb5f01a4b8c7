/*
 * Declares the view and presenter pairs for the rewards dashboard and for each child screen, plus
 * enums that name the children and the reward time frames. Views receive data and show it.
 * Presenters load it and are torn down through dispose or unsubscribe. The network, level and
 * points views extend BaseView, each bound to its own presenter type, while the top dashboard view
 * does not.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.product.response.mynetowk.ReferralDetails
import com.ixdaro.ecommerce.v2.profile.models.LevelDetailsResponse
import com.ixdaro.ecommerce.v2.profile.models.ProfileRewardDataResponse
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.profile.models.WalletTransactionResponse

/**
 * The rewards dashboard: its children (reward points, my network, reward level) and their
 * views and presenters.
 */
interface DashboardContract {

    enum class DashboardChild {
        REWARD_POINTS,
        MY_NETWORK,
        REWARD_LEVEL
    }

    enum class ReferEarnDashBoard {
        REFER_AND_EARN,
        DASHBOARD
    }

    /**
     * Each option carries its label text. RewardPointsPresenter.loadRewardPoints takes one of
     * these as its time frame.
     */
    enum class RewardLevelViewOption(val title: String) {
        LIFETIME("Lifetime"),
        MONTHLY("Monthly"),
        WEEKLY("Weekly")
    }

    interface DashboardView {
        fun setSummary(rewardLevel: String?, rewardPoints: Int, myNetwork: Int)
        fun setRewardPointsResponse(response: RewardPointsResponse?)
        fun showRewardLevel()
        fun showRewardPoints()
        fun showMyNetwork()
        fun setChild(child: DashboardChild?)
    }

    interface DashboardPresenter {
        fun loadRewardPoints()
        fun dispose()
        fun setChild(child: DashboardChild?)
    }

    interface MyNetworkView : BaseView<MyNetworkPresenter> {
        fun showReferrals(direct: Boolean, list: List<ReferralDetails>?)
        fun showMoreReferrals(direct: Boolean, list: List<ReferralDetails>?)
        fun showReferralCode(referCode: String, shareUrl: String)
        fun onReferralCodeLoaded(referralCode: String)
        fun showMessage(message: String)
        fun hideProgress()
    }

    interface MyNetworkPresenter {
        fun fetchRewardLevel(page: Int, isDirect: Boolean)
        fun unsubscribe()
    }

    interface RewardLevelView : BaseView<RewardLevelPresenter> {
        fun showLoading()
        fun showCurrentLevel(levelLabel: String, glammPoints: Double, networkCount: Int)
        fun showReferralDetails(referralCode: String, shareUrl: String)
        fun showShareTitle(shareTitle: String)
        /**
         * startLevel and currentRewardLevel are used to choose the card shown first.
         * NewRewardLevelFragment looks for the entry whose level matches currentRewardLevel and
         * falls back to startLevel when none does.
         */
        fun showLevelProgress(levelDetails: List<LevelDetailsResponse>, startLevel: Int, monthlySales: Double, currentRewardLevel: Int)
        fun showRewardSummary(sales: ProfileRewardDataResponse, personalEarnings: String, circleEarnings: String)
    }

    interface RewardLevelPresenter {
        /**
         * titles is a read-only property that every implementation must supply.
         */
        val titles: List<String>
        fun loadRewardLevel()
        fun bindRewardPoints(i: Int, response: RewardPointsResponse?)
        fun dispose()
    }

    interface RewardPointsView : BaseView<RewardPointsPresenter> {
        /**
         * The empty default body means implementers need not override it.
         */
        fun showLoading() {
        }
        fun onReferralShareReady(referralCode: String, shareUrl: String)
        fun prepareShareMessage(referralCode: String)
        fun onWalletTransactionsLoaded(list: List<WalletTransactionResponse?>?)
        fun appendTransactions(list: List<WalletTransactionResponse?>?)
    }

    interface RewardPointsPresenter {
        val titles: List<String>
        fun loadPointsByIndex(position: Int)
        /**
         * The time frame is one of the RewardLevelViewOption values. offset and limit bound the
         * request, and isPagination is passed along with it.
         */
        fun loadRewardPoints(timeFrame: RewardLevelViewOption, offset: Int, limit: Int, isPagination: Boolean)
        fun dispose()
    }
}
