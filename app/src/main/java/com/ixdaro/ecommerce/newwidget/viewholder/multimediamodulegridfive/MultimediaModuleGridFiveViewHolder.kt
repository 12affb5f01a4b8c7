/*
 * Binds a personalized widget as an optional title above a two-column grid of its children. It
 * reads layout hints from a nested "ui" JSON inside widgetMetaInfo, sets the grid's margins
 * depending on whether there is a title, and picks spacing and side margins from the hint's
 * layoutType. It then hands the children to a new MultimediaModuleGridFiveChildAdapter. The grid's
 * single layout params object is changed in both the title step and the layoutType step, and is
 * reassigned to the grid after each change.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridfive

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.GridSpacingItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFiveBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class MultimediaModuleGridFiveViewHolder(private val binding: ItemMultimediaModuleGridFiveBinding)
    : PersonalizedWidgetBaseViewHolder(binding.root)
{
    private fun addGridSpacing(view: RecyclerView,spacing:Int, includeEdge: Boolean){
        // Holders are rebound when recycled, so a decoration is added only if none exists; without
        // this check, spacing would stack on every bind. Once one is added, later spacing or edge
        // values have no effect on that RecyclerView.
        if (view.itemDecorationCount < 1)
            view.addItemDecoration(
                    GridSpacingItemDecoration(
                            2,
                            spacing,
                            includeEdge
                    )
            )
    }
    override fun bind(
            item: PersonalizedWidget,
            interactor: BasePageInteractor,
            imageLoader: ImageLoaderGlide,
            sharedPreferencesManager: SharedPreferencesManager,
            position: Int,
            product: Product?,
            sectionId: String?,
            firebaseRC: FirebaseRemoteConfig
    ) {
        var title : String? = null
        var uiObject : JSONObject? = null
        if(item.widgetMetaInfo != null && item.widgetMetaInfo!!.isNotEmpty()){
            // The "ui" entry is itself a JSON string and is parsed a second time; malformed text
            // at either level makes the JSONObject constructor throw JSONException.
            val metaInfo = JSONObject(item.widgetMetaInfo!!)
            if(metaInfo.has("ui") && metaInfo.getString("ui").isNotEmpty()){
                uiObject = JSONObject(metaInfo.getString("ui"))
            }

        }
        title = item.title

        // Clears any title left by an earlier bind of this recycled holder before a new one may be
        // added.
        binding.contentLayout.removeAllViews()
        // The cast requires the grid's parent to be a ConstraintLayout; this same object is edited
        // again in the default layoutType branch.
        val layoutParams = (binding.recyclerProducts.layoutParams as ConstraintLayout.LayoutParams)
        binding.contentLayout.setVisibleOrGone(
            !title.isNullOrBlank(),
            onVisible = {
                binding.contentLayout.addView(
                    createTitleView(
                        item.widgetMetaInfo,
                        binding.root.context, item.title ?: ""
                    )
                )
                layoutParams.apply {
                    // getDimension returns pixels as a float, and toInt drops the fraction.
                    this.topMargin = binding.root.context.resources.getDimension(R.dimen._23sdp).toInt()
                    this.bottomMargin = binding.root.context.resources.getDimension(R.dimen._17sdp).toInt()
                }
                binding.recyclerProducts.layoutParams = layoutParams
            },
            onHidden = {
                layoutParams.apply {
                    this.topMargin = 0
                    this.bottomMargin = 0
                }
                binding.recyclerProducts.layoutParams = layoutParams
            }
        )

        item.widgetItems?.let { data ->
            if(data.isNotEmpty()){
                binding.recyclerProducts.apply {
                    layoutManager = GridLayoutManager(this.context, 2)
                    // optString returns an empty string for a missing key, and the safe call gives
                    // null when there is no ui object, so both cases fall to the last branch.
                    if(uiObject?.optString("layoutType") == "grid") {
                        addGridSpacing(this, 30, false)
                    }else if(uiObject?.optString("layoutType") == "margin"){
                        addGridSpacing(this, 0, true)
                    }else{
                        // The default case also sets the grid's side margins to zero and keeps the
                        // top and bottom margins set above.
                        addGridSpacing(this, 0, true)
                        layoutParams.apply {
                            this.leftMargin = 0
                            this.rightMargin = 0
                        }
                        this.layoutParams = layoutParams
                    }

                    // A new adapter is built on every bind, and this holder's position becomes the
                    // child adapter's widgetIndex.
                    this.adapter = MultimediaModuleGridFiveChildAdapter(
                        data,
                        imageLoader,
                        interactor,
                        item,
                        position
                    )
                }

                binding.recyclerProducts.isNestedScrollingEnabled = false
                binding.recyclerProducts.setHasFixedSize(true)

            }
        }

    }

}
