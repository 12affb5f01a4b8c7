package com.fentavio.storyly.data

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
