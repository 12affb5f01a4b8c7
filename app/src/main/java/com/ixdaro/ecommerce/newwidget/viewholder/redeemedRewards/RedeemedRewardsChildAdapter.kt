/*
 * Binds each redeemed-reward child of a personalized widget into a card with a brand logo, a
 * points line, a coupon subtitle and one action button. The adapter inflates a binding per row and
 * hands each holder its child and position. The holder reads the child as a
 * GoodPointsChildResponse and looks up its vendor in the parent widget's relationalData entry by
 * vendor code. The child's status picks both the button label and the click path: either a coupon
 * bottom sheet opened through the interactor, or navigation to a URL built from the vendor site, a
 * resolved path segment and the child's slug.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.databinding.ItemRedeemedRewardsChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.product.models.GoodPointsChildResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsRelationalDataResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsVendorResponse

/**
 * item is the parent widget shared by every row: it supplies vendor data and tracking names, while
 * widgetIndex is reported as the widget's position on each click.
 */
class RedeemedRewardsChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val item: PersonalizedWidget,
    private val interactor: PersonalizedPageInteractor,
    private val widgetIndex: Int,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<RedeemedRewardsChildAdapter.RedeemedRewardsChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedeemedRewardsChildViewHolder {
        val binding = ItemRedeemedRewardsChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RedeemedRewardsChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RedeemedRewardsChildViewHolder, position: Int) {
        // The position is captured at bind time and later sent as itemPosition when the button is
        // clicked.
        holder.bindData(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class RedeemedRewardsChildViewHolder(private val binding: ItemRedeemedRewardsChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {

        fun bindData(child: PersonalizedWidgetChild, position: Int) {
            // If actualItem is another type, data is null: both texts stay hidden, the logo gets
            // an empty URL, and the button falls to the see-details path.
            val data = child.actualItem as? GoodPointsChildResponse
            val discountVendorCode = data?.vendorCode.orEmpty()

            // Each step yields null if the map is missing, relationalData has a different type, or
            // vendors has no entry for this code.
            val vendorDetails = (item.additionalDataMap)
                ?.takeIf { it["relationalData"] is GoodPointsRelationalDataResponse }
                ?.let { (it["relationalData"] as GoodPointsRelationalDataResponse).vendors }
                ?.takeIf { it.containsKey(discountVendorCode) }
                ?.get(discountVendorCode)

            val brandLogo = vendorDetails?.brandImages?.frontendLogo.orEmpty()
            imageLoaderGlide.loadImageWithOption(brandLogo, binding.appLogo)

            binding.topText.showIf(
                data?.points != null,
                View.INVISIBLE,
                {
                    // formatPoints returns an empty string for null points, so the text never
                    // carries a template without a value.
                    binding.topText.text = formatPoints(data?.points)
                }
            )

            val couponTitle = getSubtitle(data)
            // Mirrors getSubtitle: a non-blank title or description is enough to show the line.
            binding.bottomText.showIf(
                !data?.title.isNullOrBlank() || !data?.description.isNullOrBlank(),
                View.INVISIBLE,
                {
                    binding.bottomText.text = couponTitle
                }
            )

            // Computed once per bind and captured by the click listener, so the label and the
            // action always agree.
            val enablePlaceOrder = canPlaceOrder(data?.status)
            binding.placeOrderButton.text = if (enablePlaceOrder) {
                mPrefs.getStringResolved(
                    "placeOrder",
                    R.string.place_order
                )
            } else {
                mPrefs.getStringResolved(
                    "seeDetails",
                    R.string.see_details
                )
            }

            // Set again on every bind, so a recycled holder acts on the current row's data.
            binding.placeOrderButton.setOnClickListener {
                // Tracking runs before either branch, even when the click then does nothing.
                App.updateIcidData(
                    sectionName = item.designId?.widgetName ?: "",
                    sourceName = item.title ?: "",
                    widgetPosition = widgetIndex,
                    widgetName = child.name ?: "",
                    itemPosition = position
                )

                if (enablePlaceOrder) {
                    val couponCode = data?.couponCode
                    // With a blank coupon code the click is tracked but no sheet opens.
                    if (!couponCode.isNullOrBlank()) {
                        val coupon = Coupon(couponCode = couponCode, title = couponTitle)
                        // Only a vendor code equal to the stored one lets the sheet callback apply
                        // and store the coupon; otherwise the callback just navigates to the CTA
                        // URL, or an empty string if it is missing.
                        val isBrandCodeMatch = discountVendorCode == mPrefs.vendorCode

                        val bottomSheet = RedeemedRewardsBottomSheet.newInstance(coupon, brandLogo, isBrandCodeMatch) {
                            if (isBrandCodeMatch) {
                                App.setAppliedCoupon(couponCode)
                                mPrefs.setAppPreference(couponCode)
                            }
                            interactor.navigateRedeemedReward(data?.cta?.url ?: "", discountVendorCode)
                        }
                        interactor.openRedeemedRewardBottomSheet(bottomSheet)
                    }
                } else {
                    // A missing slug leaves the URL as prefix plus path segment.
                    val urlSuffix = data?.slug.orEmpty()
                    val redirectUrl = buildRedirectUrl(vendorDetails, urlSuffix)
                    interactor.navigateRedeemedReward(
                        redirectUrl,
                        discountVendorCode
                    )
                }
            }
        }

        private fun canPlaceOrder(status: Long?): Boolean {
            // Statuses 1, 3 and 4 allow placing an order; null or any other value gives the
            // see-details path.
            return status == 1L || status == 3L || status == 4L
        }

        /**
         * Blank values count as absent: the title wins, then the description, else an empty
         * string.
         */
        private fun getSubtitle(item: GoodPointsChildResponse?): String {
            return when {
                !item?.title.isNullOrBlank() -> item?.title.orEmpty()
                !item?.description.isNullOrBlank() -> item?.description.orEmpty()
                else -> ""
            }
        }

        private fun formatPoints(points: Long?): String {
            return points?.let {
                // The points value fills the glammPoints placeholder of the resolved template.
                mPrefs.getStringWithPlaceholders(
                    "goodPointsToSpent",
                    R.string.good_points_to_spent,
                    "glammPoints" to it
                )
            }.orEmpty()
        }

        private fun buildRedirectUrl(
            vendorDetails: GoodPointsVendorResponse?,
            urlSuffix: String
        ): String {
            val prefix =
                vendorDetails?.meta?.site.orEmpty()
            // The result is not used; the prefix is kept unchanged.
            prefix.endsWith("/")

            val pathSegment = mPrefs.getStringResolved(
                "redeemedRewardPathSegment",
                R.string.redeemed_reward_path_segment
            )
            // Parts are joined with no separator, so slashes come only from the parts themselves;
            // for example prefix "a/", segment "b/" and slug "c" give "a/b/c".
            return "$prefix$pathSegment$urlSuffix"
        }
    }
}
