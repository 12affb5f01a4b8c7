/*
 * Binds a widget's child entries into a horizontally scrolling list, with an optional title and a
 * background taken from the widget's meta info. bind first calls applyBackground to set the
 * background image, color and list padding. It then rebuilds the title container and attaches a
 * new TextModuleNineChildAdapter over the child entries. The meta info is a JSON string whose "ui"
 * entry is parsed again as JSON. When the child list is null or empty, bind sets nothing, so the
 * holder's views keep the state they already had.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulenine

import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import android.content.res.Resources
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.databinding.ItemTextModuleNineBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleNineViewHolder(private val binding: ItemTextModuleNineBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        widgetPosition: Int,
        product: Product?,
        extra: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {

        val widgetList = item.widgetItems
        if (!widgetList.isNullOrEmpty()) {
            // region Apply background
            val metaInfo = item.widgetMetaInfo

            val res = binding.root.resources

            val rvBlogDetails = binding.rvBlogDetails
            val rootLayout = binding.clParent
            val ivBackground = binding.ivBackground
            applyBackground(metaInfo, res, rvBlogDetails, rootLayout, ivBackground, imageLoader)

            //endregion

            // TITLE
            binding.tvWidgetTitle.removeAllViews()

            // The title container was emptied just above, so a rebound holder does not stack a
            // second title view; a view is added only when the title is non-blank.
            binding.tvWidgetTitle.setVisibleOrGone(item.title.isNullOrBlank().not(), onVisible = {
                binding.tvWidgetTitle.addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?: ""))
            })

            // A new layout manager and adapter are set on every bind, so the list shows this
            // widget's children and not those of a widget previously bound to this holder.
            rvBlogDetails.layoutManager = LinearLayoutManager(
                rvBlogDetails.context,
                RecyclerView.HORIZONTAL,
                false
            )

            // widgetItems is known to be non-empty here, so the empty-list fallback only satisfies
            // the nullable type.
            val adapter =
                TextModuleNineChildAdapter(
                    item.widgetItems ?: emptyList(),
                    imageLoader,
                    item,
                    basePageInteractor,
                    widgetPosition
                )

            rvBlogDetails.adapter = adapter
        }
    }

    /**
     * Apply background Image and color
     */
    private fun applyBackground(
        metaInfo: String?,
        res: Resources,
        rvBlogDetails: RecyclerView,
        rootLayout: ConstraintLayout,
        ivBackground: ImageView,
        imageLoader: ImageLoaderGlide
    ) {
        // Padding and background are changed only when the meta info has a "ui" object with a
        // "backgroundImage" or "backgroundColor" key; otherwise the list keeps its current padding
        // and the root keeps its background.
        if (metaInfo != null) {
            val jsonObject = metaInfo.toJsonObject()
            if (jsonObject.has("ui")) {
                // optString renders a nested object as its JSON text, which is parsed a second
                // time here.
                val uiObject = jsonObject.optString("ui").toString().toJsonObject()
                var isPaddingNeeded = true
                if (uiObject.has("backgroundImage")) {
                    val backgroundImage = uiObject.optString("backgroundImage")

                    // With an image, the list gets left padding _12sdp, right padding _5sdp and
                    // bottom padding equal to the left value. isPaddingNeeded is cleared so the
                    // color branch below does not apply padding again.
                    if (backgroundImage.isNotBlank()) {
                        isPaddingNeeded = false
                        val paddingLeft = res.getDimension(R.dimen._12sdp).toInt()
                        val paddingRight = res.getDimension(R.dimen._5sdp).toInt()
                        rvBlogDetails.setPadding(
                            paddingLeft,
                            0,
                            paddingRight,
                            paddingLeft
                        )
                        imageLoader.loadImageWithOption(backgroundImage, ivBackground)
                    } else {
                        //No background Image
                        isPaddingNeeded = true
                        // A blank image string gives the same side padding with no bottom padding.
                        val paddingLeft = res.getDimension(R.dimen._12sdp).toInt()
                        val paddingRight = res.getDimension(R.dimen._5sdp).toInt()
                        rvBlogDetails.setPadding(
                            paddingLeft,
                            0,
                            paddingRight,
                            0
                        )
                    }
                }
                if (uiObject.has("backgroundColor")) {
                    val backgroundColor = uiObject.optString("backgroundColor")
                    if (backgroundColor.isNotBlank()) {
                        // The color branch adds padding only when no non-blank image was applied,
                        // using the same layout where bottom padding equals left padding.
                        if (isPaddingNeeded) {
                            val paddingLeft = res.getDimension(R.dimen._12sdp).toInt()
                            val paddingRight = res.getDimension(R.dimen._5sdp).toInt()
                            rvBlogDetails.setPadding(
                                paddingLeft,
                                0,
                                paddingRight,
                                paddingLeft
                            )
                        }
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException for other text.
                        rootLayout.setBackgroundColor(Color.parseColor(backgroundColor))
                    } else {
                        // No background color
                        val paddingLeft = res.getDimension(R.dimen._12sdp).toInt()
                        // This branch runs last, so a blank color resets bottom padding to 0 even
                        // after an image set it. For example, image "a.png" with color "" ends
                        // with bottom padding 0.
                        val paddingRight = res.getDimension(R.dimen._5sdp).toInt()
                        rvBlogDetails.setPadding(
                            paddingLeft,
                            0,
                            paddingRight,
                            0
                        )
                    }
                }
            }
        }
    }
}
