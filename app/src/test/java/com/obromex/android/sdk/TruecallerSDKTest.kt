/*
 * Checks the caller-id SDK singleton and its OAuth client against a plain FragmentActivity. Each
 * singleton test calls init with a scope built from the activity and a callback that only stores
 * the last profile or error in fields, then asserts on those fields. @After clears the singleton
 * so the next test's init starts it afresh. The OAuth test skips the singleton and feeds
 * OAuthClient.onActivityResult hand-built intents, checking both its return value and which
 * callback method fires.
 */
package com.obromex.android.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obromex.android.sdk.oAuth.OAuthResponse
import com.obromex.android.sdk.oAuth.SdkOptionsEvaluator
import com.obromex.android.sdk.oAuth.TcOAuthCallback
import com.obromex.android.sdk.oAuth.TcOAuthData
import com.obromex.android.sdk.oAuth.TcOAuthError
import com.obromex.android.sdk.oAuth.clients.OAuthClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Caller-id login: with no caller-id app on the device the user is not signed in; a result the
 * test hands back itself signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TruecallerSDKTest {
    /**
     * Field initialisers run for each test instance, so each test gets a fresh activity and null
     * profile and error.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var profile: TrueProfile? = null
    private var error: TrueError? = null
    /**
     * Stores whatever arrives; verification-required is ignored.
     */
    private val callback = object : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) { profile = trueProfile }
        override fun onFailureProfileShared(trueError: TrueError) { error = trueError }
        override fun onVerificationRequired(trueError: TrueError?) {}
    }

    /**
     * Must run before getInstance in each test; the numeric options are passed as given.
     */
    private fun init() = TruecallerSDK.init(TruecallerSdkScope.Builder(activity, callback).consentMode(128).sdkOptions(16).build())

    @After
    fun clear() = TruecallerSDK.clear()

    @Test
    fun loginAnswersNotSignedInByDefault() {
        init()
        // With no app to hand the request to, the SDK reports itself not usable, and the profile
        // request ends in a not-installed error through the callback.
        assertFalse(TruecallerSDK.getInstance().isUsable)
        TruecallerSDK.getInstance().getUserProfile(activity)
        assertNull(profile)
        assertEquals(TrueError.ERROR_TYPE_TRUECALLER_NOT_INSTALLED, error!!.errorType)
    }

    @Test
    fun profileComesOnlyWithOkResultAndOwnRequestCode() {
        init()
        // The bundle carries the profile fields under the keys read from EXTRA_TRUE_PROFILE.
        val shared = android.os.Bundle().apply { putString("firstName", "Asha"); putString("phoneNumber", "+919999999999"); putString("payload", "p"); putString("signature", "s") }
        val data = Intent().putExtra(TruecallerSDK.EXTRA_TRUE_PROFILE, shared)

        // Request code 7 is not the SDK's, so it returns false and ignores the data even with
        // RESULT_OK.
        assertFalse(TruecallerSDK.getInstance().onActivityResultObtained(activity, 7, Activity.RESULT_OK, data))
        assertNull(profile)
        // Code 100 is handled, so the call returns true, but a cancelled result becomes a
        // user-denied error with no profile.
        assertTrue(TruecallerSDK.getInstance().onActivityResultObtained(activity, 100, Activity.RESULT_CANCELED, data))
        assertEquals(TrueError.ERROR_TYPE_USER_DENIED, error!!.errorType)
        assertNull(profile)
        // The same code with RESULT_OK finally shares the profile from the bundle.
        TruecallerSDK.getInstance().onActivityResultObtained(activity, 100, Activity.RESULT_OK, data)
        assertEquals("Asha", profile!!.firstName)
    }

    @Test
    fun oAuthResultsMapToSuccessOrTheMatchingError() {
        var data: TcOAuthData? = null
        var oAuthError: TcOAuthError? = null
        val client = OAuthClient(activity, "client", object : TcOAuthCallback {
            override fun onSuccess(tcOAuthData: TcOAuthData) { data = tcOAuthData }
            override fun onFailure(tcOAuthError: TcOAuthError) { oAuthError = tcOAuthError }
        }, SdkOptionsEvaluator(0))

        // Null data is read as the caller-id app closing, and the client returns false.
        assertFalse(client.onActivityResult(activity, Activity.RESULT_OK, null))
        assertSame(TcOAuthError.TruecallerClosedError, oAuthError)
        // Data without OAUTH_SDK_RESPONSE_EXTRA is reported as a request code collision, and the
        // client returns false.
        assertFalse(client.onActivityResult(activity, Activity.RESULT_OK, Intent().putExtra("other", 1)))
        assertSame(TcOAuthError.RequestCodeCollisionError, oAuthError)
        val granted = OAuthResponse.SuccessResponse(TcOAuthData("code", "state", listOf("profile")))
        // The response extra decides, not the result code: a failure response under
        // RESULT_CANCELED returns true and passes on its error instance.
        assertTrue(client.onActivityResult(activity, Activity.RESULT_CANCELED, Intent().putExtra("OAUTH_SDK_RESPONSE_EXTRA", OAuthResponse.FailureResponse(TcOAuthError.TruecallerNotInstalledError))))
        assertSame(TcOAuthError.TruecallerNotInstalledError, oAuthError)
        // A success response delivers its data, so the authorization code arrives in onSuccess.
        assertTrue(client.onActivityResult(activity, Activity.RESULT_OK, Intent().putExtra("OAUTH_SDK_RESPONSE_EXTRA", granted)))
        assertEquals("code", data!!.authorizationCode)
    }
}
