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

        // Drawer shell callbacks: header referral code, note bar, floater, push data and logout.
        fun onCopyReferralCode(code: String) {}

        fun onShareCode(code: String) {}

        fun onNavItemSelected(view: android.view.View?) {}

        fun onClickNav(it: android.view.View) {}

        fun setNoteLayout(testValue: String?) {}

        fun onFloaterButtonCallback() {}

        fun onCTDataPassed(ctData: String, ctTitle: String, ctMessage: String, cvJourneyId: String) {}

        fun onLogout() {}
    }

    interface Presenter : BasePresenter {
        fun loadRewardPoints()
        fun refreshMemberData()
        fun refreshUserData(isUserDataChanged: Boolean)

        // The shell asks for these only when it is itself a presenter (it never is) or on a
        // community refresh that nothing starts, so they do nothing.
        fun setupDrawerRecycler(
            strings: List<StringGenerator>,
            icons: List<String>,
            extResKeys: List<String?>,
            language: String,
            isRegistered: Boolean,
            isMember: Boolean,
            isSwatchSampleOptIn: Boolean,
            isNonMember: Boolean = false
        ) {}

        fun fragmentDimension() {}

        fun userCrm() {}

        fun userProfile() {}
    }
}
