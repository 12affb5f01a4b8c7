/*
 * Supplies a fixed account menu and turns a selection into a view call. loadProfileChildren always
 * sends DASHBOARD followed by MY_ORDERS, and handleProfileChild maps those two values to
 * showDashboard and showOrders. Any other ProfileChild falls into the empty else branch and is
 * ignored.
 */
package com.ixdaro.ecommerce.product.myaccount.account

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.product.myaccount.profile.NewProfileContract

class AccountPresenter(
    private val mView: AccountContract.View,
    mPrefs: SharedPreferencesManager
) : AccountContract.Presenter {

    override fun loadProfileChildren() {
        val children = mutableListOf<NewProfileContract.ProfileChild>()
        children.add(NewProfileContract.ProfileChild.DASHBOARD)
        children.add(NewProfileContract.ProfileChild.MY_ORDERS)
        mView.showProfileChildren(children)
    }

    override fun handleProfileChild(profileChild: NewProfileContract.ProfileChild) {
        when(profileChild){
            NewProfileContract.ProfileChild.DASHBOARD -> mView.showDashboard()
            NewProfileContract.ProfileChild.MY_ORDERS -> mView.showOrders()
            else -> {}
        }
    }

}
