/*
 * Drives AuthenticationActivity end to end against the stubs backend held by the MemberBackend
 * rule. setUp builds the activity as the account entry opens it. requestOtp types a number, waits
 * until the backend has recorded a code and the OTP fragment is laid out, and checks the texts on
 * both screens. typeOtp fills the four boxes and confirms. Backend answers arrive on I/O threads,
 * so every step waits on a visible effect through idleUntil instead of idling once. Each test then
 * checks the end state: prefs, the backend's stored member, or the screen shown.
 */
package com.ixdaro.ecommerce.common.authentication

import android.app.Activity
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.installCallerIdApp
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.startOnHome
import com.ixdaro.ecommerce.common.splash.typeText
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * OTP login as the app opens it (AuthenticationActivity from the account entry): the member types
 * the mobile number, asks for a code, and types the code the backend sent into the four boxes.
 * The texts the member reads on the sign-in and OTP screens are drawn apart, on a real screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtpLoginTest {

    /**
     * No mobile is given to the rule, so no one is signed in beforehand and each test starts as a
     * guest.
     */
    @get:Rule
    val backend = MemberBackend()
    /**
     * A getter so every use reads the rule's server as it stands when the test body runs.
     */
    private val server get() = backend.server
    private lateinit var controller: ActivityController<AuthenticationActivity>
    /**
     * Tests that need an unknown member use other numbers, which lead to the profile form instead
     * of a sign-in.
     */
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = AuthenticationActivity.createIntent(app, DrawerActivity.LOGIN_FROM.LOGIN, "account")
        // setup() runs the activity through create, start and resume, so the login fragment can
        // attach.
        controller = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup()
    }

    private fun requestOtp(mobile: String = this.mobile): VerifyOtpFragment {
        val activity = controller.get()
        // The number field may only appear after the fragment is added, so the test waits for it
        // before typing.
        AccountTestBackend.idleUntil("the login screen") { activity.findViewById<EditText>(R.id.mobileNumberEditText) != null }
        typeText(activity.findViewById<EditText>(R.id.mobileNumberEditText), mobile)
        // The sign-in screen's texts are checked after the number is typed, so the typed text is
        // measured too.
        assertTextsApart(activity.window.decorView, R.id.ixdaroText, R.id.tvCountry, R.id.mobileNumberEditText, R.id.signInButton,
            R.id.tv_facebook, R.id.tv_google, R.id.termsConditionsTextview)
        activity.findViewById<android.view.View>(R.id.signInButton).performClick()
        // A recorded code means the generate request reached the backend, not merely that the
        // button was clicked.
        AccountTestBackend.idleUntil("the code sent") { server.lastOtp(mobile) != null }
        // A width above zero means the fragment has been laid out, which the drawn-apart check
        // needs in order to measure text.
        AccountTestBackend.idleUntil("the OTP screen") {
            ((activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? VerifyOtpFragment)?.view?.width ?: 0) > 0
        }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as VerifyOtpFragment
        assertTextsApart(fragment.requireView(), R.id.tv_otp_message, R.id.tvMobileNumber, R.id.enterOtpText, R.id.resendOtpText, R.id.confirmOtpButton)
        return fragment
    }

    /** The words of these views, each drawn whole and over no other text of the window. */
    private fun assertTextsApart(screen: android.view.View, vararg ids: Int) {
        // An id missing from this screen throws here rather than producing a misleading text
        // check.
        val texts = ids.map { screen.findViewById<android.widget.TextView>(it).text.toString() }
        texts.forEach { assertTrue("a text of the screen is empty", it.isNotBlank()) }
        assertDrawnApart(screen, *texts.toTypedArray())
    }

    private fun typeOtp(fragment: VerifyOtpFragment, otp: String) {
        val boxes = listOf(R.id.otpOneEdit, R.id.otpTwoEdit, R.id.otpThreeEdit, R.id.otpFourEdit)
        // getOrNull leaves boxes past the end of the code empty: "" clears all four, and "12"
        // would fill only two.
        boxes.forEachIndexed { i, id -> typeText(fragment.requireView().findViewById<EditText>(id), otp.getOrNull(i)?.toString() ?: "") }
        // The confirm button is clicked even with empty boxes, so refusing a short code is the
        // screen's job.
        fragment.requireView().findViewById<android.view.View>(R.id.confirmOtpButton).performClick()
    }

    @Test
    fun theRightCodeSignsTheMemberIn() {
        val fragment = requestOtp()
        val otp = server.lastOtp(mobile)
        typeOtp(fragment, otp)

        val activity = controller.get()
        // A finishing activity is the sign-in's visible outcome; the prefs are read only after it.
        AccountTestBackend.idleUntil("the sign-in") { activity.isFinishing }
        assertEquals(mobile, activity.sharedPreferencesManager.getUser()?.phoneNumber)
        assertTrue(!activity.sharedPreferencesManager.accessTokenNode.isNullOrEmpty())
    }

    @Test
    fun aWrongOrEmptyCodeIsRefused() {
        val tokenBefore = controller.get().sharedPreferencesManager.accessTokenNode
        val fragment = requestOtp()
        val otp = server.lastOtp(mobile)
        // Shifts each digit up by one, with 9 wrapping to 0, so every digit differs from the real
        // code: 4829 becomes 5930.
        val wrong = otp.map { if (it == '9') '0' else it + 1 }.joinToString("")
        typeOtp(fragment, wrong)
        // The refusal must show before the empty attempt, or the two outcomes could not be told
        // apart.
        AccountTestBackend.idleUntil("the wrong code's refusal") {
            controller.get().window.decorView.descendants().any { it is android.widget.TextView && it.text.toString() == "Invalid OTP" }
        }
        typeOtp(fragment, "")
        // One idle lets any posted work run; the assertions then show that the empty code changed
        // nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val activity = controller.get()
        assertFalse(activity.isFinishing)
        assertEquals(tokenBefore, activity.sharedPreferencesManager.accessTokenNode)
        // An unchanged last code shows that neither refused attempt asked the backend for a new
        // one.
        assertEquals(otp, server.lastOtp(mobile))
    }

    @Test
    fun aNewMemberRegistersAfterTheCode() {
        val newMobile = "9000000001"
        val fragment = requestOtp(newMobile)
        typeOtp(fragment, server.lastOtp(newMobile))

        val activity = controller.get()
        fun profile() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CreateProfileFragment
        AccountTestBackend.idleUntil("the profile form") { profile()?.view != null }
        // The profile fields are reached by their names on the fragment's binding, through
        // reflection in AccountTestBackend.bound.
        AccountTestBackend.bound<EditText>(profile()!!, "nameInput").setText("Meera Nair")
        AccountTestBackend.bound<EditText>(profile()!!, "emailInput").setText("meera@example.invalid")
        AccountTestBackend.bound<android.view.View>(profile()!!, "buttonGetStarted").performClick()

        // The typed full name is split: the first word lands as firstName in prefs, and the
        // backend keeps the rest as lastName.
        AccountTestBackend.idleUntil("the registration") { activity.sharedPreferencesManager.getUser()?.firstName == "Meera" }
        val id = activity.sharedPreferencesManager.getUser()!!.getId()!!
        // The member is read back straight from the backend over HTTP, so the assertion covers
        // what the registration actually stored.
        val stored = AccountTestBackend.get(server, "members-ms/members/$id")
        assertTrue(stored.contains("\"lastName\":\"Nair\"") && stored.contains(newMobile))
    }

    /** A new member signing in from a web page's login (G3) registers on the OTP screen's panel, her name typed there. */
    @Test
    fun aNewMemberFromAWebPageTypesHerNameOnTheRegistrationPanel() {
        val newMobile = "9000000002"
        val app = ApplicationProvider.getApplicationContext<App>()
        // The web-page entry uses its own G3 layout, with different field and button ids from the
        // regular sign-in screen.
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createWebViewIntent(app, DrawerActivity.LOGIN_FROM.G3,
            com.ixdaro.ecommerce.common.terms.WebViewData("https://www.store-one.example/community", "Community"), "community")).setup().get()
        // isShown needs the view and all its ancestors visible, not merely present in the
        // hierarchy.
        AccountTestBackend.idleUntil("the web page's login") { login.findViewById<android.view.View>(R.id.g3MobileNumberEditText)?.isShown == true }
        typeText(login.findViewById(R.id.g3MobileNumberEditText), newMobile)
        login.findViewById<android.view.View>(R.id.btnG3SendOtp).performClick()
        fun panel() = (login.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? VerifyOtpFragment)?.view?.findViewById<android.view.View>(R.id.otpG3RegistrationLayout)
        // Both the visible registration panel and the issued code are awaited, since either may
        // come first.
        AccountTestBackend.idleUntil("the registration panel") { panel()?.isShown == true && server.lastOtp(newMobile) != null }
        val otp = server.lastOtp(newMobile)
        // The panel has its own four boxes; otp[i] assumes the code has at least four characters.
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4).forEachIndexed { i, id -> typeText(panel()!!.findViewById(id), otp[i].toString()) }
        typeText(panel()!!.findViewById(R.id.etName), "Meera")
        typeText(panel()!!.findViewById(R.id.etEmail), "meera@example.invalid")
        panel()!!.findViewById<android.view.View>(R.id.btnVerify).performClick()

        AccountTestBackend.idleUntil("the registration under her name") { login.sharedPreferencesManager.getUser()?.firstName == "Meera" }
    }

    @Test
    fun aWrongCodeSaysWhy() {
        val fragment = requestOtp()
        val otp = server.lastOtp(mobile)
        // Same shifted code as in the refusal test, so it can never match the real one.
        typeOtp(fragment, otp.map { if (it == '9') '0' else it + 1 }.joinToString(""))

        val activity = controller.get()
        AccountTestBackend.idleUntil("the refusal's message") {
            activity.window.decorView.descendants().any { it is android.widget.TextView && it.text.toString() == "Invalid OTP" }
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun googleSignInSignsAMemberIn() {
        // The Google account is given an existing member's email, so the sign-in should resolve to
        // member m-1 rather than register someone new.
        val member = com.google.gson.JsonParser.parseString(AccountTestBackend.get(server, "members-ms/members/m-1")).asJsonObject["data"].asJsonObject
        // The finally block resets this with nulls so later tests do not inherit the account.
        com.google.android.gms.auth.api.signin.GoogleSignIn.signInForTest("g-1", member["email"].asString, "Asha Rao")
        try {
            val activity = controller.get()
            AccountTestBackend.idleUntil("the login screen") { activity.findViewById<android.view.View>(R.id.googleSignInCardView) != null }
            activity.findViewById<android.view.View>(R.id.googleSignInCardView).performClick()
            // The Google chooser is started for a result; answering it with RESULT_OK stands for
            // the user picking the account.
            val chooser = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, android.content.Intent())

            AccountTestBackend.idleUntil("the sign-in") { activity.sharedPreferencesManager.isLoggedIn() }
            assertEquals(member["id"].asString, activity.sharedPreferencesManager.getUser()?.getId())
            assertTrue(!activity.sharedPreferencesManager.accessTokenNode.isNullOrEmpty())
        } finally {
            com.google.android.gms.auth.api.signin.GoogleSignIn.signInForTest(null, null, null)
        }
    }

    /** A guest's bag (the kajal, put in as a product's "add to bag" opens the bag) is the member's bag after the code. */
    @Test
    fun aGuestsBagIsKeptAtLogin() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Opens DrawerActivity with the extras a product's add to bag sends, and with any product
        // ids given.
        fun openBag(vararg productIds: String) = Robolectric.buildActivity(DrawerActivity::class.java,
            android.content.Intent(app, DrawerActivity::class.java).putExtra("start_position", 33).putExtra("product_ids", arrayOf(*productIds))).setup().get()
        openBag("p-301")
        // A product count of 1 in the stored cart shows the guest's bag exists before the sign-in
        // begins.
        AccountTestBackend.idleUntil("the guest's bag") { controller.get().sharedPreferencesManager.getCartMasterResponse()?.data?.cart?.productCount == 1 }
        typeOtp(requestOtp(), server.lastOtp(mobile))
        AccountTestBackend.idleUntil("the sign-in") { controller.get().isFinishing }

        // Opening the bag again with no product ids shows only what the cart holds after the
        // login.
        val bag = openBag()
        AccountTestBackend.idleUntil("the guest's kajal in the member's bag") {
            bag.window.decorView.descendants().any { it is android.widget.TextView && it.isShown && it.text.toString() == "Bold Kajal" }
        }
    }

    /** The bag's sign-in sheet on a device whose caller-id app holds the member's number: "Continue" there signs the member in. */
    @Test
    fun theCallerIdAppSignsAMemberIn() {
        // The caller-id app reads this property for the number it hands back; it is cleared in
        // finally so other tests see none.
        System.setProperty(com.ixdaro.stubs.callerid.CallerIdApp.NUMBER_PROPERTY, mobile)
        try {
            installCallerIdApp()
            val app = ApplicationProvider.getApplicationContext<App>()
            val login = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createFullIntent(app, DrawerActivity.LOGIN_FROM.DRAWER,
                com.ixdaro.ecommerce.product.cart2.CartFragment::class.java.name, "Shopping Bag", AuthenticationDisplayType.BOTTOMSHEET, false)).setup().get()
            // The bottom-sheet login asks the caller-id app for a result as soon as it is set up.
            val asked = shadowOf(login).nextStartedActivityForResult
            val found = login.packageManager.resolveActivity(asked.intent, 0)!!.activityInfo
            // The resolved component is launched explicitly so the installed caller-id activity
            // actually runs.
            val callerId = launch<Activity>(android.content.Intent(asked.intent).setClassName(found.packageName, found.name)).get()
            callerId.window.decorView.descendants().first { it is android.widget.Button && it.text.toString() == "Continue" }.performClick()
            // The caller-id activity's result is fed back to the login, as the system would on
            // return.
            shadowOf(login).receiveResult(asked.intent, shadowOf(callerId).resultCode, shadowOf(callerId).resultIntent)

            AccountTestBackend.idleUntil("the sign-in") { login.sharedPreferencesManager.isLoggedIn() }
            assertEquals(mobile, login.sharedPreferencesManager.getUser()?.phoneNumber)
            assertTrue(!login.sharedPreferencesManager.accessTokenNode.isNullOrEmpty())
        } finally {
            System.clearProperty(com.ixdaro.stubs.callerid.CallerIdApp.NUMBER_PROPERTY)
        }
    }

    /** A guest taps the bottom bar's Account tab, signs in with the code and lands on the account. */
    @Test
    fun signingInFromTheAccountTabLandsOnTheAccount() {
        val drawer = startOnHome()
        // The fifth bottom-bar item is the Account tab; for a guest it starts the login for a
        // result.
        drawer.drawerBinding!!.bottomNavigation.findViewById<android.view.View>(R.id.fifthMenu).performClick()
        val asked = shadowOf(drawer).nextStartedActivityForResult
        // The login is launched from the exact intent the drawer asked for, so its result returns
        // to the same request.
        controller = launch(asked.intent)
        typeOtp(requestOtp(), server.lastOtp(mobile))
        AccountTestBackend.idleUntil("the sign-in") { controller.get().isFinishing }
        // Without handing the login's result back, the drawer would never learn of the sign-in and
        // would not switch to the account.
        shadowOf(drawer).receiveResult(asked.intent, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
        AccountTestBackend.idleUntil("the account") { drawer.currentFragment is MyAccountsFragment }
    }
}
