/*
 * Binds a mystery-rewards widget row from the PersonalizedWidget passed to bind. The row has a
 * title and subtitle header, a horizontal list of reward items built from widgetItems, and an
 * optional strip of points with top and bottom separators. widgetMetaInfo is parsed as a JSON
 * object to supply the background colour and the points list. The holder keeps no state beyond its
 * binding, so every bind builds new layout managers and adapters for the reused views.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.mysteryRewards

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.parseJsonObject
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toMap
import com.ixdaro.ecommerce.databinding.ItemMysteryRewardsBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MysteryRewardsViewHolder constructor(private val binding: ItemMysteryRewardsBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * Only item, basePageInteractor, imageLoader, sharedPreferencesManager and position are read;
     * product, sourceName and firebaseRC are part of the overridden signature and go unused here.
     */
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        sourceName: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        binding.run {
            val title = item.title
            val subTitle = item.commonDetails?.title
            // The header row is shown only when the title has text, and the margins and texts are
            // set only in that branch.
            textviewSubHeaderll.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
                val params = (textViewHeader.layoutParams as LinearLayout.LayoutParams).apply {
                    // Sets a 13sdp left margin and a 6sdp top margin, with getDimension's pixel
                    // floats truncated to Int; reassigning layoutParams below makes the view pick
                    // them up.
                    setMargins(
                        textViewHeader.context.resources.getDimension(R.dimen._13sdp)
                            .toInt(),
                        textViewHeader.context.resources.getDimension(R.dimen._6sdp).toInt(),
                        0,
                        0
                    )
                }
                textViewHeader.text = title
                textViewHeader.layoutParams = params
                textviewSubHeader.text = subTitle
            })
            secondlevelciRecyclerView.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A null widgetItems becomes an empty list, so the child adapter always receives a
                // list.
                adapter = MysteryRewardsChildAdapter(
                    item.widgetItems ?: listOf(),
                    imageLoader,
                    item,
                    basePageInteractor,
                    position,
                    sharedPreferencesManager
                )
            }
            item.widgetMetaInfo?.let {
                val metaInfoMap = parseJsonObject(it).toMap()
                if (metaInfoMap.containsKey("background")) {
                    val background = metaInfoMap["background"]
                    // A background value that is not a String, or is blank, leaves the current
                    // background unchanged.
                    if (background is String && background.isNotBlank()) {
                        binding.rootLayout.setBackgroundColor(Color.parseColor(background))
                    }
                }
                if (metaInfoMap.containsKey("listPoints")) {
                    // The cast sits inside try, so a listPoints value that is not a list is logged
                    // and hides the strip and both separators without stopping bind.
                    try {
                        firstlevelciRecyclerView.run {
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            adapter =
                                MysteryRewardsOffersAdapter(metaInfoMap["listPoints"] as List<String>)
                        }
                        firstlevelciRecyclerView.visibility = View.VISIBLE
                        topsep.visibility = View.VISIBLE
                        bottomsep.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                        firstlevelciRecyclerView.visibility = View.GONE
                        topsep.visibility = View.GONE
                        bottomsep.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object
}
