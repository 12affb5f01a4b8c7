/*
 * Pairs a view that lists profile sections and opens the dashboard or orders with a presenter that
 * loads the sections and handles the one picked.
 */
package com.ixdaro.ecommerce.product.myaccount.account

import com.ixdaro.ecommerce.product.myaccount.profile.NewProfileContract

interface AccountContract {

    interface View {
        fun showProfileChildren(profileChildren: List<NewProfileContract.ProfileChild>)
        fun showDashboard()
        fun showOrders()
    }

    interface Presenter {
        fun loadProfileChildren()
        fun handleProfileChild(profileChild: NewProfileContract.ProfileChild)
    }
}
