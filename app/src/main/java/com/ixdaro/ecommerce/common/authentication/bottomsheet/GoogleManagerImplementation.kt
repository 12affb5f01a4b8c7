/*
 * Converts a Google sign-in result into a social login request off the main thread and hands it to
 * the presenter with the provider label "Google". handleSignInResult shows the loading state and
 * subscribes to a deferred observable that builds the request on an I/O thread. It hides loading
 * on the main thread when a request arrives or an error occurs. Each subscription is added to the
 * shared CompositeDisposable so that its owner can dispose of it.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.accounts.Account
import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.request.RequestCreateUser
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The Disposable returned by subscribe is dropped; the subscription is tracked through onSubscribe
 * instead.
 */
@SuppressLint("CheckResult")
class GoogleManagerImplementation(mPresenter: AuthenticationBottomSheetContract.Presenter,
                                  mContext: Context,
                                  mView: AuthenticationBottomSheetContract.View,
                                  mDisposable: CompositeDisposable,mPrefs: SharedPreferencesManager,
                                  from : DrawerActivity.LOGIN_FROM? ) : AuthenticationBottomSheetContract.GoogleManagerPresenter {

    val presenter = mPresenter
    private val context: Context = mContext
    val view = mView
    val disposable = mDisposable
    private val utmParameters = App.getUtmParameters()



    override fun handleSignInResult(googleSignInResult: GoogleSignInResult) {
        view.showLoading()
        // subscribeOn applies to the whole upstream wherever it sits, so the deferred builder runs
        // on Schedulers.io while observeOn moves the callbacks to the main thread.
        createSocialLoginObservable(googleSignInResult)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<SocialLoginRequest> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onNext(t: SocialLoginRequest) {
                    view.hideLoading()
                    presenter.socialLogin(t,"Google")

                }

                override fun onError(e: Throwable) {
                    // Errors only clear the loading state; no message is shown and no login is
                    // attempted.
                    view.hideLoading()
                }

                override fun onComplete() {
                }
            })
    }

    private fun createSocialLoginObservable(result: GoogleSignInResult): Observable<SocialLoginRequest> {
        // defer postpones building the request until subscription, so the work happens on the I/O
        // scheduler rather than on the caller's thread.
        return Observable.defer {
            val user = RequestCreateUser()
            val request = SocialLoginRequest()
            // Builds the request only when the result carries a signed-in account; email, display
            // name and id are copied as they are, and the type is the lowercase "google".
            result.signInAccount?.let {
                user.setEmail(result.signInAccount?.email)
                request.email = (result.signInAccount?.email)
                user.setName(result.signInAccount?.displayName)
                request.name = (result.signInAccount?.displayName)
                user.setType(AuthenticationBottomSheetContract.Type.GOOGLE.name.lowercase(Locale.ROOT))
                request.type = (AuthenticationBottomSheetContract.Type.GOOGLE.name.lowercase(Locale.ROOT))
                val scopes = listOf("profile", "https://www.googleapis.com/auth/plus.me")
                val credential = GoogleAccountCredential.usingOAuth2(context, ArrayList(scopes))
                credential.setSelectedAccount(Account(result.signInAccount?.email,"com.google"))
                user.setId(result.signInAccount?.id)
                request.id = (result.signInAccount?.id)
                // UTM values from the app are copied onto the RequestCreateUser only when
                // non-empty.
                utmParameters?.let { params ->
                    if(!params.getSource().isNullOrEmpty()) {
                        user.setUtmSource(params.getSource())
                    }
                    if(!params.getMedium().isNullOrEmpty()) {
                        user.setUtmMedium(params.getMedium())
                    }
                    if(!params.getCampaign().isNullOrEmpty()) {
                        user.setUtmCampaign(params.getCampaign())
                    }
                    if(!params.getContent().isNullOrEmpty()) {
                        user.setUtmContent(params.getContent())
                    }
                }
                return@defer Observable.just(request)
            }

            // Reached only when the result has no signed-in account.
            return@defer Observable.just<SocialLoginRequest>(null)
        }
    }
}
