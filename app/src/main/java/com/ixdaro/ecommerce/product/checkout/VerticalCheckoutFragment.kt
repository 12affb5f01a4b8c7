/*
 * Runs the address and order-placement part of checkout. Flags from newInstance are read in
 * onCreate. Once the view exists, the fragment either pushes a preselected address into the view
 * model or asks it for the default address, then handles each Result: it binds the address,
 * notifies the listener, fetches the cart and sends analytics, or it opens a save-address screen.
 * Payment options come through replacePaymentMethodFragment, and placing an order hands off to the
 * host CheckoutActivity. The binding exists only between onCreateView and onDestroyView, so every
 * view update goes through a null-safe access.
 */
package com.ixdaro.ecommerce.product.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment
import com.ixdaro.ecommerce.common.address.SaveAddressFragment
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodInteractor
import com.ixdaro.ecommerce.common.utility.setDefaultAddressTag
import com.ixdaro.ecommerce.databinding.FragmentVerticalCheckoutBinding
import com.ixdaro.ecommerce.v2.product.models.PaymentLayoutData
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.orhanobut.logger.Logger

/*
1. Get the selected or default address
2. If there is no address - show the add address fragment
3. Else show the address view on the top
4. If the user wants to select the address - show the address selector view
 */

class VerticalCheckoutFragment :
    BaseFragmentCustomer(),
    ProductVenueBottomFragment.AddressSelectedContinueListener,
    PaymentMethodInteractor,
    SaveAddressFragment.addressChangeFromSaveFragmentListener {

    /**
     * Set by newInstance and onAddressChanged, and read once in observeAddressResult to choose
     * between selectAddress and fetchDefaultAddress; it is a plain field, not an argument, so it
     * lives only as long as this instance.
     */
    private var selectedAddress: AddressResponse? = null
    private var isGuestCheckout = false
    /**
     * Held outside the bundle, so a recreated fragment has null here and every ?. call on it skips
     * the notification.
     */
    private var checkoutCompleteListener: OnCheckoutCompleteListener? = null
    /**
     * Starts collapsed; toggleAddressDetails flips it and bindAddress reapplies it, so rebinding a
     * new address keeps the user's expanded or collapsed choice.
     */
    private var isAddressExpanded = false

    companion object {
        @JvmStatic
        fun newInstance(
            callback: OnCheckoutCompleteListener,
            isGuestCheckout: Boolean,
            addressResponse: AddressResponse?,
            amountPayable: Double
        ): VerticalCheckoutFragment {
            val verticalCheckoutFragment = VerticalCheckoutFragment()
            verticalCheckoutFragment.checkoutCompleteListener = callback
            verticalCheckoutFragment.selectedAddress = addressResponse
            // Only the guest flag and amount go into the arguments; the callback and address are
            // assigned to fields directly above.
            verticalCheckoutFragment.arguments = bundleOf(
                "IS_GUEST_CHECKOUT" to isGuestCheckout,
                "AMOUNT_PAYABLE" to amountPayable
            )
            return verticalCheckoutFragment
        }
    }

    /**
     * One-shot flag read and set by getAdobeOnLoadEvent.
     */
    private var adobeOnLoadEvent = false

    private var binding: FragmentVerticalCheckoutBinding? = null
    /**
     * Stays -1.0 until onCreate finds AMOUNT_PAYABLE, and is passed on unchanged to the
     * save-address and address-selector fragments.
     */
    private var amountPayable: Double = -1.0
    /**
     * Lazy, so the first access in onCreate creates it, scoped to this fragment and built by the
     * inherited viewModelFactory.
     */
    private val viewModel: VerticalCheckoutViewModel by lazy {
        ViewModelProvider(this@VerticalCheckoutFragment, viewModelFactory).get(
            VerticalCheckoutViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerticalCheckoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so any later callback finds a null binding and leaves the views
        // alone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews reads isGuestCheckout, which onCreate has already set from the arguments.
        setupViews()
        observeAddressResult()
        observeRefreshSignal()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("IS_GUEST_CHECKOUT")) {
                val isGuest = it.getBoolean("IS_GUEST_CHECKOUT")
                // The same guest flag is passed to the view model's setPincodeServiceable before
                // it is kept locally.
                viewModel.setPincodeServiceable(isGuest)
                isGuestCheckout = isGuest
            }
            if (it.containsKey("AMOUNT_PAYABLE")) {
                amountPayable = it.getDouble("AMOUNT_PAYABLE")
            }
        }
    }

    /**
     * Observe signals for refreshes of the fragment
     */
    private fun observeRefreshSignal() {
        // Every emission, whatever its value, only triggers a re-read of the cart summary text.
        viewModel.serviceableStatus.observe(viewLifecycleOwner, {
            showInfoMessage()
        })
    }

    /**
     * Observe the result of the selected or default address
     */
    private fun observeAddressResult() {
        // One observer serves both address sources set up at the end of this method.
        val addressResultObserver: Observer<Result<*>> = Observer { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    handleBackPress()
                    val addressResponse = result.data as AddressResponse?
                    if (addressResponse == null) {
                        // Null data means there is no address: the whole back stack is popped and
                        // a save-address screen opens with a null address, the true flag and the
                        // payable amount, chosen by the Middle East country check.
                        fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        if (sharedPreferencesManager.isMiddleEastCountry()) {
                            replaceFragment(SaveAddressFragment.newInstance(null, true, amountPayable))
                        } else {
                            replaceFragment(MiddleEastSaveAddressFragment.newInstance(null, true, amountPayable))
                        }
                    } else {
                        // An address without an id is bound and used for the cart only for guests;
                        // signed-in users get the stack cleared instead. In both cases a
                        // save-address screen then replaces the content.
                        if (addressResponse.id.isNullOrBlank()) {
                            // Address has no id yet
                            if (isGuestCheckout) {
                                bindAddress(addressResponse)
                                checkoutCompleteListener?.onAddressConfirmed(addressResponse, null)
                                viewModel.fetchCart(addressResponse)
                                viewModel.sendCheckoutAnalytics()
                            } else {
                                fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                            if (sharedPreferencesManager.isMiddleEastCountry()) {
                                replaceFragment(SaveAddressFragment.newInstance(null, true, amountPayable))
                            } else {
                                replaceFragment(MiddleEastSaveAddressFragment.newInstance(null, true, amountPayable))
                            }
                        } else {
                            bindAddress(addressResponse)
                            checkoutCompleteListener?.onAddressConfirmed(addressResponse, null)
                            viewModel.fetchCart(addressResponse)
                            viewModel.sendCheckoutAnalytics()
                        }
                    }
                }
                Result.Status.ERROR -> {
                    handleBackPress()
                    // With no message no snackbar is shown, but analytics are still sent.
                    result.message?.let { errorMessage ->
                        showErrorSnackbar(errorMessage)
                    }
                    viewModel.sendCheckoutAnalytics()
                }
                Result.Status.LOADING -> {
                    onDataRefresh()
                }
                else -> {
                }
            }
        }
        // Set the observer for the address result
        if (selectedAddress != null) {
            viewModel.addressResult.observe(viewLifecycleOwner, addressResultObserver)
            selectedAddress?.let {
                viewModel.selectAddress(it)
            }
        } else {
            viewModel.fetchDefaultAddress().observe(viewLifecycleOwner, addressResultObserver)
        }
    }


    /**
     * Try to mark adobe tracking 'load' event at once
     * @return true if already done else false
     */
    private fun getAdobeOnLoadEvent(): Boolean {
        // Returns the previous value and then sets it: the first call gives false, every later
        // call gives true. PaymentMethodFragment gets it as a function reference.
        val ret = adobeOnLoadEvent
        adobeOnLoadEvent = true
        return ret
    }

    /**
     * Show the address selector view to the user
     */
    private fun showAddressSelector() {
        // The selector gets this class's name, the view model's current address and the amount.
        val productVenueBottomFragment = ProductVenueBottomFragment.newInstance(
            VerticalCheckoutFragment::class.java.name, viewModel.selectedAddressValue,
            amountPayable
        )
        val parentActivity = activity
        // The address-change listener is the host activity, and only when it is a
        // CheckoutActivity; otherwise none is set.
        if (parentActivity is CheckoutActivity) {
            productVenueBottomFragment.setAddressChangeListener(parentActivity)
        }
        addFragment(productVenueBottomFragment, true)
    }

    /**
     * Show the checkout messages
     */
    private fun showCheckoutMessage(text: String) {
        // Does nothing when the host is not a CheckoutActivity.
        requireActivity().let {
            if (it is CheckoutActivity) {
                it.getExpectedDeliveryDate(text)
            }
        }
    }

    private fun setupViews() {
        binding?.let { binding ->
            binding.txtShippingAddressLabel.text = String.format(
                resources.getString(R.string.shipping_address_with_colon),
                getPreferenceString("shippingAddress", R.string.shipping_address)
            )
            // Guests get no change link; the arrow is hidden, so the selector can only open for
            // signed-in users.
            if (!isGuestCheckout) {
                binding.txtAddressArrow.text = sharedPreferencesManager.getLocalizedString("change", R.string.change)
                binding.txtAddressArrow.setOnClickListener {
                    if (!isGuestCheckout) {
                        showAddressSelector()
                    }
                }
            } else {
                binding.txtAddressArrow.visibility = View.GONE
            }
            binding.layoutName.setOnClickListener {
                // Tapping the name row switches between the collapsed and expanded address views.
                toggleAddressDetails()
            }
            binding.txtExpectedDeliveryDate.text = getPreferenceString("expectedDeliveryDate", R.string.expected_delivery_date)
        }
    }

    private fun bindAddress(addressResponse: AddressResponse) {
        binding?.let { binding ->
            with(addressResponse) {
                with(binding) {
                    txtShippingAddressType.text = addressNickNameOrEmpty
                    tvDefaultAddress.text = getPreferenceString("defaultAddress", R.string.default_address)
                    setDefaultAddressTag(
                        tvDefaultAddress, defaultFlag.equals("true", ignoreCase = true))
                    // Name, phone and email each fall back to the signed-in user's profile value,
                    // then to an empty string, so a guest with blank fields gets empty text.
                    if (!name.isNullOrEmpty()) {
                        addressPersonName.text = name
                    } else {
                        addressPersonName.text = sharedPreferencesManager.getUser()?.displayName ?: ""
                    }
                    if (!phoneNumber.isNullOrEmpty()) {
                        addressPhone.text = phoneNumber
                    } else {
                        addressPhone.text = sharedPreferencesManager.getUser()?.phoneNumber ?: ""
                    }
                    if (!email.isNullOrEmpty()) {
                        addressEmail.text = email
                    } else {
                        addressEmail.text = sharedPreferencesManager.getUser()?.email ?: ""
                    }
                    addressDetails.text = formatAddress(sharedPreferencesManager)

                    // Update the address detail view
                    if (isAddressExpanded) {
                        showAddressDetails()
                    } else {
                        hideAddressDetails()
                    }
                }
            }
        }
    }

    private fun hideAddressDetails() {
        binding?.let { binding ->
            with(binding) {
                // Collapsed state shows the pin icon at the start of the address text and hides
                // landmark, phone and email.
                addressDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.img_address_pin, 0, 0, 0)
                addressLandmark.visibility = View.GONE
                addressPhone.visibility = View.GONE
                addressEmail.visibility = View.GONE
            }
        }
    }

    private fun showAddressDetails() {
        binding?.let { binding ->
            with(binding) {
                // Expanded state removes the pin icon and shows the three detail views.
                addressDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null)
                addressLandmark.visibility = View.VISIBLE
                addressPhone.visibility = View.VISIBLE
                addressEmail.visibility = View.VISIBLE
            }
        }
    }

    private fun toggleAddressDetails() {
        if (isAddressExpanded) {
            hideAddressDetails()
        } else {
            showAddressDetails()
        }
        // The flag is flipped after the views change, so it always describes what is on screen.
        isAddressExpanded = !isAddressExpanded
    }

    override fun showConfirmButton() {
        binding?.let { binding ->
            binding.txtPlaceOrder.text = sharedPreferencesManager.getLocalizedString("confirmPlaceOrder", R.string.confirm_place_order)
            Logger.d("MIGP setting zero visibility = visible")
            binding.txtPlaceOrder.visibility = View.VISIBLE
            // Debounce wraps the click so rapid taps do not call placeOrder repeatedly.
            binding.txtPlaceOrder.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    placeOrder()
                }
            })
        }
    }

    override fun hideConfirmButton() {
        // Only hides the button; the click listener set in showConfirmButton stays attached.
        binding?.txtPlaceOrder?.visibility = View.GONE
    }

    override fun onAddressChanged(addressResponse: AddressResponse) {
        // Tracks the change, stores the address and passes it to the view model's selectAddress.
        AdobeAnalytics.trackChangeAddress()
        this.selectedAddress = addressResponse
        viewModel.selectAddress(addressResponse)
    }

    fun placeOrder() {
        // Order placement is delegated to the host's payUsingCash and does nothing under any other
        // activity.
        requireActivity().let {
            if (it is CheckoutActivity) {
                it.payUsingCash()
            }
        }
    }

    /**
     * Show the payment options to the user
     */
    fun replacePaymentMethodFragment(
        amount: Double,
        cartProducts: CheckoutCartProductsModel?,
        isCashEligible: Boolean?,
        simplEligibilityResponse: SimplEligibilityResponse?,
        paymentLayout: PaymentLayoutData?,
        addressId: String
    ) {
        // Replaces the bottom container with a PaymentMethodFragment that gets this fragment as
        // its callback and the one-shot Adobe load check. Nothing happens when fragmentManager is
        // null.
        fragmentManager?.let {
            it.beginTransaction()?.let { transaction ->
                transaction.replace(
                    R.id.bottomContainerView,
                    PaymentMethodFragment.newInstance(
                        amount, cartProducts, isCashEligible,
                        simplEligibilityResponse, this@VerticalCheckoutFragment,
                        paymentLayout, addressId, this::getAdobeOnLoadEvent
                    )
                )?.commit()
            }
        }
    }

    fun showNoPaymentRequired() {
        binding?.let { binding ->
            binding.zeroPayableBinding.primaryText.text = getPreferenceString("noPaymentRequired", R.string.no_payment_required)
            binding.zeroPayableBinding.root.visibility = View.VISIBLE
            binding.zeroPayableBinding.secondaryText.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    placeOrder()
                }
            })
        }
    }

    /**
     * Show the cart summary text, or hide its layout when there is none
     */
    private fun showInfoMessage() {
        val infoText = viewModel.cartSummaryText
        // A null summary hides the whole delivery layout. Otherwise the text is shown and also
        // sent to the activity through showCheckoutMessage.
        if (infoText == null) {
            binding?.layoutExpectedDeliveryDate?.visibility = View.GONE
        } else {
            binding?.txtExpectedDeliveryDateValue?.text = infoText
            binding?.layoutExpectedDeliveryDate?.visibility = View.VISIBLE
            showCheckoutMessage(infoText)
        }
    }
}
