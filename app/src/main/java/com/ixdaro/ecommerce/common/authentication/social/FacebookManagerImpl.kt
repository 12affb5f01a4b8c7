/*
 * Turns a successful Facebook login into a SocialLoginRequest. The callback starts a Graph "me"
 * request for email, name, gender and birthday. The returned JSON is copied field by field into
 * the request, which is then passed to the presenter's socialLogin. Cancellation does nothing, and
 * errors are logged and tracked as a failed social login.
 */
package com.ixdaro.ecommerce.common.authentication.social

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
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import java.util.Locale
import org.json.JSONObject

class FacebookManagerImpl(
    private val presenter: ChooseLoginMethodScreenContract.Presenter,
    prefs: SharedPreferencesManager,
    val loginFrom: DrawerActivity.LOGIN_FROM?
) : ChooseLoginMethodScreenContract.FacebookManagerPresenter {

    /**
     * Read once when the manager is built, so UTM values set later are not seen.
     */
    private val utmParameters: UTMParameters? = App.getUtmParameters()

    override fun getFacebookCallback(): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                requestUserInfo(loginResult)
            }

            override fun onCancel() {
                // do nothing
            }

            override fun onError(exception: FacebookException) {
                ExceptionLogger.logException(exception)
                AdobeAnalytics.trackSocialLoginFailure(loginFrom, "facebook")
            }
        }
    }

    fun requestUserInfo(loginResult: LoginResult) {
        // A null JSON object in the Graph callback is dropped, so a failed profile fetch never
        // reaches the presenter.
        val graphRequest = GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { jsonObject, _ ->
            jsonObject?.let { buildSocialLoginRequest(it) }
        }
        val bundle = Bundle()
        // Only these fields are requested; buildSocialLoginRequest also reads id if the response
        // carries it.
        bundle.putString(
            "fields",
            "email,name,gender,birthday"
        )
        graphRequest.parameters = bundle
        graphRequest.executeAsync()
    }

    /**
     * Each field is copied only if the JSON has it, so missing ones keep the request's defaults.
     */
    fun buildSocialLoginRequest(jsonObject: JSONObject) {
        val createUser = RequestCreateUser()
        val socialLoginRequest = SocialLoginRequest()
        try {
            if (jsonObject.has("email")) {
                createUser.email = jsonObject.getString("email")
                socialLoginRequest.email = jsonObject.getString("email")
            }
            if (jsonObject.has("name")) {
                createUser.name = jsonObject.getString("name")
                socialLoginRequest.name = jsonObject.getString("name")
            }
            createUser.type = ChooseLoginMethodScreenContract.Type.FACEBOOK.name.lowercase(Locale.ROOT)
            socialLoginRequest.type = ChooseLoginMethodScreenContract.Type.FACEBOOK.name.lowercase(Locale.ROOT)
            if (jsonObject.has("gender")) {
                createUser.gender = jsonObject.getString("gender")
                socialLoginRequest.gender = jsonObject.getString("gender")
            }

            // Facebook birthdays arrive as MM/dd/yyyy and are rewritten to yyyy-MM-dd, e.g.
            // 07/24/1990 becomes 1990-07-24.
            if (jsonObject.has("birthday")) {
                createUser.dob = DateUtil.convertDateFormat(
                    jsonObject.getString("birthday"),
                    "MM/dd/yyyy",
                    "yyyy-MM-dd"
                )
                socialLoginRequest.dob = DateUtil.convertDateFormat(
                    jsonObject.getString("birthday"),
                    "MM/dd/yyyy",
                    "yyyy-MM-dd"
                )
            }
            if (jsonObject.has("id")) {
                createUser.id = jsonObject.getString("id")
                socialLoginRequest.id = jsonObject.getString("id")
            }
            // UTM values go only into createUser, and only non-empty ones overwrite its fields.
            utmParameters?.let { utmParamList ->
                if (utmParamList.getSource()?.isNotEmpty() == true) {
                    createUser.utmSource = utmParamList.getSource()
                }
                if (utmParamList.getMedium()?.isNotEmpty() == true) {
                    createUser.utmMedium = utmParamList.getMedium()
                }
                if (utmParamList.getCampaign()?.isNotEmpty() == true) {
                    createUser.utmCampaign = utmParamList.getCampaign()
                }
                if (utmParamList.getContent()?.isNotEmpty() == true) {
                    createUser.utmContent = utmParamList.getContent()
                }
            }
        } catch (jsonException: Exception) {
            // Any exception while reading fields is logged and swallowed, so the call below still
            // runs with whatever was copied before the failure.
            ExceptionLogger.logException(jsonException)
        }
        // socialLogin matches "Facebook" case-insensitively to the Facebook analytics login type.
        presenter.socialLogin(socialLoginRequest, "Facebook")
    }
}
