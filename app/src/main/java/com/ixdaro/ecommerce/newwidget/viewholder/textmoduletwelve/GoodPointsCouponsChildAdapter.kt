/*
 * Renders each child of a coupon widget as a reward card inside a nested RecyclerView. Each
 * child's payload is either a GoodPointsChildResponse or a BountyRewardResponse.BountyRewardData,
 * and its texts, expiry, vendor code and route are read from whichever one matched. The vendor
 * code selects brand colour and logo from the parent widget's relational data. The card button
 * records click-tracking data through App.updateIcidData and then asks the interactor to navigate.
 * Expiry text and button label come from SharedPreferencesManager, with string resources as the
 * fallback.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwelve

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.bounty.BountyRelationalData
import com.ixdaro.ecommerce.common.bounty.BountyRewardResponse
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemUnlockCouponsChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.product.models.GoodPointsChildResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsRelationalDataResponse
import com.orhanobut.logger.Logger

/**
 * widgetPosition and entity describe the parent widget and are passed unchanged into click
 * tracking and navigation for every child.
 */
class GoodPointsCouponsChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val item: PersonalizedWidget,
    private val interactor: PersonalizedPageInteractor,
    private val widgetPosition: Int,
    private val mPrefs: SharedPreferencesManager,
    private val entity: String?
) : RecyclerView.Adapter<GoodPointsCouponsChildAdapter.GoodPointsCouponsChildViewHolder>() {

    /**
     * The adapter position is forwarded so the click handler can report it as itemPosition.
     */
    override fun onBindViewHolder(holder: GoodPointsCouponsChildViewHolder, position: Int) =
        holder.bindChild(items[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodPointsCouponsChildViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemUnlockCouponsChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GoodPointsCouponsChildViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inner, so binding can read the adapter's item, interactor, mPrefs, widgetPosition and
     * entity.
     */
    inner class GoodPointsCouponsChildViewHolder(private val binding: ItemUnlockCouponsChildBinding) : GenericPersonalizedTextChildViewHolder(binding.root) {

        fun bindChild(child: PersonalizedWidgetChild, aPosition: Int) {
            // At most one of the two typed views is non-null; if the payload is neither type,
            // every text becomes "", router is null and the button only logs.
            val goodPointsChildResponse = if (child.actualItem is GoodPointsChildResponse) child.actualItem as GoodPointsChildResponse else null
            val bountyRewardResponse = if (child.actualItem is BountyRewardResponse.BountyRewardData) child.actualItem as? BountyRewardResponse.BountyRewardData else null
            val vendorId: String =  goodPointsChildResponse?.vendorCode ?: bountyRewardResponse?.vendorCode ?: ""
            // Each field prefers the GoodPoints value, then the bounty value, then "", so the card
            // views never receive null text.
            val topText = goodPointsChildResponse?.discountHeader ?: bountyRewardResponse?.value?.discountHeader ?: ""
            val middleText = goodPointsChildResponse?.discountDescription ?: bountyRewardResponse?.value?.discountDescription ?: ""
            val bottomText = goodPointsChildResponse?.discountFooter ?: bountyRewardResponse?.value?.discountFooter ?: ""
            val expiredDate = goodPointsChildResponse?.expiryDate ?: bountyRewardResponse?.value?.expiryDate ?: ""
            // router stays nullable and is only checked when the button is tapped.
            val router = goodPointsChildResponse?.cta?.app ?: bountyRewardResponse?.value?.cta?.app
            var primaryColor = ""
            var logoUrl = ""
            // Vendor branding is looked up by vendor code in the widget's relational data
            when (val relationalDataResponse = (item.additionalDataMap?.get("relationalData"))) {
                is GoodPointsRelationalDataResponse -> {
                    relationalDataResponse.let {
                        // If the vendor code has no entry, or the relational data is neither type,
                        // primaryColor and logoUrl keep their "" defaults.
                        primaryColor = it.vendors?.get(vendorId)?.meta?.primaryColor ?: ""
                        logoUrl = it.vendors?.get(vendorId)?.meta?.brandLogo ?: ""
                    }
                }

                is BountyRelationalData -> {
                    relationalDataResponse.let {
                        primaryColor = it.vendorDetails?.get(vendorId)?.meta?.primaryColor ?: ""
                        logoUrl = it.vendorDetails?.get(vendorId)?.meta?.brandLogo ?: ""
                    }
                }
            }

            binding.yourRewardsView.topText = topText
            binding.yourRewardsView.middleText = middleText
            binding.yourRewardsView.bottomText = bottomText
            // Returns "" when the expiry string is missing or does not match the expected pattern.
            binding.yourRewardsView.expiryText = formatExpiryDate(
                    expiredDate,
                    mPrefs
                )
            binding.yourRewardsView.btnText = mPrefs.getStringResolved("placeOrder", R.string.place_order)
            binding.yourRewardsView.brandColor = primaryColor
            imageLoaderGlide.loadImage(logoUrl, binding.yourRewardsView.brandLogoView)
            // The listener is set on every bind, so a recycled holder always acts on its current
            // child; nothing is attached when btnView is null.
            binding.yourRewardsView.btnView?.setOnClickListener {
                if (null != router) {
                    // Tracking data is recorded before navigating, using the widget's design name
                    // and title plus this child's name and position.
                    App.updateIcidData(
                        sectionName = item.designId?.widgetName ?: "",
                        sourceName = item.title ?: "",
                        widgetPosition = widgetPosition,
                        widgetName = child.name ?: "",
                        itemPosition = aPosition
                    )
                    interactor.navigateCouponWidget(
                        router = router,
                        currentVendor = vendorId,
                        entity = entity
                    )
                } else {
                    // A child without a route only produces a debug log, and the tap does nothing
                    // else.
                    Logger.d("Invalid Router Data")
                }
            }
        }
    }

    /**
     * The expiry line of a reward expiring at the ISO time [expiryDate]: "Expires today",
     * "Expires tomorrow", else "Valid till 13 Dec, 2026" (texts from the preferences); "" when
     * unreadable.
     */
    private fun formatExpiryDate(expiryDate: String?, mPrefs: com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager): String {
        // The pattern needs milliseconds and a literal trailing Z, for example
        // "2026-12-13T10:00:00.000Z". Any other shape fails to parse and yields "".
        val date = DateUtil.parseDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: return ""
        // Only a day count of 0 or 1 selects the short texts. Any other value from getDaysLeft
        // falls to the dated text, formatted like "13 Dec, 2026".
        return when (DateUtil.getDaysLeft(date)) {
            0 -> mPrefs.getStringResolved("expiresToday", com.ixdaro.ecommerce.R.string.expires_today)
            1 -> mPrefs.getStringResolved("expiresTomorrow", com.ixdaro.ecommerce.R.string.expires_tomorrow)
            else -> mPrefs.getStringWithPlaceholders(
                "validTillDate", com.ixdaro.ecommerce.R.string.data_valid_till,
                "date" to DateUtil.formatDate(date, "dd MMM, yyyy")
            )
        }
    }
}
