/*
 * Renders a Storyly story bar from a personalized widget's meta JSON. bind pulls the storyly
 * object out of widgetMeta, deserializes it with Gson into StorylyBar, and stops unless a token is
 * present. It then initializes the view with the token and the segments from collectUserSegments,
 * registers the page interactor as listener, and applies the optional bar and group styling, using
 * parseColors for border color arrays. JSON parsing failures are logged and leave the view
 * unconfigured for this bind.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.storylybar

import android.graphics.Color
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.StorylySegmentation
import com.fentavio.storyly.styling.StoryGroupIconStyling
import com.fentavio.storyly.styling.StoryGroupTextStyling
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemStorylyBarBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class StorylyBarViewHolder(private val binding: ItemStorylyBarBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * Parse the user segments from shared preferences.
     * Returns null when user segments are explicitly excluded.
     */
    private fun collectUserSegments(storylyBar: StorylyBar, preferencesManager: SharedPreferencesManager) : Set<String>? {
        // LinkedHashSet keeps the stored segment order while dropping duplicates, e.g. [vip, new,
        // vip] becomes [vip, new].
        val segments = LinkedHashSet<String>()
        // Only an explicit false opts out; a null includeUserSegment still sends segments.
        if (storylyBar.includeUserSegment == false) {
            return null
        }
        // If the user or any link down to userSegment is null, the empty set is returned rather
        // than null.
        preferencesManager.user?.meta?.userAttributes?.userSegment?.let { segments.addAll(it) }
        return segments
    }

    /**
     * Parse the colors from the hex value to int value.
     * A single color is duplicated to form a two-color array.
     */
    private fun parseColors(colors: List<String>?) : Array<Int>? {
        val color = colors?.let {
            // Examples: a null or empty list gives null; ["#FF0000"] gives two copies of that red;
            // ["#000000", "#FFFFFF"] keeps both in order.
            if (colors.size > 1) {
                colors.map { color -> Color.parseColor(color) }.toTypedArray()
            } else if (colors.size == 1) {
                listOf(Color.parseColor(colors[0]), Color.parseColor(colors[0])).toTypedArray()
            } else {
                null
            }
        }
        return color
    }

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        layoutPosition: Int,
        product: Product?,
        slug: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        try {
            // Parse the Storyly config from the widget meta JSON.
            val widgetMeta = item.meta?.widgetMeta ?: ""
            // An absent widgetMeta becomes an empty string, which JSONObject rejects with a
            // JSONException; getString does the same when the storyly key is missing, and both end
            // in the catch below.
            val widgetMetaJson = JSONObject(widgetMeta)
            val storylyObjectString = widgetMetaJson.getString("storyly")
            val storylyBar = Gson().fromJson(storylyObjectString, StorylyBar::class.java)

            // Gson returns null for empty input, so an empty storyly string leaves nothing to
            // configure.
            if (storylyBar == null) {
                return
            }

            // token property is mandatory. don't proceed without it.
            if (storylyBar.token.isNullOrBlank()) {
                Logger.d("Storyly token is null or blank.")
                return
            }

            val storylyView = binding.storylyView

            // Initialize storyly with the token and user segments.
            storylyView.setStorylyInit(
                StorylyInit(
                storylyBar.token,
                storylySegmentation = StorylySegmentation(
                    segments = collectUserSegments(
                        storylyBar,
                        sharedPreferencesManager
                    )
                ))
            )

            // basePageInteractor is passed as the Storyly listener, so story events are delivered
            // to it.
            storylyView.setStorylyListener(basePageInteractor)

            // styling
            storylyBar.storylyBarStyle?.backgroundColor?.let {
                // A blank background color keeps the view's current background instead of reaching
                // Color.parseColor.
                if (it.isNotBlank()) {
                    binding.storylyView.setBackgroundColor(Color.parseColor(it))
                }
            }

            storylyBar.storylyGroupStyle?.let {storylyGroupStyle ->
                // text
                val showText = storylyGroupStyle.showText ?: true
                 // The pair's second element is null when the style omits textSize.
                 val textSize: Pair<Int, Int?> = Pair(1, storylyGroupStyle.textSize)
                // Missing or blank seen and unseen text colors both fall back to black.
                val textColorSeen = storylyGroupStyle.textColorSeen?.let {
                    if(it.isNotBlank()) {
                        Color.parseColor(it)
                    } else {
                        Color.BLACK
                    }
                } ?: Color.BLACK
                 val textColorUnSeen =  storylyGroupStyle.textColorUnSeen?.let {
                        if(it.isNotBlank()) {
                            Color.parseColor(it)
                        } else {
                            Color.BLACK
                        }
                    } ?: Color.BLACK

                storylyView.setStoryGroupTextStyling(
                    StoryGroupTextStyling(
                        showText = showText,
                        textSize = textSize,
                        textColorSeen = textColorSeen,
                        textColorNotSeen = textColorUnSeen,
                        textNumberOfLines = storylyGroupStyle.textNumberOfLines
                    )
                )

                // icon
                val iconSize = storylyGroupStyle.iconSize

                // Anything other than Small, Large or a fully sized Custom falls back to Large.
                var size: StoryGroupSize = StoryGroupSize.Large

                // Matching ignores case, so iconSize "small" selects Small; a null iconSize
                // matches nothing and stays Large.
                if (iconSize.equals(StoryGroupSize.Small.name, true)) {
                    size = StoryGroupSize.Small

                } else if (iconSize.equals(StoryGroupSize.Large.name, true)) {
                    size = StoryGroupSize.Large

                } else if (iconSize.equals(StoryGroupSize.Custom.name, true) &&
                    storylyGroupStyle.iconCustomWidth != null && storylyGroupStyle.iconCustomHeight != null
                ) {
                    // Custom width and height are applied only in this branch, and the non-null
                    // assertions rely on the checks in the condition; a Custom request missing
                    // either dimension gets no icon styling.
                    storylyView.setStoryGroupIconStyling(
                        StoryGroupIconStyling(
                            height = storylyGroupStyle.iconCustomHeight!!,
                            width = storylyGroupStyle.iconCustomWidth!!
                        )
                    )
                    size = StoryGroupSize.Custom
                }

                // Size is set on every bind, so a size from a previously bound widget is
                // overwritten.
                storylyView.setStoryGroupSize(size)

                // border color
                storylyGroupStyle.borderColorSeen?.let {
                    // An empty border list makes parseColors return null, so no seen border color
                    // is set; a single color is doubled into two entries.
                    parseColors(it)?.let { colors -> storylyView.setStoryGroupIconBorderColorSeen(colors) }
                }

                storylyGroupStyle.borderColorUnSeen?.let {
                    // Unseen borders go through the same parsing as seen borders.
                    parseColors(it)?.let { colors -> storylyView.setStoryGroupIconBorderColorNotSeen(colors) }
                }

                // pin color
                storylyGroupStyle.pinColor?.let {
                    // A blank pin color is skipped rather than parsed.
                    if (it.isNotBlank()) {
                        storylyView.setStoryGroupPinIconColor(Color.parseColor(it))
                    }
                }
            }
        } catch (e: JSONException) {
            // Parsing errors are only logged, leaving the view as it was before this bind.
            Logger.d("Failed to render Storyly widget: ${e.message}")
        }
    }
}
