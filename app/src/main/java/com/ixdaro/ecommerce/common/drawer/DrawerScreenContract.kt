package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.product.response.rewardleve.ResponseRewardLevel
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse

/**
 * The drawer shell and the presenter that loads its member data and reward points.
 */
interface DrawerScreenContract {

    interface View : BaseView<Presenter> {
        fun setupToolbar()
        fun refreshFloaterButton()
        fun onRewardPointsLoaded(rewardPointsResponse: RewardPointsResponse)
        fun showRewardPoints(points: Int)
        fun showRewardLevel(responseRewardLevel: ResponseRewardLevel)
    }

    interface Presenter : BasePresenter {
        fun loadRewardPoints()
        fun refreshMemberData()
        fun refreshUserData(isUserDataChanged: Boolean)
    }
}
