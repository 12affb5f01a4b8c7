/*
 * Binds a personalized widget as a titled, horizontally paging carousel of redeemed rewards. bind
 * reads a titlecta slug from the widget's meta JSON and rebuilds the title area. It sets the
 * list's top margin and the action button's visibility to match whether a title exists. It then
 * hands the widget items to RedeemedRewardsChildAdapter, and a tap on the action button routes the
 * slug through WidgetNavigator.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemIndependentRedeemedRewardsBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.WidgetNavigator
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class RedeemedRewardsViewHolder(private val binding: ItemIndependentRedeemedRewardsBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    private fun navigateToTitleSlug(
        basePageInteractor: BasePageInteractor,
        titleSlug: String,
        view: View?
    ) {
        WidgetNavigator.navigate(basePageInteractor, titleSlug)
    }

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        mPrefs: SharedPreferencesManager,
        layoutPosition: Int,
        product: Product?,
        slug: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val rvRedeemedRewards = item.widgetItems
        // A null or empty item list returns before anything is set, so no title, margin, adapter
        // or click listener is applied on this bind.
        if (rvRedeemedRewards.isNullOrEmpty()) {
            return
        }
        val widgetData = item.widgetMetaInfo
        // Meta info is parsed only when isValidJson accepts it; otherwise jsoNwidgetData stays
        // null and no JSONObject is built.
        val jsoNwidgetData =
            if (widgetData.isValidJson()) JSONObject(widgetData ?: "") else null

        val title = item.title
        // optString gives an empty string when titlecta is absent, and missing JSON gives the same
        // fallback, which keeps the action button hidden.
        val cta = jsoNwidgetData?.optString("titlecta") ?: ""
        // View holders are reused, so earlier title views are cleared first; without this, titles
        // would stack up across rebinds.
        binding.tvWidgetTitle.removeAllViews()
        val layoutParams =
            binding.rvRedeemedRewards.layoutParams as ConstraintLayout.LayoutParams
        // A non-blank title gets a new title view, a 12sdp gap above the list and an action button
        // shown only for a non-blank cta. A blank or null title zeroes the gap and hides the
        // button; either branch reassigns the mutated params so the margin takes effect.
        binding.tvWidgetTitle.setVisibleOrGone(
            !title.isNullOrBlank(),
            onVisible = {
                binding.tvWidgetTitle.addView(
                    createTitleView(
                        widgetMetaInfo = item.widgetMetaInfo,
                        context = binding.root.context,
                        title = item.title ?: ""
                    )
                )
                layoutParams.topMargin =
                    binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
                binding.rvRedeemedRewards.layoutParams = layoutParams
                if (cta.isNotBlank()) {
                    binding.widgetAction.visibility = View.VISIBLE

                } else {
                    binding.widgetAction.visibility = View.GONE
                }
            }, onHidden = {
                layoutParams.topMargin = 0
                binding.rvRedeemedRewards.layoutParams = layoutParams
                binding.widgetAction.visibility = View.GONE
            }
        )
        // attachToRecyclerView throws if the list already has a fling listener, so the snap helper
        // is attached only on the first bind of this view.
        if (binding.rvRedeemedRewards.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.rvRedeemedRewards)
        }

        binding.rvRedeemedRewards.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = RedeemedRewardsChildAdapter(
                rvRedeemedRewards,
                imageLoader,
                item,
                basePageInteractor,
                layoutPosition,
                mPrefs
            )
        }
        // The listener is replaced on each bind so it captures the current cta, not one from a
        // widget bound earlier.
        binding.widgetAction.setOnClickListener {
            navigateToTitleSlug(basePageInteractor, cta, it)
        }

    }

}
