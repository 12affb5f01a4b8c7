/*
 * Binds a personalized widget that shows its video items as a horizontal row. Nothing is bound
 * when the widget has no items. Otherwise an optional title is added, the row's top margin is set
 * to match it, and a new PdpVideoChildAdapter is built over the widget's items.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.pdpvideo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.showOrHide
import com.ixdaro.ecommerce.databinding.ItemPdpVideoBinding
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class PdpVideoViewHolder(private val binding: ItemPdpVideoBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(item: PersonalizedWidget, interactor: BasePageInteractor, imageLoader: ImageLoaderGlide, sharedPreferencesManager: SharedPreferencesManager, widgetIndex: Int, product: Product?, title: String?, firebaseRC: FirebaseRemoteConfig) {
        // A null or empty widgetItems list skips all binding, so the view keeps whatever it showed
        // before.
        if (!item.widgetItems.isNullOrEmpty()) {
            // One params object is shared by both visibility branches, and each branch writes it
            // back so the margin change takes effect.
            val params = binding.videoList.layoutParams as ConstraintLayout.LayoutParams
            // Old title views are cleared first so a reused holder never stacks titles.
            binding.tvWidgetTitle.removeAllViews()
            binding.tvWidgetTitle.showOrHide(
                !item.title.isNullOrBlank(),
                doOnVisible = {
                    binding.tvWidgetTitle.addView(
                        createTitleView(
                            item.widgetMetaInfo,
                            binding.root.context,
                            item.title ?: ""
                        )
                    )
                    params.topMargin =
                        binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
                    binding.videoList.layoutParams = params

                },
                doOnGone = {
                    params.topMargin = 0
                    binding.videoList.layoutParams = params
                },
            )
            // Children scroll sideways in their original order, not reversed.
            binding.videoList.let { recyclerview ->
                recyclerview.layoutManager = LinearLayoutManager(
                    recyclerview.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // The row does not take part in nested scrolling; its size is treated as fixed, so
                // changes to its contents do not make it measure again.
                recyclerview.isNestedScrollingEnabled = false
                recyclerview.setHasFixedSize(true)
                // A fresh adapter is made on every bind, carrying widgetIndex so child taps can
                // report which widget they belong to.
                recyclerview.adapter = PdpVideoChildAdapter(
                    item.widgetItems,
                    imageLoader,
                    interactor,
                    item,
                    widgetIndex
                )
            }
        }
    }
}
