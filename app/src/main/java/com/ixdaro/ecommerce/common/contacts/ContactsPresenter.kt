/*
 * Requests the contacts permission, loads and sorts the device's contacts, and posts the selected
 * referrals to the remote store, reporting each step to the attached view. attachView must run
 * before requestContactsPermission or syncContacts, because both call the lateinit view first.
 * Every subscription goes into one CompositeDisposable, which unsubscribe disposes.
 */
package com.ixdaro.ecommerce.common.contacts

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.contacts.getcontacts.RxContacts
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.request.contacts.Referral
import com.ixdaro.ecommerce.common.request.contacts.RequestContactsSync
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ContactsPresenter @Inject constructor(
    private val mPrefs: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore
) : ContactsContract.Presenter {

    private lateinit var mView: ContactsContract.View

    private var disposables: CompositeDisposable = CompositeDisposable()
    private val compositeSubscription = CompositeSubscription()

    /**
     * The utm fields are set only for a gamification sync with a non-empty pageName. For pageName
     * "Rewards", the campaign becomes the analytics page-name prefix, a bar, then "Rewards";
     * otherwise the fields keep the request's defaults.
     */
    private fun buildSyncRequest(
        list: List<Referral>,
        fromGamification: Boolean,
        pageName: String
    ): RequestContactsSync {
        return RequestContactsSync().apply {
            this.memberId = mPrefs.getConsumerId()
            this.explicit = false
            this.gamification = fromGamification
            this.referrals = list
            if (fromGamification && pageName.length > 0) {
                this.utm_source = "myrewards"
                this.utm_campaign = AdobeAnalytics.pageNamePrefix + "|" + pageName
                this.utm_medium = "multiple_invite"
            }
        }
    }

    fun requestContactsPermission(context: Context, fragment: Fragment?) {
        mView.showLoading()
        // Uses the fragment when one is given; with a null fragment, the context must be a
        // FragmentActivity or the cast throws.
        val rxPermissions = (if (fragment != null) RxPermissions(fragment) else null) ?: RxPermissions(context as FragmentActivity)
        disposables.add(
            rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe({ permission ->
                    if (permission.granted) {
                        WebEngageAnalytics.trackPermission(true)
                        // Keeps contacts that are flagged as having a phone number and hold at
                        // least one, sorts them with Contact's compareTo, fetches on the io
                        // scheduler and delivers on the main thread. A fetch error is only logged.
                        disposables.add(
                            RxContacts
                                .fetchContacts(context)
                                .filter { m -> m.hasPhoneNumber == 1 }
                                .filter { m -> m.phoneNumbers.size > 0 }
                                .toSortedList { o1, o2 -> o1.compareTo(o2) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({ list ->
                                    mView.hideLoading()
                                    mView.showContacts(list)
                                }, { throwable ->
                                    ExceptionLogger.logException(throwable)
                                })
                        )
                    } else {
                        // When the permission is denied, loading is hidden and showContacts is
                        // never called.
                        WebEngageAnalytics.trackPermission(false)
                        mView.hideLoading()
                    }
                }, { throwable ->
                    mView.hideLoading()
                    ExceptionLogger.logException(throwable)
                })
        )
    }

    /**
     * Disposing, unlike clearing, also makes the composite dispose anything added to it
     * afterwards.
     */
    override fun unsubscribe() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun attachView(mView: ContactsContract.View) {
        this.mView = mView

    }

    /**
     * A null list does nothing. The success count is the size of the list sent; if the response
     * status is not true, only the loading indicator is hidden. Errors are logged and reported as
     * a failed sync.
     */
    fun syncContacts(list: List<Referral>?, fromGamification: Boolean, pageName: String) {
        list?.let {
            mView.showLoading()
            disposables.add(
                v2RemoteDataStore.syncContacts(buildSyncRequest(list, fromGamification, pageName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        mView.hideLoading()
                        if (response.mStatus == true) {
                            mView.onContactsSyncSuccess(list.size)
                        }
                        Logger.d("Contacts Response : $response")
                    }, {
                        ExceptionLogger.logException(it)
                        mView.hideLoading()
                        mView.onContactsSyncFailed()
                    })
            )
        }
    }
}
