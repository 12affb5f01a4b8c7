/*
 * Shows the customer's saved addresses in a checkout bottom sheet and lets the user pick, add,
 * edit or delete one, then passes the picked address on. newInstance packs the container, a
 * preselected address id and the payable amount into arguments. onCreateView injects and attaches
 * the presenter and reads those arguments back, and onViewCreated sets up the list and asks the
 * presenter to load addresses, which come back through showAddresses. Selection state is kept both
 * in each AddressResponse's selected flag and in selectedAddressId, and proceeding reads the
 * flags. In a cross-border country outside the Indian region, proceeding asks the presenter to
 * reload the cart before anything else happens.
 */
package com.ixdaro.ecommerce.common.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentVenueProductBottomsheetBinding
import com.ixdaro.ecommerce.v2.cart.models.calculateNetPayableAlternate
import com.ixdaro.ecommerce.v2.cart.models.calculateShippingCharges
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import javax.inject.Inject

/**
 * Serves as the view for AddressListPresenter and as the listener for its own adapter, the
 * cross-border charges sheet and the Middle East save screen, so callbacks from all of these
 * arrive in this class.
 */
class ProductVenueBottomFragment : BaseFragmentCustomer(), AddressListContract.View, ProductVenueAddressAdapter.SelectedAddressChangeListener,
    ProductVenueAddressAdapter.AddressEditClickListener,
    CrossBorderChargesBottomSheetInteractor, SaveAddressFragment.SaveAddressInteractor {

    /**
     * Set by App.appComponent.inject in onCreateView, which runs before attachView and before any
     * callback can reach the presenter.
     */
    @Inject
    lateinit var mPresenter: AddressListPresenter
    private var adapter: ProductVenueAddressAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * showAddresses casts the presenter's list and sorts and flags it in place, while
     * onAddressDeleted swaps in a filtered copy.
     */
    var addresses: MutableList<AddressResponse>? = null
        private set
    private var container: String? = null
    /**
     * Once set, showAddresses uses it to re-flag the matching item by id on a later reload, so the
     * selection survives refreshes.
     */
    private var selectedAddress: AddressResponse? = null
    /**
     * Read from arguments; if it is blank, showAddresses fills it with the id of the first flagged
     * address.
     */
    private var selectedAddressId: String? = null
    private var addressChangeListener: SaveAddressFragment.addressChangeFromSaveFragmentListener? = null
    private var binding: FragmentVenueProductBottomsheetBinding? = null
    /**
     * Stays -1.0 until arguments are read, and is passed as the shopping bag value to both
     * save-address screens.
     */
    private var amountPayable = -1.0

    companion object {
        @JvmStatic
        fun newInstance(container: String?, selectedAddressId: String?, amountPayable: Double): ProductVenueBottomFragment {
            val bottomFragment = ProductVenueBottomFragment()
            val bundle = Bundle()
            bundle.putString("CONTAINER", container)
            bundle.putString("checkoutSelectedAddressId", selectedAddressId)
            bundle.putDouble("amountPayable", amountPayable)
            bottomFragment.arguments = bundle
            return bottomFragment
        }
    }

    interface AddressSelectedContinueListener {
    }

    fun setAddressChangeListener(interactor: SaveAddressFragment.addressChangeFromSaveFragmentListener) {
        addressChangeListener = interactor
    }

    /**
     * Unlike the Int overload, this stores the address on the presenter and forwards it to the
     * change listener.
     */
    override fun onAddressSelected(addressCartResponse: AddressResponse?) {
        mPresenter.selectedAddress = addressCartResponse
        notifyAddressChanged(mPresenter.selectedAddress)
    }

    /**
     * Re-sends the presenter's current address unchanged; notifyAddressChanged drops a null.
     */
    override fun onAddressRefresh() {
        notifyAddressChanged(mPresenter.selectedAddress)
    }

    override fun handleBackPress() {
        navigateBack()
    }

    override fun onDataRefresh() {
        refreshData()
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    /**
     * Compares the cart the presenter captured in showAddresses (the original) with the cart now
     * in shared preferences, and runs only when the stored cart has data.cart.
     */
    private fun showCrossBorderCharges(shouldShowShipmentDetails: Boolean, penalty: Double) {
        sharedPreferencesManager.getCartMasterResponse()?.let { cartMasterResponse ->
            cartMasterResponse.data?.cart?.let {
                var subTotal = 0.0
                var originalSubTotal = 0.0
                var shippingCharges = 0
                // If the presenter holds no cart, the original subtotal stays 0.0.
                mPresenter.cartMasterResponse?.data?.let { _cart ->
                    originalSubTotal = _cart.calculateNetPayableAlternate(sharedPreferencesManager)
                }
                sharedPreferencesManager.getCartMasterResponse()?.let { currentCartMasterResponse ->
                    currentCartMasterResponse.data?.let { currentCartResponse ->
                        subTotal = currentCartResponse.calculateNetPayableAlternate(sharedPreferencesManager)
                    }
                }
                // Shipping charges are in paise and are turned into rupees by paiseToRupees below;
                // a missing value counts as 0.
                val originalShippingCharges = mPresenter.cartMasterResponse?.data?.cart?.shippingCharges ?: 0
                sharedPreferencesManager.getCartMasterResponse()?.let { currentCartMasterResponse ->
                    shippingCharges = calculateShippingCharges(currentCartMasterResponse) ?: 0
                }

                // The sheet receives the original and current subtotals and shipping charges, and
                // its callbacks come back here through attachInteractor.
                val dialog = CrossBorderChargesBottomSheetFragment.newInstance(originalSubTotal, subTotal, IxdaRoUtility.paiseToRupees(originalShippingCharges), IxdaRoUtility.paiseToRupees(shippingCharges))
                dialog.attachInteractor(this)
                // The sheet is not shown when the fragment has no fragmentManager.
                fragmentManager?.let { dialog.show(it, "CrossBorderChargesBottomSheetFragment") }
            }
        }
    }

    private fun openAddAddressScreen() {
        // The Indian region hands the external change listener to SaveAddressFragment, while other
        // regions report back to this fragment through SaveAddressInteractor.
        if(sharedPreferencesManager.isIndianRegion()){
            val fragment = SaveAddressFragment.newGuestInstance(
                null,
                false,
                amountPayable,
                isFirstAddress = addresses.isNullOrEmpty()
            )
            fragment.setAddressChangeListener(addressChangeListener)
            replaceFragment(fragment)
        }else{
            val fragment = MiddleEastSaveAddressFragment.newInstance(
                null,
                addresses.isNullOrEmpty(),
                amountPayable
            )
            fragment.setSaveAddressInteractor(this)
            replaceFragment(fragment)
        }

    }

    private fun openEditAddressScreen(addressResponse: AddressResponse?) {
        val useSaveAddress = sharedPreferencesManager.isIndianRegion()
        if(useSaveAddress){
            val fragment =SaveAddressFragment.newInstance(addressResponse, addresses.isNullOrEmpty(), shoppingBagValue = amountPayable)
            fragment.setAddressChangeListener(addressChangeListener)
            replaceFragment(fragment)
        }else{
            val fragment =MiddleEastSaveAddressFragment.newInstance(addressResponse, addresses.isNullOrEmpty(), shoppingBagValue = amountPayable)
            fragment.setSaveAddressInteractor(this)
            replaceFragment(fragment)
        }

    }

    private fun refreshAddressList() {
        // A null list shows as an empty adapter.
        adapter?.addressResponses = addresses ?: emptyList()
        adapter?.notifyDataSetChanged()
    }

    override fun showAddresses(venueAddressResponses: List<AddressResponse>) {
        // Presenter results can arrive after the view is destroyed, when binding is null, so they
        // are ignored.
        if (view == null) {
            return
        }
        AdobeAnalytics.trackAddressListViewed()
        // Because of the cast, the sorts and flag changes below act on the list object the
        // presenter passed in.
        addresses = venueAddressResponses as MutableList<AddressResponse>
        // This branch runs on a reload when an address was already chosen. An item with the same
        // non-null id becomes the selection again.
        selectedAddress?.let { selectedAddress ->
            addresses?.let { addresses ->
                for (address in addresses) {
                    if (address.id != null) {
                        if (address.id == selectedAddress.id) {
                            this.selectedAddress = address
                            address.selected = true
                        }
                    }

                }

            }

            if (!selectedAddressId.isNullOrBlank()) {
                addresses?.let{ addresses ->
                    if (addresses.size > 1) {
                        // Moves the item whose id equals selectedAddressId to the front. With o1
                        // matching and o2 not, compareValues(false, true) is negative, so o1 sorts
                        // first, and the stable sort keeps the other items in order.
                        addresses.sortWith(Comparator { o1, o2 -> compareValues((o2.id == selectedAddressId), (o1.id == selectedAddressId)) })
                    }
                }

            } else {
                addresses?.let { addresses ->
                    if (addresses.size > 1) {
                        // Puts flagged items first, because booleans sort false before true and
                        // nulls sort lowest.
                        addresses.sortByDescending{it.selected}
                    }
                }

            }

        } ?: run {
            // This branch runs on first load, when nothing has been chosen yet.
            if (!selectedAddressId.isNullOrBlank()) {
                addresses?.let { addresses ->
                    if (addresses.size > 1) {
                        addresses.sortWith(Comparator { o1, o2 ->
                            compareValues(
                                (o2.id == selectedAddressId),
                                (o1.id == selectedAddressId)
                            )
                        })
                    }
                }

                // The first item after sorting gets flagged even if no id matched, and the other
                // items keep their flags.
                addresses?.firstOrNull()?.selected = true
            } else {
                addresses?.let { addresses ->
                    if (addresses.size > 1) {
                        addresses.sortByDescending{it.selected}
                    }
                }
                // With no preselected id, the first item becomes the selection and every other
                // item's flag is cleared. With three items, for example, the flags become true,
                // false, false.
                if (!this.addresses.isNullOrEmpty()) {
                    selectedAddress = this.addresses!![0]
                    selectedAddressId = selectedAddress?.id

                    addresses?.forEachIndexed { index, address ->
                        address.selected = index == 0
                        addresses?.set(index, address)
                    }
                }
            }
        }
        // Keeps a copy of the stored cart on the presenter, which showCrossBorderCharges later
        // treats as the original totals.
        mPresenter.cartMasterResponse = sharedPreferencesManager.getCartMasterResponse()
        mPresenter.onSelectedAddressChanged(selectedAddress)
        // A new adapter is built on each call, using the list as it is after sorting and flagging.
        adapter = ProductVenueAddressAdapter(
            sharedPreferencesManager,
            addresses,
            this,
            this,
            container,
            AddressScreenType.FROM_CART
        )
        /**
         * Load final address according to default address/selected/newly added address
         * */
        var selectedAddressId: String? = ""
        // This local hides the field. If the field is blank, the first flagged item's id is
        // written to both, so a flagged id "42" sets both to "42".
        if (this.selectedAddressId.isNullOrBlank()) {
            selectedAddressId = addresses?.firstOrNull { it.selected == true }?.id.also {
                this.selectedAddressId = it
            }
        } else {
            selectedAddressId = this.selectedAddressId
        }
        // An empty string means no address is highlighted.
        adapter?.selectedAddressId = selectedAddressId ?: ""
        binding?.apply {
            addressRecyclerView.adapter = adapter
            addressRecyclerView.isNestedScrollingEnabled = false
            addressRecyclerView.itemAnimator = DefaultItemAnimator()
            // The add and proceed controls become visible only after addresses have loaded.
            addNewAddressGroup.visibility = View.VISIBLE
            proceedGroup.visibility = View.VISIBLE
            shadowViewBelow.visibility = View.VISIBLE
        }
    }


    override fun onAddressDeleteRequested(pos: Int) {
        addresses?.let {
            // getOrNull ignores a position outside the list.
            it.getOrNull(pos)?.let { addressResponse ->
                mPresenter.deleteAddress(addressResponse)
            }
        }
    }

    /**
     * A null address sends nothing to the listener.
     */
    override fun notifyAddressChanged(address: AddressResponse?) {
        address?.let {
            addressChangeListener?.onAddressChanged(it)
        }
    }

    override fun onCrossBorderChargesRequested(shouldShowShipmentDetails: Boolean, penalty: Double) {
        showCrossBorderCharges(shouldShowShipmentDetails, penalty)
    }

    override fun onAddressEditRequested(pos: Int) {
        // pos must be a valid index into addresses; a null list passes null, which the save
        // screens receive as the address to edit.
        openEditAddressScreen(addresses?.get(pos))
        AdobeAnalytics.trackCheckoutEditAddressCta("Address Screen", "edit")
    }

    override fun onAddressDeleted(addressResponse: AddressResponse) {
        // Removes every item with a matching idValue. The field selectedAddress is left unchanged.
        val allPrevAdds: MutableList<AddressResponse>? = addresses?.filter { it.idValue != addressResponse.idValue }?.toMutableList()
        addresses = allPrevAdds
        refreshAddressList()
    }

    override fun onAddressSelected(pos: Int) {
        // Only moves the flags: with 4 items and pos 2 the flags become false, false, true, false.
        // The presenter is not told, because proceedWithSelectedAddress reads the flags.
        if (addresses.isNullOrEmpty()) return
        addresses?.forEachIndexed { index, _ ->
            addresses?.get(index)?.selected = index == pos
        }
        adapter?.addressResponses = addresses ?: emptyList()
        adapter?.selectedAddressId = addresses?.get(pos)?.id ?: ""
        adapter?.notifyDataSetChanged()
    }

    override fun onAddressCleared(addressResponse: AddressResponse?) {
        // No-op
    }

    override fun showErrorSnackbar(error: String) {
        showMessage(error)
    }

    override fun showErrorMessage(message: String) {

    }

    override fun setPresenter(mPresenter: AddressListContract.Presenter) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The order inflate, inject, attachView, then read arguments ensures mPresenter exists
        // before it is used.
        binding = FragmentVenueProductBottomsheetBinding.inflate(inflater, container, false)
        App.appComponent.inject(this)
        mPresenter.attachView(this)
        arguments?.let {
            this.container = it.getString("CONTAINER")
            // The default is null, so a missing key leaves the field null instead of blank.
            this.selectedAddressId = it.getString("checkoutSelectedAddressId", null)
            this.amountPayable = it.getDouble("amountPayable")
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaches the adapter before binding is dropped, so the RecyclerView does not keep it
        // after the view is destroyed.
        if (adapter != null) {
            binding?.addressRecyclerView?.adapter = null
        }
        // After this, late presenter callbacks find binding null, and showAddresses returns early
        // because the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        binding?.apply {
            addNewAddressTextView?.text = getPreferenceString("addNew", R.string.add_new_address)
            proceedTextView?.text = getPreferenceString("proceed", R.string.proceed)
            // A new layout manager is created each time the view is created.
            layoutManager = LinearLayoutManager(requireContext())
            addressRecyclerView?.layoutManager = layoutManager
            addressRecyclerView?.itemAnimator = DefaultItemAnimator()
        }
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        context?.let {
            ContextCompat.getDrawable(it, R.drawable.divider_pale_grey_8dp)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }
        }
        binding?.addressRecyclerView?.addItemDecoration(dividerItemDecoration)
        // An empty id is sent when no customer id is stored, and the results come back through
        // showAddresses.
        mPresenter.loadAddresses(sharedPreferencesManager.getCustomerId() ?: "", false)
        // Debounced, so rapid taps do not open the add screen twice.
        binding?.addNewAddressGroup?.setOnDebouncedClickListener {
            openAddAddressScreen()
        }
        binding?.proceedGroup?.setOnDebouncedClickListener {
            proceedWithSelectedAddress()
        }
    }

    private fun setupViews() {
    }

    /**
     * Does nothing when addresses is null or empty.
     */
    private fun proceedWithSelectedAddress() {
        addresses?.let { addresses ->
            if (addresses.isEmpty()) {
                return
            }
            val selectedAddressResponses = ArrayList<AddressResponse>()
            addresses.forEach {
                if (it.selected == true) {
                    selectedAddressResponses.add(it)
                }
            }
            if (selectedAddressResponses.isNotEmpty()) {
                // If several items are flagged, the first one in list order is used.
                mPresenter.selectedAddress = selectedAddressResponses.firstOrNull()
                if(!sharedPreferencesManager.isIndianRegion()){
                    // countryId and cityId become 0 when missing, and a non-numeric value makes
                    // toInt throw.
                    val countryId = mPresenter.selectedAddress?.countryId?.toInt() ?: "0".toInt()
                    val cityId = mPresenter.selectedAddress?.cityId?.toInt() ?: "0".toInt()
                    // A cross-border country makes the presenter reload the cart for this address,
                    // and otherwise the listener gets the address directly.
                    if (sharedPreferencesManager.isCrossBorderCountry(countryId.toString()))
                        mPresenter.loadCartForAddress(
                            mPresenter.selectedAddress,
                            cityId,
                            countryId
                        )
                    else notifyAddressChanged(mPresenter.selectedAddress)
                }else notifyAddressChanged(mPresenter.selectedAddress)

            } else {
                // Shown when no address is flagged, using the localized text or the string
                // resource as a fallback.
                showMessage(sharedPreferencesManager.getLocalizedString(
                        "pleaseSelectAddress",
                        getString(R.string.please_select_an_address)
                    ) )
            }
        }
    }



}
