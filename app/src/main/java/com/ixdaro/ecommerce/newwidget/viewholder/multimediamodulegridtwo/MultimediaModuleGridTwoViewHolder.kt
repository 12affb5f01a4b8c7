/*
 * Binds one multimedia grid-two widget row. It first rebuilds the title container from the
 * widget's title and meta info, then, when the widget has items, sets the nested list to lay its
 * children out horizontally without nested scrolling.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridtwo

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridTwoBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleGridTwoViewHolder(
    private val binding: ItemMultimediaModuleGridTwoBinding,
) : PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        pageKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // View holders are recycled, so title views left by an earlier bind are cleared first;
        // otherwise titles would pile up on each rebind.
        binding.tvWidgetTitle.removeAllViews()
        val headerValue = item.title
        // A null or blank title hides the container, so no title view is created; a null title
        // reaching the callback is passed as an empty string.
        binding.tvWidgetTitle.setVisibleOrGone(
            isVisible = !headerValue.isNullOrBlank(), onVisible = {
            binding.tvWidgetTitle.addView(
                createTitleView(
                    item.widgetMetaInfo,
                    binding.root.context,
                    item.title ?: ""
                )
            )
        })
        item.widgetItems?.let {
            // An empty item list leaves the nested list exactly as the previous bind configured
            // it.
            if (it.isEmpty()) return@let
            binding.list.apply {
                layoutManager =
                    LinearLayoutManager(
                        this.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                adapter
            }
            // Nested scrolling is off so the horizontal list does not take part in the enclosing
            // scroll container's vertical scrolling.
            binding.list.isNestedScrollingEnabled = false
            // Fixed size tells RecyclerView that adapter content changes never alter the list's
            // own bounds, so it can skip relayouts of its parent.
            binding.list.setHasFixedSize(true)
        }


    }

}
