/*
 * Signs a new number up to the profile form, then stops the rule's backend and starts a fresh
 * BackendServer on the same port. The app keeps calling the same address, but with a session the
 * new server does not know. Submitting the profile must then make the app start
 * AuthenticationActivity again. The restarted server is stopped in finally because the rule only
 * knows the original.
 */
package com.ixdaro.ecommerce.common.authentication

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.stubs.backend.BackendServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A 401 answer: the session the app holds is no longer known to the backend. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    @get:Rule
    val backend = MemberBackend()

    @Test
    fun aRefusedSessionSignsTheMemberOutAndOpensTheSignInAgain() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = AuthenticationActivity.createIntent(app, DrawerActivity.LOGIN_FROM.LOGIN, "account")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val mobile = "9000000002"
        AccountTestBackend.idleUntil("the login screen") { activity.findViewById<EditText>(R.id.mobileNumberEditText) != null }
        activity.findViewById<EditText>(R.id.mobileNumberEditText).setText(mobile)
        activity.findViewById<View>(R.id.signInButton).performClick()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Both the OTP screen and the issued code are awaited, since the answer and the fragment
        // change arrive separately.
        AccountTestBackend.idleUntil("the OTP screen") { screen() is VerifyOtpFragment && backend.server.lastOtp(mobile) != null }
        val code = backend.server.lastOtp(mobile)
        listOf(R.id.otpOneEdit, R.id.otpTwoEdit, R.id.otpThreeEdit, R.id.otpFourEdit)
            .forEachIndexed { i, id -> screen()!!.requireView().findViewById<EditText>(id).setText(code[i].toString()) }
        screen()!!.requireView().findViewById<View>(R.id.confirmOtpButton).performClick()
        // The backend is swapped only once the profile form is up, so the only call hitting the
        // new server is the registration.
        AccountTestBackend.idleUntil("the profile form") { (screen() as? CreateProfileFragment)?.view != null }

        // The backend restarts on the same port while the new member fills the form: the session is gone.
        val port = backend.server.port()
        // The old server must release the port before a new one can bind it.
        backend.server.stop()
        val restarted = BackendServer()
        // Reusing the port keeps the app's configured base address valid.
        restarted.start(port)
        try {
            val profile = screen() as CreateProfileFragment
            AccountTestBackend.bound<EditText>(profile, "nameInput").setText("Meera Nair")
            AccountTestBackend.bound<EditText>(profile, "emailInput").setText("meera@example.invalid")
            AccountTestBackend.bound<View>(profile, "buttonGetStarted").performClick()
            // nextStartedActivity pops one started intent per poll, so earlier starts are skipped
            // until AuthenticationActivity's turns up.
            AccountTestBackend.idleUntil("the sign-in opened again") {
                shadowOf(activity).nextStartedActivity?.component?.className == AuthenticationActivity::class.java.name
            }
        } finally {
            restarted.stop()
        }
    }
}
