package com.fentavio.storyly.data

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryComponentType

/** The layer kinds a story may hold, with the fields the SDK reads. */
internal class StoryElementMedia(val mediaUrl: String?, val mediaPath: String?) : BaseLayer()

internal class StoryElementLink(
    val sourceType: SourceType,
    val imageUrl: String?,
    val imagePath: String?,
    val actionUrl: String?
) : BaseLayer() {
    enum class SourceType { None, Text, ImageUrl, ImagePath }
}

internal class ButtonLayer(val actionUrl: String?) : BaseLayer()

internal class ImageLinkLayer(val actionUrl: String?) : BaseLayer()

internal class LinkTagLayer(val actionUrl: String?) : BaseLayer()

/** The swipe-up call to action: its text, look (type), colours and link. */
internal class SwipeActionLayer(
    val text: String,
    val type: String,
    val startColor: ColorWrapper,
    val endColor: ColorWrapper,
    val isBold: Boolean = false,
    val textStyle: Int = android.graphics.Typeface.NORMAL,
    val actionUrl: String? = null
) : BaseLayer() {
    fun startBorderColor(): ColorWrapper = startColor
    fun endBorderColor(): ColorWrapper = endColor
}

/** The emoji reaction row: its emojis, background (style), rotation and where it sits. */
internal class ReactionLayerData(
    val emojis: List<String>,
    val style: ColorWrapper,
    val rotation: Float = 0f,
    val anchorLayer: String? = null,
    val offset: Float? = null
) : BaseLayer() {
    override fun toStoryComponent(storylyLayerItem: LayerItem): StoryComponent =
        StoryComponent(storylyLayerItem.payload, StoryComponentType.Emoji)
}
