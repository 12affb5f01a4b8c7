/*
 * Binds a personalized widget as a horizontally scrolling row with an optional title, a CTA text
 * and a background drawn from the widget's meta string. bind first applies background styling from
 * the meta's "ui" object. It then rebuilds the title area and sets the list's top margin from
 * whether a title or CTA is shown. Next it derives the CTA target from the same meta string and
 * wires the click. Last it attaches a horizontal layout manager and a child adapter built from the
 * widget items.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwo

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
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.databinding.ItemTextModuleTwoBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class TextModuleTwoViewHolder(private val binding: ItemTextModuleTwoBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        slug: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val title = item.title
        val resources = binding.root.resources
        binding.rvProduct.let { recyclerView ->
            applyBackgroundStyle(
                item.widgetMetaInfo,
                resources,
                recyclerView,
                binding.rootLayout,
                binding.ivBackground,
                imageLoader
            )
            // Title views are added on every bind, so the old ones must be removed first or a
            // recycled holder would show stacked titles.
            binding.titleLayout.removeAllViews()
            // This one params object is changed in every branch and reassigned to rvProduct, so
            // the new top margin is applied to the list.
            val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
            // Top margin rules: a title gives 25sdp, no title with a non-blank CTA name gives
            // 25sdp, and neither gives 0. When a title is shown, the widget action layout's
            // visibility is left as it was.
            binding.titleLayout.setVisibleOrGone(
                !title.isNullOrBlank(),
                onVisible = {
                    binding.titleLayout.addView(
                        createTitleView(
                            item.widgetMetaInfo,
                            binding.root.context,
                            item.title ?: ""
                        )
                    )
                    params.topMargin =
                        binding.root.resources.getDimension(R.dimen._25sdp).toInt()
                    binding.rvProduct.layoutParams = params
                },
                onHidden = {
                    binding.widgetActionLayout.setVisibleOrGone(
                        !(item.ctaName).isNullOrBlank(),
                        onVisible = {
                            params.topMargin =
                                binding.root.context.resources.getDimension(R.dimen._25sdp)
                                    .toInt()
                            binding.rvProduct.layoutParams = params
                        },
                        onHidden = {
                            params.topMargin = 0
                            binding.rvProduct.layoutParams = params
                        }
                    )
                }
            )
            binding.textView1.text = item.ctaName
            // The CTA target comes from the "ctaClick" key of JSON meta, or from the meta itself when it is a URL
            var ctaClick = ""
            // If the meta is JSON without a "ctaClick" key, or is neither JSON nor a URL, ctaClick
            // stays empty and the click falls back to the container screen.
            item.widgetMetaInfo.let {
                if (it?.isValidJson() == true) {
                    JSONObject(item.widgetMetaInfo).apply {
                        if (has("ctaClick")) {
                            ctaClick = get("ctaClick").toString()
                        }
                    }

                } else if (it.isUrl()) {
                    ctaClick = IxdaRoUtility.getCtaFromUrl(item.widgetMetaInfo, null)
                }

            }
            // The listener captures the ctaClick value worked out in this bind, so every rebind
            // replaces both the target and the listener.
            binding.textView1.setOnClickListener {
                if (ctaClick.isBlank()) {
                    interactor.openContainerScreen()
                } else {
                    interactor.navigateMultimediaWidget(ctaClick, null)
                }
            }
            // A new horizontal, non-reversed layout manager is set on each bind, replacing the one
            // from the previous widget.
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            // When widgetItems is null the adapter is set to null, which clears any adapter left
            // from an earlier binding.
            recyclerView.adapter = item.widgetItems?.let {
                TextModuleTwoChildAdapter(it, imageLoader, interactor, item, position)
            }
        }
    }

    /**
     * Sets list padding, the background image and the root color from the "ui" object. Example:
     * image "a" with color "#FFFFFF" gives 12sdp bottom padding from the image branch and then
     * sets the color. A blank image with the same color first sets 0 bottom padding, then 12sdp in
     * the color branch. Without meta or "ui", nothing is changed, so padding and background set
     * earlier on this view stay in place.
     */
    private fun applyBackgroundStyle(
        metaInfo: String?,
        resources: Resources,
        rvProduct: RecyclerView,
        rootLayout: ConstraintLayout,
        ivBackground: AppCompatImageView,
        imageLoader: ImageLoaderGlide
    ) {
        metaInfo?.let {
            val jsonObject = it.toJsonObject()
            if (jsonObject.has("ui")) {
                // optString returns a nested object as its JSON text, which is parsed again here.
                val uiJsonObject = jsonObject.optString("ui").toString().toJsonObject()
                // Set when no background image was applied, so a background color still needs bottom padding
                var isBackgroundImagePresent = false
                if (uiJsonObject.has("backgroundImage")) {
                    val bannerBgImage = uiJsonObject.optString("backgroundImage")
                    if (bannerBgImage.isNotBlank()) {
                        rvProduct.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            resources.getDimension(R.dimen._12sdp).toInt()
                        )
                        imageLoader.loadImageWithOption(bannerBgImage, ivBackground)
                    } else {
                        isBackgroundImagePresent = true
                        rvProduct.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            0
                        )
                    }
                } else {
                    isBackgroundImagePresent = true
                }
                if (uiJsonObject.has("backgroundColor")) {
                    val bannerBgColor = uiJsonObject.optString("backgroundColor")
                    if (bannerBgColor.isNotBlank()) {
                        if (isBackgroundImagePresent) {
                            rvProduct.setPadding(
                                resources.getDimension(R.dimen._12sdp).toInt(),
                                0,
                                resources.getDimension(R.dimen._5sdp).toInt(),
                                resources.getDimension(R.dimen._12sdp).toInt()
                            )
                        }
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // read, such as a name it does not know or a hex value of the wrong
                        // length.
                        rootLayout.setBackgroundColor(Color.parseColor(bannerBgColor))
                    } else {
                        // A blank color sets the bottom padding to 0, which replaces the 12sdp set
                        // by a non-blank background image above.
                        rvProduct.setPadding(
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
