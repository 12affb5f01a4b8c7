/*
 * Declares the account hub's view and presenter and the fixed set of section rows. The presenter
 * loads the profile, the reward points and the rows, and turns a chosen row into one of the view's
 * open or logout calls. The view only displays data and navigates.
 */
package com.ixdaro.ecommerce.product.myaccount.profile

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.product.response.rewardleve.ResponseRewardLevel
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

/**
 * The account hub: the member's profile, reward floaters and the list of account sections.
 */
interface NewProfileContract {

    /**
     * A section row; title is the config key and the string resource behind it.
     */
    enum class ProfileChild(val title: Pair<String, Int>) {
        /**
         * NewProfilePresenter builds the displayed list itself, so reordering these entries does
         * not reorder the screen.
         */
        MY_ORDERS(Pair("myOrders", R.string.my_orders)),
        DASHBOARD(Pair("dashboard", R.string.dashboard)),
        MY_SKIN_PREFERENCES(Pair("mySkinPreferences", R.string.my_skin_preferences)),
        MY_ACTIVITY(Pair("myActivity", R.string.my_activity)),
        MANAGE_ADDRESSES(Pair("manageAddresses", R.string.manage_addresses)),
        MANAGE_PAYMENT_METHODS(Pair("managePaymentMethods", R.string.manage_payment_methods)),
        /**
         * NewProfilePresenter lists this row only when the remote config flag allows it.
         */
        DEVELOPER_OPTIONS(Pair("developerOptions", R.string.developer_options)),
        LOGOUT(Pair("logout", R.string.logout))
    }

    interface View {
        fun showUserProfile(userResponse: UserResponse)
        fun showRewardPoints(rewardPointsResponse: RewardPointsResponse)
        fun showRewardLevel(responseRewardLevel: ResponseRewardLevel)
        fun showProfileChildren(profileChildren: List<ProfileChild>)
        fun openOrders()
        fun openSkinPreferences()
        fun openMyActivity()
        fun openProductVenue()
        fun openManagePaymentMethods()
        fun openDeveloperOptions()
        fun openG3Floater()
        fun logout()
    }

    interface Presenter {
        fun loadUserProfile()
        fun loadRewardPoints()
        fun loadProfileChildren()
        fun onProfileChildSelected(child: ProfileChild)
        fun detach()
    }
}
