/*
 * Fills a horizontal row of reward cards, one per widget child whose payload is a
 * GoodPointsChildResponse. The adapter keeps the parent widget, its list position, preferences and
 * the optional relational data, and hands them to each holder's bind along with the card's own
 * index. bind fills texts and images from the response and looks up the vendor by
 * discountCodeVendor to colour the card. It then compares the user's stored points with the
 * reward's cost to mark the card as locked or clickable, and rounds the logo and reward-background
 * corners.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulethirteen

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemIndependentRewardsChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.product.models.GoodPointsChildResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsRelationalDataResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsVendorResponse

/**
 * position is the parent widget's position in the page, not a card index. A null relationalData
 * means no vendor is ever found, so cards get no brand logo, colours or vendor site.
 */
class GoodPointsRewardsChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int,
    private val mPrefs: SharedPreferencesManager,
    private val relationalData: GoodPointsRelationalDataResponse?,
) : RecyclerView.Adapter<GoodPointsRewardsChildAdapter.GoodPointsRewardsChildViewHolder>() {

    override fun onBindViewHolder(holder: GoodPointsRewardsChildViewHolder, i: Int) {
        // The adapter's widget position and the card index i are passed separately, so tracking
        // gets both. A missing design widget name or title becomes an empty string.
        holder.bind(items[i], item.designId?.widgetName ?: "", this@GoodPointsRewardsChildAdapter.position, item.title ?: "", i, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodPointsRewardsChildViewHolder =
        GoodPointsRewardsChildViewHolder(
            ItemIndependentRewardsChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    inner class GoodPointsRewardsChildViewHolder(private val binding: ItemIndependentRewardsChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {

        /**
         * Lint is suppressed because the points text is built by concatenating a number and a
         * label.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            childItem: PersonalizedWidgetChild,
            customParameter: String,
            position: Int,
            widgetTitle: String,
            index: Int,
            item: PersonalizedWidget
        ) {
            with(binding) {
                // The icon is set on the start side only, before the payload is checked, so every
                // card shows it whatever its type.
                tvGoodPoints.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_g3_monochrome,
                    0,
                    0,
                    0
                )
                // For any other payload type, response is null, so the whole text, image and click
                // block is skipped and only the corner shaping below runs.
                val response = if (childItem.actualItem is GoodPointsChildResponse)
                    childItem.actualItem as GoodPointsChildResponse
                else null
                var vendor:GoodPointsVendorResponse? = null

                response?.let { goodPointsResponse ->
                    tvRewardsHeader.text = goodPointsResponse.header
                    tvRewardsCondition.text = goodPointsResponse.footer
                    tvRewardsAmount.text = goodPointsResponse.title
                    val goodPointsStr = mPrefs.getStringResolved("goodPoints", R.string.good_points_with_space)
                    // Example: redeemablePoints "300" and a label of "Points" give "300 Points".
                    tvGoodPoints.text = goodPointsResponse.redeemablePoints + " " + goodPointsStr
                    imageLoaderGlide.loadImageWithOption(goodPointsResponse.thumbnailImage?.couponImage, ivLogo, true)
                    val discountCodeVendor = goodPointsResponse.discountCodeVendor
                    if (discountCodeVendor != null) {
                        // The vendor is keyed by the response's discountCodeVendor in the
                        // relational map. A null code or a missing entry leaves vendor null, and
                        // the branding below is skipped.
                        vendor = relationalData?.discountCodeVendor?.get(discountCodeVendor)
                    }
                    vendor?.meta?.let { meta->
                        meta.brandLogo?.let { brandLogo-> imageLoaderGlide.loadImageWithOption(brandLogo,ivReward,true) }
                        // The colours are strings parsed with Color.parseColor, such as "#FF5722".
                        // The secondary colour fills the reward background and the primary colour
                        // fills the card.
                        meta.secondaryColor?.let { color-> ivRewardBg.setBackgroundColor(Color.parseColor(color)) }
                        meta.primaryColor?.let { color-> cardView.setCardBackgroundColor(Color.parseColor(color)) }
                    }
                    // A missing or non-numeric cost parses to 0, so the card counts as affordable.
                    // Example: with 500 stored points, a cost of "300" hides the overlay and makes
                    // the card clickable, while a cost of "800" shows the overlay.
                    if(mPrefs.userGoodPoints >= (goodPointsResponse.redeemablePoints?.toLongOrNull() ?: 0L)){
                        binding.outerViewBg.visibility = View.GONE
                        binding.outerView.setOnClickListener {
                            // Without a slug, the tap does nothing. With one, tracking data is
                            // updated before navigation starts.
                            if(goodPointsResponse.slug != null){
                                App.updateIcidData(null,null,customParameter,widgetTitle,position,childItem.name ?: "",index)
                                val site = vendor?.meta?.site
                                // Example: the slug "summer" gives a link ending in
                                // "/good-points/reward-detail/summer", prefixed by the vendor's
                                // site.
                                val link = "$site/good-points/reward-detail/${goodPointsResponse.slug}"
                                interactor.navigateMysteryRewards(link, goodPointsResponse.discountCodeVendor)
                            }
                        }
                    }else{
                        // On the locked branch the overlay is shown and no click listener is set
                        // here.
                        binding.outerViewBg.visibility = View.VISIBLE
                    }
                }
                // The top-right corner gets the larger _45sdp radius and the other three corners
                // get _5sdp, on both the logo and the reward background. toBuilder starts from
                // each view's current shape, so its other shape settings are kept.
                val leftCornerSize = root.context.resources.getDimension(R.dimen._45sdp)
                val otherCornerSize = root.context.resources.getDimension(R.dimen._5sdp)
                // The layout's logo view is a ShapeableImageView; the binding types it by its base class.
                val shapeableLogo = ivLogo as ShapeableImageView
                shapeableLogo.shapeAppearanceModel = shapeableLogo.shapeAppearanceModel.toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, leftCornerSize)
                    .setTopLeftCorner(CornerFamily.ROUNDED, otherCornerSize)
                    .setBottomRightCorner(CornerFamily.ROUNDED, otherCornerSize)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, otherCornerSize)
                    .build()
                ivRewardBg.shapeAppearanceModel = ivRewardBg.shapeAppearanceModel.toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, leftCornerSize)
                    .setTopLeftCorner(CornerFamily.ROUNDED, otherCornerSize)
                    .setBottomRightCorner(CornerFamily.ROUNDED, otherCornerSize)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, otherCornerSize)
                    .build()
            }
        }
    }
}
