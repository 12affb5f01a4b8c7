/*
 * Turns a fixed list of ProfileChild entries into rows of the account menu, each with an icon, a
 * title and an optional description. Text comes from mPrefs.getStringResolved, which takes a text
 * key and a fallback string resource. A tap on a row reports its entry to ChildSelectedListener.
 * Each bind first resets the title colour and the visibility of the description and arrow, and
 * only then lets the per-entry branch override them. That order stops a recycled row from keeping
 * LOGOUT's accent colour or hidden views.
 */
package com.ixdaro.ecommerce.product.myaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.databinding.ItemAccountChildBinding
import com.ixdaro.ecommerce.product.myaccount.profile.NewProfileContract.ProfileChild

class ProfileChildItemsAdapter(
    private val profileChildren: List<ProfileChild>,
    private val childSelectedListener: ChildSelectedListener,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<ProfileChildItemsAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemAccountChildBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This adapter always passes an entry taken from its non-null list, even though the parameter
     * is nullable.
     */
    interface ChildSelectedListener {
        fun onChildSelected(profileChild: ProfileChild?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAccountChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val profileChild = profileChildren[position]
        val context = binding.root.context

        // The position is taken at bind time and used by the click listener
        val bindingAdapterPosition = holder.bindingAdapterPosition
        // The listener is replaced on every bind, so a recycled row reports the position from its
        // latest bind.
        binding.root.setOnClickListener {
            onChildClick(bindingAdapterPosition)
        }
        // The title pair is passed in the same key-then-resource form that the description calls
        // below use.
        binding.titleView.text = mPrefs.getStringResolved(
            profileChild.title.first,
            profileChild.title.second
        )
        // These defaults undo any styling left by a LOGOUT or DEVELOPER_OPTIONS row that was bound
        // earlier in the same view.
        binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.descriptionView.visibility = View.VISIBLE
        binding.arrowIcon.visibility = View.VISIBLE

        when (profileChild) {
            ProfileChild.MY_SKIN_PREFERENCES -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_skin_pref))
                binding.descriptionView.text = mPrefs.getStringResolved(
                    "skinPrefDesc",
                    R.string.skin_pref_description
                )
            }
            ProfileChild.MY_ACTIVITY -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_my_activity))
                binding.descriptionView.text = mPrefs.getStringResolved("myActivityDesc", R.string.view_your_questions_polls)
            }
            ProfileChild.MY_ORDERS -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_my_account_orders))
                binding.descriptionView.text = mPrefs.getStringResolved(
                    "onlineOrders",
                    R.string.order_description
                )
            }
            ProfileChild.DASHBOARD -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_dashboard))
                binding.descriptionView.text = mPrefs.getStringResolved(
                    "glammPointsDesc",
                    R.string.know_all_about_our_new_loyalty_program
                )
            }
            ProfileChild.MANAGE_ADDRESSES -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_address))
                binding.descriptionView.text = mPrefs.getStringResolved(
                    "manageBillingAddressDescription",
                    R.string.manage_billing_address_decription
                )
            }
            // Logout appears as a plain accent-coloured action, with no subtitle and no arrow.
            ProfileChild.LOGOUT -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_logout))
                binding.descriptionView.visibility = View.GONE
                binding.arrowIcon.visibility = View.GONE
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            // This entry reuses the activity icon and hides only the description, so its arrow
            // stays visible.
            ProfileChild.DEVELOPER_OPTIONS -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_my_activity))
                binding.descriptionView.visibility = View.GONE
            }
            ProfileChild.MANAGE_PAYMENT_METHODS -> {
                binding.leadIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.credit_card))
                binding.descriptionView.text = mPrefs.getStringResolved(
                    "managePaymentMethodsSubtitle",
                    R.string.manage_payment_methods_subtitle
                )
            }
            else -> Unit
        }
    }

    override fun getItemCount(): Int {
        return profileChildren.size
    }

    /**
     * The position comes from the click listener and was captured when the row was last bound.
     */
    private fun onChildClick(adapterPosition: Int) {
        childSelectedListener.onChildSelected(profileChildren[adapterPosition])
    }
}
