/*
 * Binds a logged-in daily-tips widget that shows an optional title header above a horizontal
 * carousel of tips that snaps into place. Each bind clears and rebuilds the title. It then reduces
 * the widget's items to DailyTipResponse entries that carry an id and hands them to a new
 * DailyTipAdapter, together with the image loader, preferences and interactor. The holder
 * registers itself as the snap-position listener, but its callback does nothing.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.dailytip

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixdaro.ecommerce.common.customview.SnapOnScrollListener
import com.ixdaro.ecommerce.common.customview.StartSnapHelper
import com.ixdaro.ecommerce.common.customview.attachSnapHelper
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemDailyTipsLoggedInBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class DailyTipLoggedInViewHolder(
    private val binding: ItemDailyTipsLoggedInBinding
) : PersonalizedWidgetBaseViewHolder(binding.root), SnapOnScrollListener.OnSnapPositionChangeListener {

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        firstProduct: Product?,
        coupon: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // View holders are reused across binds, so the previous title view is removed first;
        // otherwise titles would pile up in the container.
        binding.widgetTitle.removeAllViews()
        binding.widgetTitle.setVisibleOrGone(item.title.isNullOrBlank().not(), onVisible = {
            binding.widgetTitle.addView(
                createTitleView(
                    widgetMetaInfo = item.widgetMetaInfo,
                    context = itemView.context,
                    title = item.title ?: ""
                )
            )
        })
        val snapHelper = PagerSnapHelper()
        val recyclerView = binding.rvChildWidget
        // A fresh horizontal layout manager is set on every bind, so no scroll state from an
        // earlier widget is kept.
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        // Items are cast to DailyTipResponse, and takeIf turns a failed cast or a null id into
        // null, which mapNotNull drops. For example, three items where one is some other type and
        // one has a null id leave a list of one tip.
        val items = item.widgetItems.orEmpty().mapNotNull {
            (it.actualItem as? DailyTipResponse).takeIf { dailyTipResponse ->
                dailyTipResponse?.id != null
            }
        }

        val adapterChild = DailyTipAdapter(
            listOfDailyTips = items,
            imageLoader = imageLoader,
            sharedPreferencesManager = sharedPreferencesManager,
            basePageInteractor = basePageInteractor
        )
        recyclerView.adapter = adapterChild
        // A snap helper installs itself as the RecyclerView's fling listener, so a non-null
        // listener means this reused view already has one, and attaching again is skipped.
        if (recyclerView.onFlingListener == null) {
            recyclerView.attachSnapHelper(
                StartSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                this
            )
        }
    }

    override fun onSnapPositionChanged(position: Int) {
        // If we need to do something when position changes
    }
}
