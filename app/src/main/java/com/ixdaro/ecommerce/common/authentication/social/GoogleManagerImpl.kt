/*
 * Turns a signed-in Google account into a social login request and hands it to the presenter.
 * `signIn` shows the loader and subscribes to a deferred builder. The builder runs on the io
 * scheduler, and its result is delivered on the main thread. There the loader is hidden and
 * `mPresenter.socialLogin` is called with the provider label "Google". The subscription goes into
 * the shared `CompositeDisposable`, so whoever owns that container can cancel a pending sign-in.
 */
package com.ixdaro.ecommerce.common.authentication.social

import android.accounts.Account
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.jackson2.JacksonFactory
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.request.RequestCreateUser
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class GoogleManagerImpl(
    private val mPresenter: ChooseLoginMethodScreenContract.Presenter,
    private val mContext: Context,
    private val mView: ChooseLoginMethodScreenContract.View,
    private val mDisposable: CompositeDisposable,
    mPrefs: SharedPreferencesManager,
    from: DrawerActivity.LOGIN_FROM?

): ChooseLoginMethodScreenContract.GoogleManagerPresenter {
    /**
     * Read once when the manager is constructed; when `App` returns null, none of the UTM fields
     * below are set.
     */
    private val utmParameters : UTMParameters? = App.getUtmParameters()
    companion object {
        private val JSON_FACTORY = JacksonFactory.getDefaultInstance()
        private val TRANSPORT = AndroidHttp.newCompatibleTransport()

    }

    /**
     * `defer` postpones building until subscription, so the work happens on the io thread picked
     * by `subscribeOn` rather than on the thread that called `signIn`.
     */
    private fun buildLoginRequest(account: GoogleSignInAccount): Observable<SocialLoginRequest> {
         return Observable.defer ({
            buildSocialLoginRequest(account)
        })
    }

    /**
     * Copies the account's email, display name and id into both request objects and then emits
     * `socialLoginRequest` as a single item.
     */
    private fun buildSocialLoginRequest(account: GoogleSignInAccount): ObservableSource<SocialLoginRequest> {
        val createUserRequest = RequestCreateUser()
        val socialLoginRequest = SocialLoginRequest()
        createUserRequest.email = account.email
        socialLoginRequest.email = account.email
        createUserRequest.name = account.displayName
        socialLoginRequest.name = account.displayName
        // The type is the enum name lowercased with `Locale.ROOT`, so `GOOGLE` becomes "google"
        // regardless of the device language.
        createUserRequest.type = ChooseLoginMethodScreenContract.Type.GOOGLE.name.lowercase(Locale.ROOT)
        socialLoginRequest.type = ChooseLoginMethodScreenContract.Type.GOOGLE.name.lowercase(Locale.ROOT)
        GoogleAccountCredential.usingOAuth2(mContext, ArrayList(listOf("profile" , "https://www.googleapis.com/auth/plus.me"))).setSelectedAccount(Account(account.email, "com.google"))
        createUserRequest.id = account.id
        socialLoginRequest.id = account.id
        // Each UTM value is copied only when it is non-null and non-empty; for example, a blank
        // campaign leaves `utmCampaign` at its default.
        utmParameters?.let { params ->
            if((params.getSource()?.isNotEmpty() == true)) createUserRequest.utmSource = params.getSource()
            if((params.getMedium()?.isNotEmpty() == true))createUserRequest.utmMedium = params.getMedium()
            if((params.getCampaign()?.isNotEmpty() == true))createUserRequest.utmCampaign = params.getCampaign()
            if((params.getContent()?.isNotEmpty() == true))createUserRequest.utmContent = params.getContent()
        }
        return Observable.just(socialLoginRequest)
    }

    /**
     * Pairs `showLoading` here with `hideLoading` in both `onNext` and `onError`, so the loader is
     * cleared whichever way the stream ends.
     */
    override fun signIn(googleSignInAccount: GoogleSignInAccount) {
        mView.showLoading()
        buildLoginRequest(googleSignInAccount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<SocialLoginRequest> {
                    override fun onSubscribe(disposable: Disposable) {
                        // Adding the subscription to the shared container lets its owner dispose
                        // it, for example when the screen goes away.
                        mDisposable.add(disposable)
                    }

                    override fun onNext(socialLoginRequest: SocialLoginRequest) {
                        mView.hideLoading()
                        mPresenter.socialLogin(socialLoginRequest, "Google")
                    }

                    // A failure only hides the loader; the presenter is not called and no message
                    // is shown.
                    override fun onError(e: Throwable) {
                        mView.hideLoading()
                    }

                    override fun onComplete() {}
                })
    }
}
