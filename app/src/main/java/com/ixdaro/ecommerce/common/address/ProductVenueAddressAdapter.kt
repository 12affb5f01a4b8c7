/*
 * Shows a list of saved addresses in a RecyclerView, using one of two row layouts picked by the
 * adapter-wide AddressScreenType: a profile-style row, or a cart-style row with a radio button.
 * Every row of one adapter gets the same layout, because the view type is the screen type's
 * ordinal whatever the position. Each holder fills the name and phone (and email on profile rows)
 * from the address, falling back to the user stored in mPrefs when a field is empty. It shows or
 * hides the delete, default and selection indicators by comparing screenClassName with checkout
 * screen class names. Clicks go by position to the two listener interfaces, and delete passes
 * through a confirmation dialog first.
 */
package com.ixdaro.ecommerce.common.address

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.showConfirmationDialog
import com.ixdaro.ecommerce.common.utility.showOrHide
import com.ixdaro.ecommerce.databinding.ItemCartAddressBinding
import com.ixdaro.ecommerce.databinding.ItemProductAddressBinding
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutFragment
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import java.util.Locale

/**
 * addressScreenType defaults to FROM_PROFILE; any other value makes every row use the cart layout.
 * screenClassName is compared case-insensitively with fully qualified class names, so it must hold
 * a class's name and not a short label.
 */
class ProductVenueAddressAdapter(
    private val mPrefs: SharedPreferencesManager,
    @JvmField var addressResponses: List<AddressResponse?>?,
    private val selectedAddressChangeListener: SelectedAddressChangeListener?,
    private val addressEditClickListener: AddressEditClickListener,
    private val screenClassName: String?,
    private val addressScreenType: AddressScreenType = AddressScreenType.FROM_PROFILE
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Compared with each address's idValue on checkout screens: the matching row hides delete and
     * shows the selected label or a checked radio. If it stays null while ids are non-null, no row
     * counts as selected.
     */
    @JvmField var selectedAddressId: String? = null
    /**
     * Only stores the id; nothing is rebound here, so rows already on screen keep their old state
     * until they are bound again.
     */
    fun setSelectedAddressId(addressId: String) {
        selectedAddressId = addressId
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must trigger a refresh for
     * the change to show.
     */
    fun setAddressResponses(addressResponses: List<AddressResponse>) {
        this.addressResponses = addressResponses
    }

    /**
     * A null list gives zero rows instead of failing.
     */
    override fun getItemCount(): Int = addressResponses?.size ?: 0

    /**
     * Returns the same value for every position, so the layout depends only on the constructor
     * argument.
     */
    override fun getItemViewType(position: Int): Int {
        return addressScreenType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder

        // The layout is inflated with attachToParent false because RecyclerView attaches item
        // views itself.
        if (viewType == AddressScreenType.FROM_PROFILE.ordinal) {
            val binding: ItemProductAddressBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_product_address,
                    parent,
                    false
                )
            holder = ProfileAddressViewHolder(binding)
        } else {
            val binding: ItemCartAddressBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_cart_address,
                    parent,
                    false
                )
            holder = CartAddressViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ProfileAddressViewHolder) {
            // Binds by bindingAdapterPosition. The click lambdas capture this index at bind time,
            // so listeners receive the position the row had when it was last bound.
            holder.bindTo(holder.bindingAdapterPosition)
        } else if (holder is CartAddressViewHolder) {
            holder.bindTo(holder.bindingAdapterPosition)
        }
    }


    inner class ProfileAddressViewHolder(private val profileAddressBinding: ItemProductAddressBinding) :
        ViewHolder(profileAddressBinding.root) {

        fun bindTo(position: Int) {
            // When addressResponses is null, address is null and every field below falls back to
            // user data or empty text.
            val address = addressResponses?.get(position)
            profileAddressBinding.deleteAddress
                .setText(mPrefs.getStringResolved("delete", R.string.delete))
            profileAddressBinding.editAddressButton.text = mPrefs.getStringResolved("edit", R.string.edit)
            // On the vertical checkout screen the label reads "selected address" and its
            // visibility is settled further down. Elsewhere it shows only when defaultFlag equals
            // "true" ignoring case; a null flag compares as not equal, so the label is hidden.
            if (screenClassName != null && screenClassName.equals(
                    VerticalCheckoutFragment::class.java.name,
                    ignoreCase = true
                )
            ) {
                profileAddressBinding.tvDefaultAddress.text =
                    mPrefs.getStringResolved("selectedAddress", R.string.selected_address)
            } else {
                profileAddressBinding.tvDefaultAddress
                    .setText(mPrefs.getStringResolved("defaultAddress", R.string.default_address))
                profileAddressBinding.tvDefaultAddress
                    .showOrHide(address?.defaultFlag.equals("true", ignoreCase = true))
            }
            // An empty or null name falls back to the signed-in user's displayName; the phone and
            // email below use the same rule.
            profileAddressBinding.addressNameText.text =
                if ((address?.name ?: "").isNotEmpty())
                    address?.name
                else
                    mPrefs.user?.displayName
            var phoneNumber = if ((address?.phoneNumber ?: "").isNotEmpty())
                address?.phoneNumber
            else
                mPrefs.user?.getMobileNumber()
            // Guests whose address has a non-blank countryCode get the number formatted with
            // countryCodeDigits through the phone_number_format resource; otherwise the number is
            // shown as it is.
            profileAddressBinding.addressPhone.text = if (!mPrefs.isLoggedIn() && address?.countryCode?.isNotBlank() == true){
                String.format(profileAddressBinding.addressPhone.context.getString(R.string.phone_number_format), address?.countryCodeDigits, phoneNumber)
            } else
                phoneNumber
            profileAddressBinding.addressEmailText.text =
                if ((address?.email ?: "").isNotEmpty())
                    address?.email
                else
                    mPrefs.user?.email

            if (screenClassName != null && screenClassName.equals(
                    VerticalCheckoutFragment::class.java.name,
                    ignoreCase = true
                )
            ) {
                profileAddressBinding.editAddressButton.visibility = View.VISIBLE
                profileAddressBinding.deleteAddress.visibility = View.VISIBLE
            }
            // Each listener captures this bind's position and hands it to the matching listener
            // interface.
            profileAddressBinding.editAddressButton
                .setOnClickListener { view ->
                    handleEditClick(position, view)
                }
            profileAddressBinding.deleteAddress
                .setOnClickListener { view ->
                    handleDeleteClick(position, view)
                }
            profileAddressBinding.root.setOnClickListener { view ->
                handleItemClick(position, view)
            }

            // Recycled rows can carry state from an earlier bind, so colour and button visibility
            // are reset here before the screen-specific rules below change them.
            profileAddressBinding.addressDetailsText.setTextColor(Color.BLACK)
            profileAddressBinding.editAddressButton.visibility = View.VISIBLE
            profileAddressBinding.deleteAddress.visibility = View.VISIBLE
            profileAddressBinding.addressDetailsText.text = address?.formatAddress(mPrefs)
            profileAddressBinding.addressLandmarkText.text=address?.landmark

            // Example on checkout with two addresses where row 0's idValue equals
            // selectedAddressId: row 0 hides delete and shows "selected address", while row 1
            // shows delete and hides the label. With a single address, that row always hides
            // delete and shows the label.
            if(screenClassName != null &&  screenClassName.equals(VerticalCheckoutFragment::class.java.name,true)) {
                if(addressResponses?.size ?: 0 > 1 && address?.idValue != selectedAddressId) {
                    profileAddressBinding.deleteAddress.visibility = View.VISIBLE
                    profileAddressBinding.tvDefaultAddress.visibility = View.GONE
                } else {
                    profileAddressBinding.deleteAddress.visibility = View.GONE
                    profileAddressBinding.tvDefaultAddress.visibility = View.VISIBLE
                }
            } else {
                // Outside checkout, delete appears only when more than one address exists, so a
                // lone address row has no delete button.
                profileAddressBinding.deleteAddress.showOrHide(if((addressResponses?.size ?: 0) > 1) true else false)
            }
        }

        private fun handleItemClick(position: Int, view: View) {
            // Tapping anywhere on the row selects it; the listener is optional and a null one
            // ignores the tap.
            selectedAddressChangeListener?.onAddressSelected(position)
        }

        private fun handleEditClick(position: Int, view: View) {
            addressEditClickListener.onAddressEditRequested(position)
        }

        private fun handleDeleteClick(position: Int, view: View) {
            // The dialog has an empty title, and the delete request is sent only from the dialog's
            // callback lambda, not straight from the click.
            view.context.showConfirmationDialog(
                "",
                mPrefs.getStringResolved("areYouSure", R.string.are_your_sure),
                mPrefs.getStringResolved("yes", R.string.yes),
                mPrefs.getStringResolved("no", R.string.no)
            ) {
                addressEditClickListener.onAddressDeleteRequested(position)
            }
        }
    }

    inner class CartAddressViewHolder(
        private val cartAddressBinding: ItemCartAddressBinding
    ) : ViewHolder(cartAddressBinding.root) {

        fun bindTo(position: Int) {
            val address = addressResponses?.get(position)
            cartAddressBinding.deleteAddressButton
                .setText(mPrefs.getStringResolved("delete", R.string.delete))
            cartAddressBinding.editAddressButton.setText(mPrefs.getStringResolved("edit", R.string.edit))
            // The default label is hidden explicitly in the else branch so a recycled row does not
            // keep a label from an earlier address.
            if (address?.defaultFlag != null && address.defaultFlag.equals(
                    "true",
                    ignoreCase = true
                )
            ) {
                cartAddressBinding.defaultAddressText
                    .setText(mPrefs.getStringResolved("defaultAddress", R.string.default_address))
                cartAddressBinding.defaultAddressText
                    .showOrHide(address?.defaultFlag.equals("true", ignoreCase = true))
            } else {
                cartAddressBinding.defaultAddressText.showOrHide(false)
            }

            // The radio button reports the same selection as a tap on the row.
            cartAddressBinding.addressRadioButton.setOnClickListener { view ->
                handleSelectClick(position, view)
            }

            cartAddressBinding.addressPersonNameText.text =
                if ((address?.name ?: "").isNotEmpty())
                        address?.name
                    else
                        mPrefs.user?.displayName
            // The check is true when the address is null, the nickname is null or it is empty, and
            // in each case the view is hidden. Otherwise the first letter is title-cased in the
            // English locale, so "home" shows as "Home".
            if (address?.addressNickName?.isEmpty() != false) {
                cartAddressBinding.addressNickNameText.visibility = View.GONE
            } else {
                cartAddressBinding.addressNickNameText.visibility = View.VISIBLE
                cartAddressBinding.addressNickNameText.text =
                    address?.addressNickName?.replaceFirstChar { c ->
                        if (c.isLowerCase()) c.titlecase(Locale.ENGLISH) else c.toString()
                    }
            }
            var phoneNumber =
                if ((address?.phoneNumber ?: "").isNotEmpty())
                    address?.phoneNumber
                else
                    mPrefs.user?.getMobileNumber()
            cartAddressBinding.addressPhoneText.text =
               if (!mPrefs.isLoggedIn() && address?.countryCode?.isNotBlank() == true)
                    String.format(cartAddressBinding.addressPhoneText.context.getString(R.string.phone_number_format), address?.countryCodeDigits, phoneNumber)
                else
                    phoneNumber

            if (screenClassName != null && screenClassName.equals(
                    VerticalCheckoutFragment::class.java.name,
                    ignoreCase = true
                )
            ) {
                cartAddressBinding.editAddressButton.visibility = View.VISIBLE
                cartAddressBinding.deleteAddressButton.visibility = View.VISIBLE
            }
            cartAddressBinding.editAddressButton
                .setOnClickListener { view -> handleEditClick(position, view) }

            cartAddressBinding.deleteAddressButton
                .setOnClickListener { view -> handleDeleteClick(position, view) }
            cartAddressBinding.root.setOnClickListener { view ->
                handleItemClick(position, view)
            }

            cartAddressBinding.addressDetailsText.setTextColor(Color.BLACK)
            cartAddressBinding.editAddressButton.visibility = View.VISIBLE
            cartAddressBinding.deleteAddressButton.visibility = View.VISIBLE

            cartAddressBinding.addressDetailsText.text = address?.formatAddress(mPrefs)
            // The cart layout treats both the vertical checkout fragment and the checkout activity
            // as checkout screens. Example: with one address the else branch runs, hiding delete
            // and checking the radio; with three addresses only the row whose idValue equals
            // selectedAddressId is checked and without delete.
            if (screenClassName != null && (screenClassName.equals(
                    VerticalCheckoutFragment::class.java.name,
                    ignoreCase = true
                ) || screenClassName.equals(
                    CheckoutActivity::class.java.name,
                    ignoreCase = true
                ))) {
                if(addressResponses?.size ?: 0 > 1 && address?.idValue != selectedAddressId) {
                    cartAddressBinding.deleteAddressButton.visibility = View.VISIBLE
                    cartAddressBinding.addressRadioButton.isChecked = false
                } else {
                    cartAddressBinding.deleteAddressButton.visibility = View.GONE
                    cartAddressBinding.addressRadioButton.isChecked = true
                }
            } else {
                // Off checkout screens the radio's checked state is not set here, so it keeps
                // whatever the recycled view last held; delete shows only when more than one
                // address exists.
                cartAddressBinding.deleteAddressButton.showOrHide(if((addressResponses?.size ?: 0) > 1) true else false)
            }
        }

        private fun handleItemClick(position: Int, view: View) {
            selectedAddressChangeListener?.onAddressSelected(position)
        }

        private fun handleEditClick(position: Int, view: View?) {
            addressEditClickListener.onAddressEditRequested(position)
        }

        private fun handleDeleteClick(position: Int, view: View) {
            view.context.showConfirmationDialog(
                "",
                mPrefs.getStringResolved("areYouSure", R.string.are_your_sure),
                mPrefs.getStringResolved("yes", R.string.yes),
                mPrefs.getStringResolved("no", R.string.no)
            ) {
                addressEditClickListener.onAddressDeleteRequested(position)
            }
        }

        /**
         * Same effect as handleItemClick; kept separate for the radio button's listener.
         */
        private fun handleSelectClick(position: Int, view: View) {
            selectedAddressChangeListener?.onAddressSelected(position)
        }
    }


    /**
     * position is an index into addressResponses as it stood when the row was bound.
     */
    interface SelectedAddressChangeListener {
        fun onAddressSelected(position: Int)
    }

    /**
     * Both callbacks receive the bound row index; onAddressDeleteRequested is called only from the
     * confirmation dialog's callback.
     */
    interface AddressEditClickListener {
        fun onAddressEditRequested(position: Int)
        fun onAddressDeleteRequested(position: Int)
    }
}
