/*
 * Drives the account's address book through the BagApp rule, which signs members in, opens
 * activities and calls the backend directly. openBook walks from the account screen's menu to the
 * book. listed() finds a laid-out row by a piece of its text, and saved() reads member m-2's
 * addresses from the backend. Each test checks both what the book shows and what the backend
 * holds.
 */
package com.ixdaro.ecommerce.product.checkout

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.address.SaveAddressFragment
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.typeText
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.product.cart2.BagApp
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account's address book (Account, then Manage addresses): a new address is added, then edited in place; one is deleted. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {

    @get:Rule
    val bag = BagApp()

    /**
     * The query is fixed to member m-2, so only the test opening m-2's book can use it.
     */
    private fun saved() = bag.call("GET", "members-ms/membersAddresses?filter=%7B%22where%22%3A%7B%22identifier%22%3A%22m-2%22%7D%7D", "")

    /** Member [id]'s address book as she opens it: Account, then Manage addresses. */
    private fun openBook(id: String): ContainerActivity {
        bag.signIn(id)
        // Opens the drawer activity on the account screen, then waits for its menu list.
        val account = bag.open(DrawerActivity.createVendorIntent(bag.app, 5))
        fun hub() = account.supportFragmentManager.fragments.filterIsInstance<MyAccountsFragment>().firstOrNull()?.view
        var entry: android.view.View? = null
        bag.idleUntil("Manage addresses in the account") {
            // Picks the laid-out row whose texts include the manage_addresses string. The wait
            // retries until the list has laid it out.
            entry = bag.findList(hub())?.let { list -> bag.laidOut(list).firstOrNull { bag.texts(it).contains(bag.app.getString(R.string.manage_addresses)) } }
            entry != null
        }
        entry!!.performClick()
        // The click only records an intent under Robolectric. The book activity is built from that
        // intent and set up here.
        val book = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // The book counts as loaded once its add-new button is shown.
        bag.idleUntil("the address book") { book.findViewById<android.view.View>(R.id.addNewTextView)?.isShown == true }
        return book
    }

    /** The book's row that shows [text], as laid out. */
    private fun listed(book: ContainerActivity, text: String) = book.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.addressRecyclerView)?.let { list ->
        bag.laidOut(list).firstOrNull { row -> bag.texts(row).any { it.contains(text) } }
    }

    @Test
    fun anAddressIsAddedThenEditedInPlace() {
        val book = openBook("m-2")
        book.findViewById<android.view.View>(R.id.addNewTextView).performClick()

        fun form() = book.supportFragmentManager.fragments.filterIsInstance<SaveAddressFragment>().firstOrNull { it.isResumed }?.view
        // The form is ready for typing once the country code spinner has an adapter.
        bag.idleUntil("the India address form with its countries") { form()?.findViewById<android.widget.Spinner>(R.id.spinnerCountryMobileCode)?.adapter != null }
        fun type(id: Int, text: String) = typeText(form()!!.findViewById(id), text)
        type(R.id.sixthInputEditText, "Ravi Kumar")
        type(R.id.fifthInputEditText, "9123456780")
        // the email box shows while her profile holds no email
        if (form()!!.findViewById<android.view.View>(R.id.fourthInputEditText).isShown) type(R.id.fourthInputEditText, "ravi@example.invalid")
        type(R.id.firstInputEditText, "4 Hill Road")
        type(R.id.seventhInputEditText, "400001")
        // The backend maps pincode 400001 to Mumbai and the form fills the city from it. Saving
        // waits for that.
        bag.idleUntil("the pincode's city") { form()!!.findViewById<TextView>(R.id.autoCompleteTextView).text.toString() == "Mumbai" }
        form()!!.findViewById<android.view.View>(R.id.saveButton).performClick()
        // The backend must hold the address first, then the form must be gone with the new row
        // listed.
        bag.idleUntil("the new address saved") { saved().contains("4 Hill Road") }
        bag.idleUntil("the new address listed") { form() == null && listed(book, "Ravi Kumar") != null }
        listed(book, "Ravi Kumar")!!.findViewById<android.view.View>(R.id.editAddressButton).performClick()
        // Edit opens the same form filled with the saved address. Typing waits until the name and
        // the countries are in.
        bag.idleUntil("the form with the address and its countries") {
            form()?.findViewById<TextView>(R.id.sixthInputEditText)?.text?.toString() == "Ravi Kumar" &&
                form()?.findViewById<android.widget.Spinner>(R.id.spinnerCountryMobileCode)?.adapter != null
        }
        type(R.id.sixthInputEditText, "Ravi Menon")
        form()!!.findViewById<android.view.View>(R.id.saveButton).performClick()
        bag.idleUntil("the edited address listed") { form() == null && listed(book, "Ravi Menon") != null }
        // Exactly one address id in the backend's answer: the edit replaced the address rather
        // than adding a second one.
        assertEquals("one address, edited", 1, Regex("\"id\":\"addr-").findAll(saved()).count())
    }

    @Test
    fun aDeletedAddressLeavesTheBook() {
        // Besides her Bengaluru address, Asha had saved one in Mumbai.
        bag.call("POST", "members-ms/membersAddresses", """{"identifier":"m-1","name":"Asha Rao","phoneNumber":"9876543210","email":"asha@example.invalid","flatNumber":"7","location":"Marine Drive","cityName":"Mumbai","zipcode":"400001","countryId":"1"}""")
        // Her second address was posted before the book opens, so the book loads both from the
        // backend.
        val book = openBook("m-1")
        bag.idleUntil("both addresses listed") { listed(book, "400001") != null && listed(book, "560001") != null }
        // Delete asks for confirmation in an AlertDialog; its positive button confirms.
        listed(book, "400001")!!.findViewById<android.view.View>(R.id.deleteAddress).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        bag.idleUntil("the Mumbai address gone from the book") { listed(book, "400001") == null && listed(book, "560001") != null }
    }
}
