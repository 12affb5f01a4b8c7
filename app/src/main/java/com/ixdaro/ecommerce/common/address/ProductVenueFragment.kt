/*
 * Lists the user's saved addresses, lets them pick, edit, delete or add one, and hands the chosen
 * address to the host. onAttach injects dependencies and captures the host listener, onCreateView
 * attaches the presenter and reads the container name, and onViewCreated asks the presenter to
 * load addresses. The presenter answers through showAddresses, which builds the adapter and marks
 * a selection. Adapter callbacks come back with row indices, and deletions go through the
 * presenter and return via onAddressDeleted. The addresses list and selectedAddress are shared
 * state, and each item's selected flag is kept in line with selectedAddress.
 */
package com.ixdaro.ecommerce.common.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.databinding.FragmentVenueProductBinding
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import javax.inject.Inject

class ProductVenueFragment : BaseFragmentCustomer(), AddressListContract.View, ProductVenueAddressAdapter.SelectedAddressChangeListener, ProductVenueAddressAdapter.AddressEditClickListener {

    /**
     * Filled by the injection in onAttach, so it is ready before onCreateView calls attachView.
     */
    @Inject
    lateinit var mPresenter: AddressListPresenter

    @Inject
    lateinit var appRepository : AppRepository

    private var addressAdapter: ProductVenueAddressAdapter? = null
    var layoutManager: LinearLayoutManager? = null
        private set
    /**
     * Stays null unless the host context implements the interface; in that case
     * continueWithSelectedAddress does nothing.
     */
    private var continueListener: AddressSelectedContinueListener? = null
    /**
     * Null until the first showAddresses call; deletions replace the list with a filtered copy
     * instead of changing it in place.
     */
    private var addresses: List<AddressResponse>? = null
    private var containerName : String? = null
    /**
     * Kept across reloads and matched by id against each fresh list in showAddresses.
     */
    private var selectedAddress : AddressResponse? = null
    private var binding: FragmentVenueProductBinding? = null

    override fun handleBackPress() {
        navigateBack()
    }

    companion object {
        @JvmStatic
        fun newInstance(containerNameFrom : String?) = ProductVenueFragment().apply {
            arguments = Bundle().apply {
                putString("CONTAINER", containerNameFrom)
            }
        }
    }

    interface AddressSelectedContinueListener {
        fun onAddressSelected(addressResponse: AddressResponse?)
    }

    override fun onDataRefresh() {
        refreshData()
    }

    override fun setPresenter(mPresenter: AddressListContract.Presenter) {
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun onAddressDeleted(addressResponse: AddressResponse) {
        // Drops every entry whose idValue matches the deleted one; if addresses is still null it
        // stays null and the adapter gets an empty list.
        addresses = addresses?.filter { it.idValue != addressResponse.idValue }
        refreshAddressList()
    }

    override fun onAddressSelected(index: Int) {
        selectAddressAt(index)
        // Redraws every row so the flag cleared on the previous selection is shown as well.
        addressAdapter?.notifyDataSetChanged()
    }

    override fun onAddressSaved(addressResponse: AddressResponse?) {
    }

    override fun onAddressUpdated(isUpdated: Boolean, addressAmount: Double) {
    }

    override fun showAddresses(venueAddressResponses: List<AddressResponse>) {

        // With no saved addresses, screens opened from the drawer or a container go straight to the address form
        if (venueAddressResponses.isEmpty() &&
            (containerName == DrawerActivity::class.java.name || containerName.equals(ContainerActivity::class.java.name,true))) {
            // Returns before rootLayout is made visible or an adapter is built.
            openSaveAddress(null)
            return
        }

        binding?.rootLayout?.visibility = View.VISIBLE
        addresses = venueAddressResponses
        // Re-finds the earlier choice by id so selectedAddress points at the fresh object; entries
        // with a null id never match, and if nothing matches, selectedAddress keeps the old object
        // and no row is flagged.
        if(selectedAddress != null){
            venueAddressResponses.forEach {
                if(it.id != null && it.id == selectedAddress?.id) {
                    selectedAddress = it
                    it.selected = true
                    binding?.noPincodeTextView?.visibility = View.GONE
                }
            }
        }else{
            // With no earlier choice the first row is picked, e.g. for [A, B], A becomes selected.
            if (!venueAddressResponses.isEmpty()) {
                selectedAddress = addresses?.first()
                addresses?.first()?.selected = true
                binding?.noPincodeTextView?.visibility = View.GONE
            }
        }

        // A new adapter is built on each load from the current list and container name.
        addressAdapter = ProductVenueAddressAdapter(sharedPreferencesManager, addresses, this,this, containerName)
        binding?.apply {
            addressRecyclerView?.apply {
                adapter = addressAdapter
                isNestedScrollingEnabled = false
                itemAnimator = DefaultItemAnimator()
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
        }

    }

    private fun showSavedAddressesHeader() {
        binding?.apply {
            addNewTextView.visibility = View.VISIBLE
            continueButton.visibility = View.GONE
            savedAddressesHeader.text = getPreferenceString("savedAddresses", R.string.saved_addresses)
        }
    }

    private fun openNewAddress() {
        openSaveAddress(null)
    }

    private fun openSaveAddress(addressResponse: AddressResponse?) {
        // The region decides which form opens; the second argument is true when no addresses have
        // been loaded or the list is empty.
        if (sharedPreferencesManager.isIndianRegion()) {
            replaceFragment(SaveAddressFragment.newInstance(addressResponse,
                addresses.isNullOrEmpty()))
        } else {
            replaceFragment(MiddleEastSaveAddressFragment.newInstance(addressResponse, addresses.isNullOrEmpty()))
        }
    }

    private fun selectAddressAt(index : Int) {
        // Clears every flag first so only one row stays selected; an index outside the list throws
        // IndexOutOfBoundsException from get.
        addresses?.indices?.forEach { addresses?.get(it)?.selected = false }
        selectedAddress = addresses?.get(index)
        addresses?.get(index)?.selected = true

    }

    private fun refreshAddressList() {
        // A null list is handed to the adapter as an empty one.
        addressAdapter?.addressResponses = addresses ?: emptyList()
        addressAdapter?.notifyDataSetChanged()
    }

    override fun showErrorMessage(message: String) {
    }

    override fun showErrorSnackbar(error: String) {
        showMessage(error)
    }

    override fun onAddressDeleteRequested(index: Int) {
        // getOrNull ignores an out-of-range index, unlike the edit path below, which uses get.
        addresses?.getOrNull(index)?.let {
            mPresenter.deleteAddress(it)
        }
    }

    override fun onAddressEditRequested(index: Int) {
        openSaveAddress(addresses?.get(index))
    }

    fun fetchAddresses(){
        // A missing user id is sent as an empty string.
        mPresenter.loadAddresses(sharedPreferencesManager.userId ?: "", true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent.inject(this)
        if (context is AddressSelectedContinueListener) {
            continueListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentVenueProductBinding.inflate(inflater, container, false)
        // Attached before onViewCreated requests the load, so the presenter's callbacks reach this
        // view.
        mPresenter.attachView(this)
        if (arguments != null) {
            containerName  = arguments?.getString("CONTAINER")
            // The bundle is emptied but not removed, so a later onCreateView on the same instance
            // still passes the null check and reads null into containerName.
            arguments?.clear()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // The presenter is torn down and the adapter detached before the binding is dropped;
        // afterwards the binding?. calls in callbacks do nothing.
        mPresenter.onDestroy()
        if (addressAdapter != null) {
            binding?.addressRecyclerView?.adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.addAddressTextView?.text = getPreferenceString("addNew", R.string.add_new_address)
        binding?.savedAddressesTextView?.text  = getPreferenceString("savedAddresses", R.string.saved_addresses)

        showSavedAddressesHeader()
        layoutManager = LinearLayoutManager(requireContext())
        binding?.apply {
            addressRecyclerView?.apply {
                layoutManager = this@ProductVenueFragment.layoutManager
                itemAnimator = DefaultItemAnimator()

            }
        }
        // The result arrives through showAddresses.
        mPresenter.loadAddresses(sharedPreferencesManager.userId ?: "", true)
        AdobeAnalytics.trackAddressScreenView()

        binding?.apply {
            addNewTextView.setText(sharedPreferencesManager.getLocalizedString("addNew", getString(R.string.add_new)))
            addNewTextView.setOnClickListener { openNewAddress() }
            headerLayout.setOnClickListener { openNewAddress() }
            continueButton.setOnClickListener { continueWithSelectedAddress() }
        }
    }

    fun continueWithSelectedAddress() {
        // Without a host listener nothing happens; with a listener but no selection, a localized
        // prompt is shown instead.
        if(continueListener != null) {
            selectedAddress?.let {
                continueListener?.onAddressSelected(it)
            } ?: run {
                showMessage(sharedPreferencesManager.getLocalizedString("pleaseSelectAddress", getString(R.string.please_select_an_address)))
            }
        }
    }
}
