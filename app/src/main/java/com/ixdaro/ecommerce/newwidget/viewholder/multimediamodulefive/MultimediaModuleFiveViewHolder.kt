/*
 * Binds the vertical banner widget: a title row and a short description sit above a vertically
 * scrolling list of child banners, which MultimediaModuleFiveChildAdapter fills. Whether a title
 * and a description are present decides the list's top margin. View counting is split between the
 * child adapter, which counts the row at position 0 when it binds, and a scroll listener here,
 * which counts the last fully visible row once scrolling stops. Both paths share each child's
 * viewCountIncreased flag, so a child reached by both paths is counted only once.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulefive

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.showOrHide
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFiveBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleFiveViewHolder(val binding: ItemMultimediaModuleFiveBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {



    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        it: Product?,
        prefKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // When widgetItems is null or empty, none of the views are touched.
        item.widgetItems?.let {childItems ->
            if(childItems.isNotEmpty()){
                val title =item.title
                val shortDesc = item.shortDescription
                // Old title views are removed first, so rebinding a recycled holder does not stack
                // titles.
                binding.titleLayout.removeAllViews()
                // With a non-blank title, the description is shown only if it is non-empty. In the
                // other branch there is no title, so the list's top margin becomes 6sdp when a
                // non-blank description shows and 0 when it does not.
                binding.titleLayout.showOrHide(!title.isNullOrBlank(), doOnVisible = {
                    binding.titleLayout.addView(createTitleView(item.widgetMetaInfo, binding.root.context, title ?: ""))
                    if(shortDesc.isNullOrEmpty()) {
                        binding.shortDescription.visibility = View.GONE
                    } else {
                        binding.shortDescription.visibility = View.VISIBLE
                        binding.shortDescription.text = shortDesc
                    }
                }, doOnGone = {
                    val param = binding.verticalBanner.layoutParams as ConstraintLayout.LayoutParams
                    binding.shortDescription.showOrHide(!shortDesc.isNullOrBlank(), doOnVisible = {
                        param.topMargin = binding.root.context.resources.getDimension(R.dimen._6sdp).toInt()
                        binding.verticalBanner.layoutParams = param

                    }, doOnGone = {
                        param.topMargin = 0
                        binding.verticalBanner.layoutParams = param

                    })
                })

                val layoutManager = LinearLayoutManager(binding.root.context)
                binding.verticalBanner.layoutManager = layoutManager
                // The position is the widget's index in the page and becomes the adapter's
                // widgetIndex. The same childItems list backs the adapter, so adapter positions
                // index childItems directly in the scroll listener below.
                val adapter = MultimediaModuleFiveChildAdapter(childItems,
                    imageLoader,
                    interactor,
                    item,
                    position,
                prefKey,
                sharedPreferencesManager)
                binding.verticalBanner.adapter = adapter
                // Count a view of the last fully visible banner when scrolling stops
                binding.verticalBanner.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                            // findLastCompletelyVisibleItemPosition returns -1 when no row is
                            // fully visible, and then nothing is counted. If scrolling stops with
                            // rows 0 to 2 on screen and row 2 is the last one fully shown, row 2
                            // is counted once.
                            if(lastVisibleIndex >= 0) {
                                val childAtPos = childItems[lastVisibleIndex]
                                if(!childAtPos.viewCount.isNullOrZero() && !childAtPos.viewCountIncreased) {
                                    sharedPreferencesManager.incrementBannerCount(prefKey ?: "", childAtPos.itemId ?: "")
                                    childAtPos.viewCountIncreased = true
                                }
                            }
                        }
                    }
                })
            }

        }
    }
}
