/*
 * Binds a text widget made of an optional header and a horizontal list of child rows. The "ui"
 * block of widgetMetaInfo sets the background and list padding, and the title and CTA text set the
 * list's top margin. TextModuleFiveChildAdapter draws the children. The CTA target is read once
 * per bind from the meta info and captured by the titleText click listener.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulefive

import android.content.res.Resources
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemTextModuleFiveBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.WidgetNavigator
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class TextModuleFiveViewHolder(private val binding: ItemTextModuleFiveBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    // Applies the background image or color from the "ui" block of the meta info and adjusts the list padding
    private fun applyBackground(
        metaInfo: String?,
        resources: Resources,
        recyclerView: RecyclerView,
        rootLayout: ConstraintLayout,
        backgroundImage: AppCompatImageView,
        imageLoader: ImageLoaderGlide
    ){
        // With null meta info or no "ui" key, padding, background image and color are left
        // unchanged.
        metaInfo?.let {
            val jsonObject = metaInfo.toJsonObject()
            if (jsonObject.has("ui")) {
                // The "ui" value is read as text and parsed a second time into its own object.
                val jsonObjectUi = jsonObject.optString("ui").toJsonObject()
                // When true, the color branch below sets the bottom padding itself; a non-blank
                // image sets it false because it has already applied the same padded layout.
                var shouldPaddingBottomZero = true
                if (jsonObjectUi.has("backgroundImage")) {
                    val backgroundImageUrl = jsonObjectUi.optString("backgroundImage")
                    // Padding is 12sdp left, 0 top, 5sdp right and 12sdp bottom, and the image is
                    // loaded only for a non-blank URL.
                    if (backgroundImageUrl.isNotBlank()) {
                        shouldPaddingBottomZero = false
                        val paddingLeft =
                            resources.getDimension(R.dimen._12sdp).toInt()
                        val paddingRight =
                            resources.getDimension(R.dimen._5sdp).toInt()
                        val paddingTop = 0
                        val paddingBottom =
                            resources.getDimension(R.dimen._12sdp).toInt()
                        recyclerView.setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                        imageLoader.loadImageWithOption(
                            backgroundImageUrl,
                            backgroundImage
                        )
                    } else {
                        // A blank image URL keeps the flag true, so a later non-blank color
                        // restores the 12sdp bottom padding.
                        shouldPaddingBottomZero = true
                        val paddingLeft =
                            resources.getDimension(R.dimen._12sdp).toInt()
                        val paddingRight =
                            resources.getDimension(R.dimen._5sdp).toInt()
                        val paddingTop = 0
                        val paddingBottom = 0
                        recyclerView.setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
                if (jsonObjectUi.has("backgroundColor")) {
                    val backgroundColor = jsonObjectUi.optString("backgroundColor")
                    if (backgroundColor.isNotBlank()) {
                        // For example, with only backgroundColor "#FFEEDD" the flag is still true,
                        // so the padding becomes 12sdp/0/5sdp/12sdp before the color is applied;
                        // with an image as well, this step is skipped.
                        if (shouldPaddingBottomZero) {
                            val paddingLeft =
                                resources.getDimension(R.dimen._12sdp).toInt()
                            val paddingRight =
                                resources.getDimension(R.dimen._5sdp).toInt()
                            val paddingTop = 0
                            val paddingBottom =
                                resources.getDimension(R.dimen._12sdp).toInt()
                            recyclerView.setPadding(
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                paddingBottom
                            )
                        }
                        // Color.parseColor throws IllegalArgumentException for text it does not
                        // recognise, such as a missing '#'.
                        rootLayout.setBackgroundColor(Color.parseColor(backgroundColor))
                    } else {
                        // A present but blank color sets the bottom padding to 0, even after a
                        // non-blank image set it to 12sdp.
                        val paddingLeft =
                            resources.getDimension(R.dimen._12sdp).toInt()
                        val paddingRight =
                            resources.getDimension(R.dimen._5sdp).toInt()
                        val paddingTop = 0
                        val paddingBottom = 0
                        recyclerView.setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
        }
    }

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        index: Int,
        product: Product?,
        extra: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val title = item.title
        val ctaName = item.ctaName
        val metaInfo = item.widgetMetaInfo
        val resources: Resources = binding.root.resources
        // The background is applied first, so the list padding is settled before the header
        // margins are set.
        applyBackground(metaInfo, resources, binding.recyclerView, binding.rootLayout, binding.backgroundImage, imageLoader)
        // The cast requires the list's parent to be a ConstraintLayout; the same params object is
        // changed and reassigned in each branch.
        val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        // The content layout is cleared before each bind, so rebinding does not stack a second
        // title view.
        binding.contentLayout.removeAllViews()
        // With a title, a generated title view is added and the list sits 20sdp lower. With a
        // blank title, the trailing block uses ctaName instead: "See all" gives 20sdp and a blank
        // CTA gives 0.
        binding.contentLayout.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
            binding.contentLayout.addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?: ""))
            layoutParams.topMargin = binding.root.context.resources.getDimension(R.dimen._20sdp)
                .toInt()
            binding.recyclerView.layoutParams = layoutParams
        }) {
            binding.titleText.setVisibleOrGone(!ctaName.isNullOrBlank(), onVisible = {
                layoutParams.topMargin = binding.root.context.resources.getDimension(R.dimen._20sdp)
                    .toInt()
                binding.recyclerView.layoutParams = layoutParams
            }, onHidden = {
                layoutParams.topMargin = 0
                binding.recyclerView.layoutParams = layoutParams
            })
        }
        // A new layout manager and adapter are set on every bind, and null widgetItems give an
        // empty list.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TextModuleFiveChildAdapter(
                item.widgetItems ?: listOf(),
                imageLoader,
                interactor,
                item, index
            )
        }
        // The CTA text is assigned even when titleText has been hidden.
        binding.titleText.text = ctaName
        var ctaClick = ""
        // If the meta info is valid JSON, ctaClick takes the text of its "ctaClick" value, and
        // get(...).toString() turns non-string values into text. Otherwise, if the meta info is a
        // URL, it is resolved through IxdaRoUtility. In any other case ctaClick stays "".
        if (item.widgetMetaInfo?.isValidJson() == true) {
            val jsonObject = JSONObject(item.widgetMetaInfo)
            if (jsonObject.has("ctaClick")) {
                ctaClick = jsonObject.get("ctaClick").toString()
            }
        } else if (item.widgetMetaInfo.isUrl()) {
            ctaClick = IxdaRoUtility.resolveJsonOrDefault(item.widgetMetaInfo, null)
        }
        // The listener captures ctaClick as it stands at the end of this bind.
        binding.titleText.setOnClickListener {
            // Blank targets go to openContainerScreen, so a CTA without a destination never reaches
            // WidgetNavigator.
            if (ctaClick.isBlank()) {
                interactor.openContainerScreen()
            } else {
                WidgetNavigator.navigate(interactor, ctaClick)
            }
        }
    }
}
