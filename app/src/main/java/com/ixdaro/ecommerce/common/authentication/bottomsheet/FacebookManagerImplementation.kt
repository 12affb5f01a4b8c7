/*
 * Turns a Facebook login result into a social login request for the presenter: the callback from
 * getFacebookCallback fetches the user's Graph profile, sendFacebookLogin copies its fields into a
 * SocialLoginRequest, and presenter.socialLogin sends it with the provider label "Facebook".
 * setLoginFrom should be called before a login so that failures are tracked with the right origin.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.request.RequestCreateUser
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import java.util.Locale
import org.json.JSONObject

class FacebookManagerImplementation (mPresenter: AuthenticationBottomSheetContract.Presenter, mPrefs: SharedPreferencesManager) : AuthenticationBottomSheetContract.FacebookManagerPresenter {

    val presenter = mPresenter
    /**
     * Only read when reporting a failed login to Adobe analytics; stays null until setLoginFrom is
     * called.
     */
    private var loginFrom: DrawerActivity.LOGIN_FROM? = null
    private val utmParameters = App.getUtmParameters()

    override fun getFacebookCallback(): FacebookCallback<LoginResult> {

        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                requestFacebookProfile(result)
            }

            /**
             * A cancelled login ends here without logging or analytics.
             */
            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                ExceptionLogger.logException(error)
                AdobeAnalytics.trackSocialLoginFailure(loginFrom, "facebook")
            }
        }
    }

    override fun setLoginFrom(loginFrom: DrawerActivity.LOGIN_FROM?) {
        this.loginFrom = loginFrom
    }




    /**
     * Asks the Graph API, asynchronously, for the current user's email, name, gender and birthday
     * using the login's access token; the reply, which may be null, goes to sendFacebookLogin.
     */
    fun requestFacebookProfile(loginResult: LoginResult) {
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { userObject, _ ->
            sendFacebookLogin(userObject)
        }
        val parameters = Bundle()
        parameters.putString("fields", "email,name,gender,birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Does nothing for a null profile. Each field is copied only when the profile contains it, so
     * absent ones stay unset on the request.
     */
    fun sendFacebookLogin(user: JSONObject?) {
        user?.let {
            val requestCreateUser = RequestCreateUser()
            val request = SocialLoginRequest()
            try {
                if (user.has("email")) {
                    requestCreateUser.setEmail(user.getString("email"))
                    request.email = user.getString("email")
                }
                if (user.has("name")) {
                    requestCreateUser.setName(user.getString("name"))
                    request.name = user.getString("name")
                }
                // Locale.ROOT keeps the lowercase type "facebook" the same under every device
                // locale, such as Turkish, where default casing would change the letter I.
                requestCreateUser.setType(AuthenticationBottomSheetContract.Type.FACEBOOK.name.lowercase(Locale.ROOT))
                request.type =  AuthenticationBottomSheetContract.Type.FACEBOOK.name.lowercase(Locale.ROOT)
                if (user.has("gender")) {
                    requestCreateUser.setGender(user.getString("gender"))
                    request.gender = user.getString("gender")

                }
                if (user.has("birthday")) {
                    // The birthday is converted with DateUtil.formatDate using the MM/dd/yyyy and
                    // yyyy-MM-dd patterns before it is stored.
                    requestCreateUser.setDob(DateUtil.formatDate(user.getString("birthday"), "MM/dd/yyyy", "yyyy-MM-dd"))
                    request.dob = DateUtil.formatDate(user.getString("birthday"), "MM/dd/yyyy", "yyyy-MM-dd")
                }
                if (user.has("id")) {
                    requestCreateUser.setId(user.getString("id"))
                    request.id = user.getString("id")

                }
                utmParameters?.let { params ->
                    if (!params.getSource().isNullOrEmpty()) {
                        requestCreateUser.setUtmSource(params.getSource())
                    }
                    if (!params.getMedium().isNullOrEmpty()) {
                        requestCreateUser.setUtmMedium(params.getMedium())
                    }
                    if (!params.getCampaign().isNullOrEmpty()) {
                        requestCreateUser.setUtmCampaign(params.getCampaign())
                    }
                    if (!params.getContent().isNullOrEmpty()) {
                        requestCreateUser.setUtmContent(params.getContent())
                    }
                }
            } catch (ex: Exception) {
                // A parse failure is logged and swallowed, so the request below still goes out
                // with whatever fields were set before the failure.
                ExceptionLogger.logException(ex)
            }
           presenter.socialLogin(request, "Facebook")

        }
    }

}
