/*
 * Binds a personalized widget that shows up to four children in a two-column grid, with an
 * optional title or description header and a "view all" call to action. bind first sets the header
 * text and the spacing, then sets up the grid RecyclerView with TextModuleGridOneChildAdapter.
 * Last, it works out the call-to-action target from widgetMetaInfo and wires the click handler.
 * The spacing depends on which header is shown: a title wins, otherwise a description, otherwise
 * the margin and padding drop to zero.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridone

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridOneBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class TextModuleGridOneViewHolder(private val binding: ItemTextModuleGridOneBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        customParameter: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        binding.txtViewAllProducts.text = item.ctaName
        // The label is set to GONE when ctaName is null or blank, even though its text was still
        // assigned.
        binding.txtViewAllProducts.setVisibleOrGone(!item.ctaName.isNullOrBlank(), View.GONE)
        val title = item.title
        val shortDescription = item.shortDescription
        // The cast assumes rvProducts sits in a ConstraintLayout. This one params object is
        // changed in every branch below and assigned back so the new margin takes effect.
        val layoutParams: ConstraintLayout.LayoutParams =
            binding.rvProducts.layoutParams as ConstraintLayout.LayoutParams
        // The holder is reused across binds, so without clearing it a new title view would stack
        // on top of the old one.
        binding.tvWidgetTitle.removeAllViews()
        // With a title, the title view is added, the top margin becomes 9sdp and the padding 13sdp
        // top and 20sdp bottom. Without a title, the description branch decides, and only there is
        // tvDescription's visibility set.
        binding.tvWidgetTitle.setVisibleOrGone(title.isNullOrBlank().not(), onVisible = {
            binding.tvWidgetTitle.addView(
                createTitleView(
                    item.widgetMetaInfo,
                    binding.root.context,
                    title ?: ""
                )
            )
            layoutParams.topMargin = binding.root.context.resources.getDimension(R.dimen._9sdp).toInt()
            binding.rvProducts.layoutParams = layoutParams
            binding.rootLayout.setPadding(
                0, binding.root.context.resources.getDimension(R.dimen._13sdp).toInt(), 0,
                binding.root.context.resources.getDimension(R.dimen._20sdp).toInt()
            )
        }, onHidden = {
            binding.tvDescription.setVisibleOrGone(shortDescription.isNullOrBlank().not(), onVisible = {
                layoutParams.topMargin = binding.root.context.resources.getDimension(R.dimen._9sdp).toInt()
                binding.rvProducts.layoutParams = layoutParams
                binding.rootLayout.setPadding(
                    0, binding.root.context.resources.getDimension(R.dimen._13sdp).toInt(), 0,
                    binding.root.context.resources.getDimension(R.dimen._20sdp).toInt()
                )

            }, onHidden = {
                layoutParams.topMargin = 0
                binding.rvProducts.layoutParams = layoutParams
                binding.rootLayout.setPadding(0, 0, 0, 0)
            })
        })
        // The description text is set whichever header branch ran.
        binding.tvDescription.text = shortDescription
        binding.seperatorAboveRV.visibility = View.VISIBLE
        binding.seperatorBelowRV.visibility = View.VISIBLE
        // Two columns, which must match the spanCount given to the divider decoration.
        binding.rvProducts.layoutManager = GridLayoutManager(binding.rvProducts.context, 2)
        // Each !! throws if getDrawable returns null for the divider resource.
        binding.rvProducts.addItemDecoration(
            GridDividerItemDecoration(
            horizontalDivider = ContextCompat.getDrawable(binding.rvProducts.context, R.drawable.divider_horizontal_gridview_white_seven)!!,
            verticalDivider = ContextCompat.getDrawable(binding.rvProducts.context, R.drawable.divider_vertical_gridview_white_seven)!!,
            spanCount = 2
        ))
        // take(4) caps the grid at two rows of two, and a null widgetItems gives an empty grid.
        // The design's widgetName goes in as the customParameter.
        binding.rvProducts.adapter = TextModuleGridOneChildAdapter(
            item.widgetItems?.take(4) ?: listOf(),
            imageLoader,
            interactor,
            position,
            title ?: "",
            item.designId?.widgetName ?: ""
        )
        var ctaClick = ""
        // Non-blank metadata is parsed as JSON, and the ctaClick object is turned back into a
        // string. JSONObject throws on invalid JSON, and getJSONObject throws if ctaClick is not
        // an object.
        if (item.widgetMetaInfo.isNullOrBlank().not()) {
            val jsonObject = JSONObject(item.widgetMetaInfo)
            if (jsonObject.has(CTA_CLICK)) {
                ctaClick = jsonObject.getJSONObject(CTA_CLICK).toString()
            }
        } else if (item.widgetMetaInfo.isUrl()) {
            ctaClick = IxdaRoUtility.resolveJsonOrDefault(
                item.widgetMetaInfo, null
            )
        }

        // The listener captures the ctaClick value from this bind and is replaced on the next
        // bind.
        binding.txtViewAllProducts.setOnClickListener {
            // No ctaClick target falls back to the container screen. Otherwise the JSON string is
            // passed on for navigation.
            if (ctaClick.isBlank()) {
                interactor.openContainerScreen()
            } else {
                interactor.navigateMultimediaWidget(ctaClick, null)
            }
        }
    }

    companion object {
        /**
         * Key in the widgetMetaInfo JSON that holds the call-to-action target.
         */
        private const val CTA_CLICK = "ctaClick"
    }
}
