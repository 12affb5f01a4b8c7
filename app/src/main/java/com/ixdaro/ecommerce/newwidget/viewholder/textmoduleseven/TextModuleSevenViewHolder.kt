/*
 * Renders a titled, horizontally scrolling strip of child cards for a personalized widget, with an
 * optional background image or color and a view-all button. bind fills the title, builds a fresh
 * TextModuleSevenChildAdapter over the widget's children, and decides the button's text and
 * visibility. applyBackground parses the widget's meta JSON to set the list padding and the
 * background. Tapping view-all runs onViewAllClicked, which pulls a category key out of the
 * widget's description JSON, records tracking data through App and asks the interactor to navigate
 * to the matching URL.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleseven

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisibleIf
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemTextModuleSevenBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleSevenViewHolder(private val binding: ItemTextModuleSevenBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {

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

        // With a null or empty child list nothing is touched, so a recycled holder keeps the views
        // from its previous bind.
        if (!item.widgetItems.isNullOrEmpty()) {
            val widgetImageInfo = item.widgetMetaInfo
            val resources = binding.root.resources
            val recycler = binding.rvBlogDetails
            val layout  = binding.cl
            val ivBackground = binding.ivBackground

            applyBackground(widgetImageInfo, resources, recycler, layout, ivBackground, imageLoader)


            with(binding.widgetTitleLayout) {
                // Clearing first keeps rebinding from stacking title views. A title view is added
                // only when the title is not blank.
                removeAllViews()
                setVisibleIf(!item.title.isNullOrBlank(), onVisible = {
                    addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?: ""))
                })
            }
            // A new horizontal manager and adapter are set on every bind, so the list shows this
            // widget's children rather than those of an earlier bind.
            recycler.layoutManager = LinearLayoutManager(recycler.context, OrientationHelper.HORIZONTAL, false)
            val adapter = TextModuleSevenChildAdapter(
                item.widgetItems ?: emptyList(),
                imageLoader,item,
                interactor,
                position
            )
            recycler.adapter = adapter

            // A null or blank ctaName falls back to the value sharedPreferencesManager resolves
            // for the key viewAll, with R.string.view_all passed alongside it.
            binding.btnViewAll.text = item.ctaName.takeIf { !it.isNullOrBlank() } ?: sharedPreferencesManager.getStringResolved("viewAll", R.string.view_all)

            val first = item.widgetItems?.firstOrNull()

            // Only the first child is checked. The button shows when that child is a PAGES item
            // and no product was passed in.
            if (first?.widgetType == WidgetDataType.PAGES && product == null) {
                binding.btnViewAll.visibility = View.VISIBLE
            } else {
                binding.btnViewAll.visibility = View.GONE
            }
            // The listener is set even when the button is hidden.
            binding.btnViewAll.setOnClickListener {
                onViewAllClicked(item, position, interactor,it)
            }
        }

    }

    private fun onViewAllClicked(
        item: PersonalizedWidget,
        position: Int,
        interactor: BasePageInteractor,
        it: View,
    ) {
        // descriptionData is read as a JSON array, and with zero entries the tap does nothing. For
        // example, a first entry of {"relationalData":{"categoryId":{"123":{}}}} gives the key set
        // [123], so "123" becomes the category key.
        if ((item.commonDetails?.descriptionData?.size() ?: 0) > 0) {
            val categoryId = item.commonDetails?.descriptionData?.first()?.asJsonObject
                ?.get("relationalData")?.asJsonObject?.get("categoryId")?.asJsonObject?.keySet()?.toTypedArray()
            if (!categoryId.isNullOrEmpty()) {
                val categoryIdFirst: String = categoryId.first().toString()

                // Tracking data is updated before navigating, with itemPosition -1 and the title
                // used as both source name and widget name.
                App.updateIcidData(
                    sectionName = item.designId?.widgetName ?: "",
                    sourceName = item.title ?: "",
                    widgetPosition = position,
                    widgetName = item.title ?: "",
                    itemPosition = -1
                )
                // The category key selects an entry in relationalDataResponse. If the entry or its
                // url is missing, navigation still happens, with an empty url.
                val url = item.relationalDataResponse?.get(categoryIdFirst)?.urlManager?.url
                    ?: ""
                interactor.navigateToGlammStudioViewAll(url, item.title ?: "")
            }
        }
    }


    private fun applyBackground(
        widgetImageMetaInfo: String?,
        resources: Resources,
        recycler: androidx.recyclerview.widget.RecyclerView,
        layout: androidx.constraintlayout.widget.ConstraintLayout,
        ivBackground: androidx.appcompat.widget.AppCompatImageView,
        imageLoader: ImageLoaderGlide
    ) {
        // widgetMetaInfo is JSON whose "ui" field is read as a string and parsed a second time. A
        // null meta string or a missing "ui" key leaves the padding and background untouched.
        widgetImageMetaInfo?.let { info ->
            val ui = info.toJsonObject()
            if (ui.has("ui")) {
                val jsonObject = ui.optString("ui").toJsonObject()
                var hasImage = false
                if (jsonObject.has("backgroundImage")) {
                    val imageLink = jsonObject.optString("backgroundImage")
                    if (imageLink.isNotBlank()) {
                        hasImage = true
                        // Padding is 12sdp on the left, 0 on top and 5sdp on the right. The bottom
                        // is 12sdp when an image or color fills the background, and otherwise 0.
                        recycler.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            resources.getDimension(R.dimen._12sdp).toInt()
                        )
                        imageLoader.loadImageWithOption(imageLink, ivBackground)
                    } else {
                        recycler.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            0
                        )
                    }
                }

                // This block runs after the image block, so when both keys are present its padding
                // call is the last one applied.
                if (jsonObject.has("backgroundColor")) {
                    val color = jsonObject.optString("backgroundColor")
                    if (color.isNotBlank()) {
                        // Without a background image the bottom padding has not been applied yet
                        if (!hasImage) {
                            recycler.setPadding(
                                resources.getDimension(R.dimen._12sdp).toInt(),
                                0,
                                resources.getDimension(R.dimen._5sdp).toInt(),
                                resources.getDimension(R.dimen._12sdp).toInt()
                            )
                        }
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException for any other string.
                        layout.setBackgroundColor(Color.parseColor(color))
                    } else {
                        recycler.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            0
                        )
                    }
                }
            }
        }
    }
}
