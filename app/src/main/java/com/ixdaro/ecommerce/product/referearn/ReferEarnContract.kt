/*
 * Pairs the refer-and-earn view, which opens contacts and handles the permission result, with a
 * presenter that requests contacts permission and clears subscriptions.
 */
package com.ixdaro.ecommerce.product.referearn

import android.content.Context
import com.ixdaro.android.shared.BaseView

interface ReferEarnContract {

    interface View : BaseView<Presenter> {
        fun openContacts()
        fun onPermissionResult()
    }

    interface Presenter {
        fun requestContactsPermission(context: Context)
        fun clearSubscriptions()
    }
}
