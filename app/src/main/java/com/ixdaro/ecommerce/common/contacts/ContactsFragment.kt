/*
 * Shows the device's contacts as an expandable list in which each phone number is a selectable
 * referral, and sends the selected ones to the presenter. onCreate injects and attaches the
 * presenter, and onViewCreated starts the permission request and wires the search box, the
 * invite-all checkbox and the refer button. showContacts later fills the shared contacts list that
 * every selection handler changes in place before telling the adapter to redraw. The presenter
 * answers a sync with onContactsSyncSuccess or onContactsSyncFailed, and both finish the host
 * activity.
 */
package com.ixdaro.ecommerce.common.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.contacts.getcontacts.Contact
import com.ixdaro.ecommerce.common.request.contacts.Referral
import com.ixdaro.ecommerce.databinding.FragmentContactsBinding
import com.orhanobut.logger.Logger
import javax.inject.Inject

class ContactsFragment : BaseFragmentCustomer(), ContactsContract.View,
    ContactsAdapter.OnContactClickListener {
    @Inject
    lateinit var mPresenter: ContactsPresenter

    private var binding: FragmentContactsBinding? = null

    /**
     * Master list behind the adapter: each contact's referrals hold one selection flag per phone
     * number, and all click handlers toggle those flags here.
     */
    private var contacts: MutableList<Contact>? = null
    private var selectedReferrals: MutableList<Referral>? = null
    /**
     * showContacts compares this to "true", ignoring case, to decide whether new referrals start
     * selected; onViewCreated overwrites it from preferences.
     */
    private var referAllContactsFlag: String? = "false"
    private var adapter: ContactsAdapter? = null

    /**
     * The adapter field is still null when this initializer runs, so this always builds a new
     * ContactsAdapter with this fragment as its listener.
     */
    val contactsAdapter: ContactsAdapter = adapter ?: ContactsAdapter(this)

    companion object {
        // referSelectedContacts reads the "forGamification" and "pageName" keys back and forwards
        // them to the sync request.
        fun newInstance(forGamification: Boolean, pageName: String): ContactsFragment {
            val args = Bundle()

            args.putBoolean("forGamification", forGamification)
            args.putString("pageName",pageName)
            val fragment = ContactsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var expandableItemManager: RecyclerViewExpandableItemManager? = null
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * The RecyclerView gets the expandable wrapper rather than contactsAdapter itself, with every
     * group expanded by default, so each contact's numbers show as child rows without a tap.
     */
    private fun setupRecyclerView() {
        adapter = contactsAdapter

        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        expandableItemManager = RecyclerViewExpandableItemManager(null)
        expandableItemManager!!.setDefaultGroupsExpandedState(true)
        wrappedAdapter = expandableItemManager!!.createWrappedAdapter(contactsAdapter)
        linearLayoutManager.setAutoMeasureEnabled(false)

        binding?.rvContacts?.apply {
            isNestedScrollingEnabled = true
            layoutManager = linearLayoutManager
            // Inside apply, this adapter is the RecyclerView's own property, so the fragment's
            // adapter field keeps the value assigned above.
            adapter = wrappedAdapter
        }
    }


    /**
     * The presenter calls this with the sorted contacts. The list is cleared first, so a second
     * call replaces rather than appends. Each phone number becomes one Referral: a contact with
     * three numbers gets three referrals, all selected when the flag is "true" in any case, and
     * the invite-all checkbox is set to match.
     */
    override fun showContacts(list: List<Contact>?) {
        // Makes the root visible again if it is hidden, as referSelectedContacts leaves it.
        if (binding?.rlRoot?.visibility == View.GONE) {
            binding?.rlRoot?.visibility = View.VISIBLE
        }
        contacts?.clear()
        list?.forEachIndexed { _, it ->
            val referrals = ArrayList<Referral>(it.phoneNumbers.size)
            var isChecked = false
            if (referAllContactsFlag.equals("true", true)) {
                isChecked = true
                binding?.cbAllContactsSelection?.isChecked = true
            } else {
                isChecked = false
                binding?.cbAllContactsSelection?.isChecked = false
            }
            it.phoneNumbers.forEach { number ->
                referrals.add(Referral(number, it.displayName, isChecked))
            }
            it.referrals = referrals
            contacts?.add(it)
        }
        contactsAdapter.updateContacts(contacts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before attachView, since mPresenter is lateinit. Attaching here also
        // sets the presenter's view before onViewCreated starts the permission request, which
        // calls showLoading on it first.
        App.appComponent.inject(this as ContactsFragment)
        selectedReferrals = mutableListOf()
        contacts = mutableListOf()
        mPresenter.attachView(this@ContactsFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Disposes the presenter's pending permission, fetch and sync subscriptions before the
        // binding is dropped, so their results no longer reach this view.
        mPresenter.unsubscribe()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Contacts")
    }

    override fun onStart() {
        super.onStart()
        AdobeAnalytics.trackReferMultipleContacts()
        WebEngageAnalytics.trackScreenNavigated("Contacts")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {

            // The contact list arrives later through showContacts.
            mPresenter.requestContactsPermission(it, this)
        }
        binding?.apply {
            tvContacts.text = getPreferenceString("allContacts", R.string.all_contacts)
            cbAllContactsSelection.text = getPreferenceString("inviteAll", R.string.invite_all)
            tvNotCharged.text = getPreferenceString("notCharged", R.string.not_charged_for_sms)
            btnReferContacts.text =
                getPreferenceString("referContacts", R.string.refer_contacts)
        }

        // Assigns the adapter field that the search listener below filters through; before this,
        // that field is null and filtering is skipped.
        setupRecyclerView()

        binding?.svSearch?.let {
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Returning true marks each change as handled, while submit returns false and
                    // keeps the default behaviour.
                    adapter?.filter?.filter(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

            })
        }


        if (sharedPreferencesManager.getUser() != null && sharedPreferencesManager.getUser()
                ?.getShareUrl() != null
        ) {
            val referralCode = sharedPreferencesManager.getUser()?.getShareUrl()
        }
        referAllContactsFlag =
            sharedPreferencesManager.getStringOrDefault("referAllContacts", "false")

        binding?.apply {
            cbAllContactsSelection.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    selectAllContacts()
                }
            })

            svSearch.setOnClickListener(object:Debounce(){
                override fun onDebouncedClick(v: View) {
                    showSearchView()
                }

            })
            btnReferContacts.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    referSelectedContacts()
                }

            })
        }
    }
    /**
     * Sets the selection of every referral to the state of the invite-all checkbox
     */
    fun selectAllContacts() {
        // Because of the comparison with true, every referral is deselected when the binding is
        // gone.
        contacts?.forEachIndexed { _, contact ->
            contact.referrals.forEachIndexed { _, referral ->
                referral.isSelected = binding?.cbAllContactsSelection?.isChecked == true
            }
        }
        contactsAdapter.notifyDataSetChanged()
    }


    /**
     * Method called when refer button is clicked
     */
    fun referSelectedContacts() {
        // This first pass only checks whether any referral is selected, so an empty selection
        // shows a message and sends nothing.
        var isAtLeastOneSelected = false
        contacts?.forEachIndexed { _, contact ->
            contact.referrals.forEach { ref ->
                if (ref.isSelected) {
                    isAtLeastOneSelected = true
                }
            }
        }
        if (isAtLeastOneSelected) {
            if (binding?.rlRoot?.visibility == View.VISIBLE)
                binding?.rlRoot?.visibility = View.GONE
            // Cleared so referrals from earlier taps are not sent again. Example: two contacts
            // with one and two numbers, with one number of each selected, give two referrals here
            // and a count of "2" in the analytics call below.
            selectedReferrals?.clear()

            contacts?.forEach { contact ->
                if (contact.referrals != null && contact.referrals.isNotEmpty()) {
                    contact.referrals.forEach {
                        if (it.isSelected) {
                            selectedReferrals?.add(it)
                        }
                    }
                }
            }
            sharedPreferencesManager.getUser()?.let { user ->
                selectedReferrals?.let {
                    // Tracked only when a user is stored; a missing reference code is sent as an
                    // empty string.
                    AdobeAnalytics.trackReferMultipleContactsShared(
                        user.referenceCode ?: "",
                        selectedReferrals?.size.toString()
                    )
                }
            }

            var fromGamification = arguments?.getBoolean("forGamification", false) ?: false
            var pageName = arguments?.getString("pageName","") ?: ""
            mPresenter.syncContacts(selectedReferrals, fromGamification, pageName)
        } else {
            showMessage(getString(R.string.select_atleast_contact))
        }
    }

    /**
     * Acts only on contacts with more than one referral, matched by id, and flips each referral
     * whose contact equals referenceCode, ignoring case. Single-number contacts are left to
     * onContactSelected.
     */
    override fun onChildContactClicked(referenceCode: String?, contact: Contact?) {
        contacts?.forEachIndexed { _, con ->
            if (con.id == contact?.id) {
                if (con.referrals.size > 1) {
                    con.referrals.forEach {
                        if (it.contact.equals(referenceCode, true)) {
                            it.isSelected = !it.isSelected
                        }
                    }
                }
            }
        }
        contactsAdapter.notifyDataSetChanged()
    }

    /**
     * A contact with one referral flips it. With several, every referral whose contact is among
     * the phone numbers flips on its own, so when one is selected and one is not, a tap swaps them
     * rather than selecting both.
     */
    override fun onContactSelected(contact: Contact?) {
        contacts?.forEachIndexed { _, con ->
            if (con.id == contact?.id) {
                if (con.referrals.size == 1) {
                    con.referrals[0].isSelected = !con.referrals[0].isSelected
                } else {
                    for (referral in con.referrals) {
                        if (con.phoneNumbers.contains(referral.contact)) {
                            referral.isSelected = !referral.isSelected
                        }
                    }
                }
            }
        }
        contactsAdapter.notifyDataSetChanged()
    }

    override fun onContactsSyncFailed() {
        // Both outcomes store whether the message went out. Failure reports a count of 0 and
        // finishes without setting a result.
        sharedPreferencesManager.setContactsMessageSent(false)
        WebEngageAnalytics.trackShared(
            "Refer",
            "Referral Link",
            "Native",
            false,
            0,
            "Contacts"
        )
        activity?.finish()
    }

    override fun onContactsSyncSuccess(sentCount: Int) {
        sharedPreferencesManager.setContactsMessageSent(true)
        WebEngageAnalytics.trackShared(
            "Refer",
            "Referral Link",
            "Native",
            true,
            sentCount,
            "Contacts"
        )
        // The caller receives RESULT_OK with contactShareSuccess set to true; sentCount is the
        // number of referrals the presenter sent.
        val intent = Intent()
        intent.putExtra("contactShareSuccess", true)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()

    }
    fun showSearchView()
    {
        binding?.svSearch?.setIconified(false)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only logs the request code; the base class does the handling.
        Logger.d("onActivityResult inside ContactsFragment : $requestCode")
        super.onActivityResult(requestCode, resultCode, data)
    }

}
