/*
 * Drives a RecyclerView that lists referred consumers behind one intro row, or shows a single
 * empty-state row when there are no consumers. Each consumer row shows a full name, a registration
 * date and a remind button. getItemCount and getItemViewType together map positions: position 0 is
 * the intro and position n shows consumers[n - 1]. onCreateViewHolder picks a binding for each
 * view type, and the three inner holders read the adapter's shareMessage, headerHidden flag and
 * SharedPreferencesManager strings when bound. A remind tap opens WhatsApp or falls back to SMS,
 * then records an analytics event.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.isPackageInstalled
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardEmptyBinding
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardIntroBinding
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardRegisteredOnlyBinding
import com.ixdaro.ecommerce.v2.referral.models.ReferralOnlyRegisteredConsumerResponse
import java.util.Locale

/**
 * consumers may be null, and a null list and an empty list both give the single empty-state row.
 * headerHidden keeps the intro position but collapses its view.
 */
class ReferralRegisteredRecyclerViewAdapter(
    private var consumers: List<ReferralOnlyRegisteredConsumerResponse>?,
    private val shareMessage: String?,
    private val mPrefs: SharedPreferencesManager,
    private val headerHidden: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type ids are returned by getItemViewType and matched in onCreateViewHolder, so
     * the three values must stay distinct.
     */
    private var registeredViewType = 0
    private val introViewType = 1
    private val emptyViewType = 2

    /**
     * With 3 consumers itemCount is 4, so position 0 is the intro and positions 1 to 3 are
     * consumer rows. With null or empty consumers itemCount is 1, and the only row is the empty
     * type, so no intro appears.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            itemCount > 1 -> when (position) {
                0 -> introViewType
                else -> registeredViewType
            }
            else -> emptyViewType
        }
    }

    /**
     * One extra slot is always reserved: it holds the intro when there are consumers and the empty
     * message when there are none.
     */
    override fun getItemCount(): Int {
        return if (consumers != null) {
            consumers!!.size + 1
        } else
            1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is OnlyRegisteredViewHolder ->
                if (consumers != null)
                    // The position is shifted down by one because the intro occupies position 0.
                    holder.bind(consumers!![position - 1])
            holder is OnlyRegisteredIntroViewHolder -> if (consumers != null)
                holder.bindHeader()
            holder is OnlyRegisteredEmptyViewHolder -> holder.bindMessage()

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            introViewType -> {
                val binding = ItemReferralDashboardIntroBinding.inflate(inflater, parent, false)
                OnlyRegisteredIntroViewHolder(binding)
            }
            registeredViewType -> {
                val binding =
                    ItemReferralDashboardRegisteredOnlyBinding.inflate(inflater, parent, false)
                OnlyRegisteredViewHolder(binding)
            }
            emptyViewType -> {
                val binding =
                    ItemReferralDashboardEmptyBinding.inflate(inflater, parent, false)
                OnlyRegisteredEmptyViewHolder(binding)
            }
            else -> super.createViewHolder(parent, viewType)
        }

    }

    inner class OnlyRegisteredViewHolder(private val binding: ItemReferralDashboardRegisteredOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The name is joined with a space under Locale.US. createdAt is parsed with an ISO-style
         * UTC pattern and shown as day, short month and year.
         */
        fun bind(item: ReferralOnlyRegisteredConsumerResponse) {
            binding.referralName.text = String.format(Locale.US, "%s %s", item.firstName, item.lastName)
            val date = DateUtil.convertDateFormat(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy")
            binding.registeredDate.text = "Registered on $date"
            // The listener is set again on every bind, so a recycled holder always acts on the
            // item it currently shows.
            binding.remind.setOnClickListener {
                shareReferral(this@ReferralRegisteredRecyclerViewAdapter, binding, item, it)
            }
        }

        /**
         * Does nothing unless the adapter has a share message. With WhatsApp installed, it opens a
         * WhatsApp send URL built from "+", the location's country code, the phone number and the
         * message, and any exception while starting it shows a toast. Otherwise the message goes
         * through ShareUtil's SMS share, which is not given the consumer's phone number. The
         * analytics event is recorded in both branches, even after the failure toast.
         */
        private fun shareReferral(
            referralRegisteredRecyclerViewAdapter: ReferralRegisteredRecyclerViewAdapter,
            binding: ItemReferralDashboardRegisteredOnlyBinding,
            item: ReferralOnlyRegisteredConsumerResponse,
            view: View
        ) {
            if (referralRegisteredRecyclerViewAdapter.shareMessage != null) {
                val packageManager = binding.root.context.packageManager
                if (binding.root.context.isPackageInstalled("com.whatsapp")) {
                    try {
                        val url =
                            "http://api.whatsapp.com/" + "send?phone=" + "+" + item.location?.countryCode + item.phoneNumber + "&text=" +
                                    referralRegisteredRecyclerViewAdapter.shareMessage
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        ContextCompat.startActivity(
                            binding.root.context,
                            intent,
                            null
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            binding.root.context,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    ShareUtil.shareTextBySms(
                        binding.root.context,
                        referralRegisteredRecyclerViewAdapter.shareMessage
                    )
                }
                AdobeAnalytics.trackReferAndEarnRemindClick()
            }
        }
    }

    inner class OnlyRegisteredIntroViewHolder(private val binding: ItemReferralDashboardIntroBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader() {
            if (!headerHidden) {
                binding.referralHeader.text = "My Registered Referrals"
                // The description falls back to an empty string when the preference is unset.
                binding.registeredDescription.text = mPrefs.getStringOrDefault("referEarnRegisteredHeaderMsg", "")
            } else {
                // The intro still occupies position 0, but a 0 by 0 layout size makes it take no
                // visible space.
                val params = ConstraintLayout.LayoutParams(0, 0)
                binding.rootLayout.layoutParams = params
            }

        }
    }

    inner class OnlyRegisteredEmptyViewHolder(private val binding: ItemReferralDashboardEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindMessage() {
            val spannableString =
                SpannableString(mPrefs.getStringOrDefault("referFriendsReferralDashboard", binding.root.context.getString(R.string.refer_friends_referral_dashboard)))
            // Bolds characters 0 to 4. The text, whether it comes from preferences or the string
            // resource fallback, must be at least five characters long or setSpan throws.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                5,
                0
            )
            binding.emptyText.text = spannableString
        }
    }

}
