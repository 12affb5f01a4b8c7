/*
 * MVP contract for the contacts screen. The view shows the contacts list and the sync result; the
 * presenter only needs unsubscribe to release its work.
 */
package com.ixdaro.ecommerce.common.contacts

import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.common.contacts.getcontacts.Contact

interface ContactsContract {

    interface View : BaseView<Presenter> {
        fun showLoading() {
        }

        fun showContacts(list: List<Contact>?)
        fun onContactsSyncSuccess(sentCount: Int)
        fun onContactsSyncFailed()
    }

    interface Presenter {
        fun unsubscribe()
    }
}
