/*
 * Checks that the refer-and-earn presenter, built against a view that records calls, registers
 * itself with that view and reacts to the contacts permission. With the permission granted, the
 * view is asked to open contacts; with it refused, the view only gets the permission result.
 * Robolectric's shadow application sets the permission state before each request, and a plain
 * FragmentActivity serves as the host.
 */
package com.ixdaro.ecommerce.product.referearn

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Refer and earn, invite contacts: the presenter opens the contact picker only once the contacts
 * permission is held, and otherwise reports the refusal to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferEarnPresenterTest {

    /**
     * Records each view callback by name, in order, so a test can assert both which callbacks came
     * and that no other did.
     */
    private class RecordingView : ReferEarnContract.View {
        var received: ReferEarnContract.Presenter? = null
        val calls = mutableListOf<String>()
        override fun setPresenter(presenter: ReferEarnContract.Presenter) {
            received = presenter
        }
        override fun openContacts() {
            calls.add("openContacts")
        }
        override fun onPermissionResult() {
            calls.add("onPermissionResult")
        }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun grantedContactsPermissionOpensTheContactPicker() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val view = RecordingView()
        val presenter = ReferEarnPresenter(view)
        // The constructor itself hands the presenter to the view, and the same instance must come
        // back.
        assertSame(presenter, view.received)

        presenter.requestContactsPermission(activity)

        assertEquals(listOf("openContacts"), view.calls)
        presenter.clearSubscriptions()
    }

    @Test
    fun refusedContactsPermissionIsReportedToTheScreen() {
        shadowOf(activity.application).denyPermissions(Manifest.permission.READ_CONTACTS)
        val view = RecordingView()
        val presenter = ReferEarnPresenter(view)

        presenter.requestContactsPermission(activity)

        assertEquals(listOf("onPermissionResult"), view.calls)
    }
}
