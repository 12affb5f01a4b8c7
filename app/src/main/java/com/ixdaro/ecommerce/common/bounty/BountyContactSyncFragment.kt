/*
 * Runs the bounty contact-sync step: the sync button leads to a READ_CONTACTS check, then the
 * device contacts are read off the main thread, filtered, sorted and handed to a BountyViewModel
 * shared with the hosting activity. A denied request opens PermissionDialogFragment, whose allow
 * and deny callbacks either retry the request or leave through goBack. Two collectors on the view
 * model's streams decide what comes next: asking for non-registered members, showing a no-contacts
 * message, or opening the play screen. contactDisposables is created in onViewCreated and disposed
 * in onDestroyView, so a contact load lives only as long as the view.
 */
package com.ixdaro.ecommerce.common.bounty

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.contacts.getcontacts.RxContacts
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentBountyContactSyncBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest

class BountyContactSyncFragment: BaseFragmentViewModel(),
    PermissionDialogFragment.ContactPermissionDialogListener {

    companion object {
        @JvmStatic
        fun newInstance() = BountyContactSyncFragment()
    }

    /**
     * The owner is the activity, so this instance and its streams are shared with other fragments
     * of that activity and outlive this fragment's view.
     */
    private val viewModelLazy: BountyViewModel by viewModels(ownerProducer = { requireActivity() }, factoryProducer = { viewModelFactory })
    /**
     * A contact load still running when the view is destroyed is cancelled through this. The field
     * is null before the first view exists.
     */
    private var contactDisposables: CompositeDisposable? = null
    private var binding: FragmentBountyContactSyncBinding? = null

    override fun getViewModel(): BaseViewModel = viewModelLazy

    override fun onAllowPermission(dialog: BaseDialogFragment) {
        // A false shouldShowRationale after a denial means another request would be answered
        // without a system prompt, so this branch leaves through goBack instead of requesting
        // again.
        if (dialog is PermissionDialogFragment && !dialog.shouldShowRationale) {
            goBack()
        } else {
            requestContactsPermission()
        }
    }

    override fun onDenyPermission(dialog: BaseDialogFragment) {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view code, so viewModelFactory is ready when the view model is
        // first reached.
        App.appComponent.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding stays null until this runs, which is why every view access below goes through a
        // safe call.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bounty_contact_sync, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contactDisposables?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // This runs on each onStart, so coming back to the screen records the screen again.
        viewModelLazy.trackScreen("bounty landing contacts pending")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh container is needed on each view creation: RxJava disposes anything added to a
        // disposed CompositeDisposable at once, so the one from an earlier view cannot be reused.
        contactDisposables = CompositeDisposable()
        setupTexts()
        setupSyncButton()
        setObservers()
    }

    private fun setupTexts() {
        // The screen opens in the sync state, with the loading layout hidden.
        showLoading(false)
        binding?.syncText1?.text = getPreferenceString("bountyWelcome", R.string.bounty_welcome)
        binding?.syncText2?.text = getPreferenceString("bountyContactTitle", R.string.bounty_contact_title)
        binding?.syncText3?.text = getPreferenceString("bountyContactDescription", R.string.bounty_contact_description)
        binding?.loadingTitle?.text = getPreferenceString("bountyContactLoadTitle", R.string.bounty_contact_load_title)
        binding?.loadingDescription?.text = getPreferenceString("bountyContactLoadDescription", R.string.bounty_contact_load_description)
        binding?.syncButton?.text = getPreferenceString("bountyContactSync", R.string.sync_contacts_bounty)
        binding?.footer?.text = getPreferenceString("bountyFooter", R.string.bounty_footer)
        binding?.footer?.isSelected = true
    }

    private fun setupSyncButton() {
        binding?.syncButton?.setOnClickListener {
            AdobeAnalytics.trackBountySyncContacts()
            requestContactsPermission()
        }
    }

    private fun setObservers() {
        // Collection pauses while the fragment is below STARTED, and collectLatest cancels the
        // block for a value when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModelLazy.nonRegisteredMembersStream.collectLatest {
                // Null means no contact list has been given yet. A non-empty list asks for members
                // and leaves loading on, while an empty list ends loading and shows the
                // no-contacts text.
                if (it != null) {
                    if (it.isNotEmpty()) {
                        viewModelLazy.fetchNonRegisteredMembers(false)
                    } else {
                        showLoading(false)
                        showMessage(getPreferenceString("bountyNoContacts", R.string.bounty_no_contacts))
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModelLazy.nonRegisteredResponse.collectLatest {
                // Any non-null response moves on to the play screen, and the loading layout is not
                // reset here.
                it?.let {
                    viewModelLazy.showPlayBountyScreen()
                }
            }
        }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            // The syncing event is recorded only when entering the loading state, not when leaving
            // it.
            AdobeAnalytics.trackBountySyncingContacts()
            binding?.syncLayout?.visibility = View.GONE
            binding?.loadingLayout?.visibility = View.VISIBLE
        } else {
            binding?.syncLayout?.visibility = View.VISIBLE
            binding?.loadingLayout?.visibility = View.GONE
        }
    }

    private fun requestContactsPermission() {
        // When access is already granted, contacts load directly and no permission analytics are
        // sent.
        if (IxdaRoUtility.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            loadContacts()
        } else {
            viewModelLazy.trackScreen("bounty contacts requested")
            AdobeAnalytics.trackContactsPermission(true)
            RxPermissions(this)
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(
                    { permission ->
                        if (permission.granted) {
                            AdobeAnalytics.trackBountyContactsPermission(true)
                            loadContacts()
                        } else {
                            viewModelLazy.trackScreen("bounty contacts denied")
                            AdobeAnalytics.trackBountyContactsPermission(false)
                            AdobeAnalytics.trackContactsPermission(false)
                            val permissionDialogFragment = PermissionDialogFragment.newInstance(
                                allowText = if (permission.shouldShowRequestPermissionRationale) null
                                else getPreferenceString(
                                    "bountyPermissionSetting",
                                    R.string.bounty_permission_setting
                                ),
                                shouldShowRationale = permission.shouldShowRequestPermissionRationale
                            )
                            // Setting the listener sends the dialog's choices back to
                            // onAllowPermission and onDenyPermission.
                            permissionDialogFragment.listener = this
                            permissionDialogFragment.setDismissable(false)
                            permissionDialogFragment.show(childFragmentManager, "ContactsPermission")
                        }
                    }, { exception ->
                        ExceptionLogger.logException(exception)
                    })
        }
    }

    private fun loadContacts() {
        showLoading(true)
        // toSortedList gathers the filtered contacts into one list ordered by their compareTo. For
        // example, three contacts where one has no phone number give a two-item sorted list, and
        // no matches give an empty list. subscribeOn puts the reading on the io scheduler, and the
        // result is delivered on the main thread.
        contactDisposables?.add(RxContacts
            .fetchContacts(requireContext())
            // keep contacts flagged as in a visible group
            .filter { it.inVisibleGroup == 1 }
            // keep contacts with at least one number
            .filter { it.phoneNumbers.size > 0 }
            .toSortedList { a, b -> a.compareTo(b) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ contacts ->
                viewModelLazy.setAllContacts(contacts)
            }, { exception ->
                ExceptionLogger.logException(exception)
                // Leaving loading on error brings the sync button back so the user can retry.
                showLoading(false)
            }))
    }
}
