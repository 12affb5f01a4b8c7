/*
 * Presenter for the refer-and-earn screen. It asks for the contacts permission through
 * RxPermissions and reports the outcome back to the view. The result stream is held in a
 * CompositeDisposable that is created at construction and torn down by clearSubscriptions.
 * Permission requests therefore belong between construction and that call.
 */
package com.ixdaro.ecommerce.product.referearn

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import rx.subscriptions.CompositeSubscription

class ReferEarnPresenter(private val view: ReferEarnContract.View?) : ReferEarnContract.Presenter {

    private var disposables: CompositeDisposable? = null
    private var subscriptions: CompositeSubscription? = null

    init {
        // A null view skips this registration and every later callback.
        view?.setPresenter(this)
        disposables = CompositeDisposable()
        subscriptions = CompositeSubscription()
    }

    private fun logThrowable(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }

    /**
     * granted is false for both a plain denial and "never ask again", and both cases go to
     * onPermissionResult.
     */
    private fun onPermissionResult(permission : Permission) {
        if (permission.granted) {
            view?.openContacts()
        } else {
            view?.onPermissionResult()
        }
    }

    override fun requestContactsPermission(context : Context) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException.
        // requestEach emits one Permission for each requested name, and here there is exactly one.
        disposables?.add(
            RxPermissions(context as FragmentActivity)
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(this::onPermissionResult) { e -> logThrowable(e) }
        )
    }

    override fun clearSubscriptions() {
        subscriptions?.let {
            if(!it.isUnsubscribed) it.clear()
        }

        // The container is not recreated after disposal. RxJava 2 disposes anything added to it
        // afterwards straight away, so a later permission request delivers no result.
        if (disposables?.isDisposed != true) {
            disposables?.dispose()
        }
    }
}
