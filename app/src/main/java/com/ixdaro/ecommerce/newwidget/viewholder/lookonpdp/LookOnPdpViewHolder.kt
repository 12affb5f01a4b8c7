/*
 * Binds a personalized looks widget on a product page: an optional header title above a horizontal
 * RecyclerView whose cards come from LookOnPdpChildAdapter. The header is shown only when the
 * widget has a non-blank title. The list's top margin follows the header, so there is no gap when
 * it is hidden. A fresh adapter is built on every bind with the widget, its page position and the
 * interactor, which the adapter uses for tap tracking and navigation.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.lookonpdp

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemIndependentPdpLookBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class LookOnPdpViewHolder(
    private val binding: ItemIndependentPdpLookBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        mpId: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        with(binding) {
            val title = if (item.title.isNullOrBlank()) {
                sharedPreferencesManager.getStringResolved(
                    "getTheLook",
                    R.string.dummy_pdp_look
                )
            } else item.title.orEmpty()
            // The same params object is changed and then reassigned in both branches, so the
            // RecyclerView lays out again with the new margin.
            val layoutParams = rvLooks.layoutParams as ConstraintLayout.LayoutParams
            // Cleared first because this holder may be recycled; otherwise each bind would append
            // another title view.
            tvWidgetTitle.removeAllViews()
            tvWidgetTitle.setVisibleOrGone(
                isVisible = !(item.title.isNullOrBlank()),
                onVisible = {
                    tvWidgetTitle.run {
                        addView(createTitleView(item.widgetMetaInfo, root.context, title))
                    }
                    layoutParams.topMargin = root.context.resources.getDimension(R.dimen._12sdp).toInt()

                    rvLooks.layoutParams = layoutParams
                },
                onHidden = {
                    layoutParams.topMargin  = 0
                    rvLooks.layoutParams = layoutParams
                }
            )
            rvLooks.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // A null widgetItems becomes an empty list, which renders no cards.
                adapter = LookOnPdpChildAdapter(
                    item.widgetItems.orEmpty(),
                    imageLoader,
                    interactor,
                    position,
                    item
                )
                // Keeps the horizontal row from taking part in the enclosing list's nested
                // scrolling.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
            }

        }
    }
}
