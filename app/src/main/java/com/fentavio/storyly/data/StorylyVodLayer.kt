/*
 * Serializable video layer with position, size, rotation and optional video and thumbnail
 * locations, which picks a source for each and maps to a Vod story component.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryComponentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class StorylyVodLayer(
    @SerialName("x") val posX: Float,
    @SerialName("y") val posY: Float,
    @SerialName("w") val width: Float,
    @SerialName("h") val height: Float,
    @SerialName("video_url") var videoUrl: String? = null,
    @SerialName("video_path") var videoPath: String? = null,
    @SerialName("thumbnail_url") var thumbnailUrl: String? = null,
    @SerialName("thumbnail_path") var thumbnailPath: String? = null,
    val rotation: Float = 0F
): BaseLayer() {

    // Serialized, but not part of equals/hashCode/toString/copy
    val videoSource: VideoSourceType = when {
        // Fixed at construction, so later changes to videoUrl or videoPath do not update it; URL
        // wins when both are set and is also the default when neither is.
        videoUrl != null -> VideoSourceType.VideoUrl
        videoPath != null -> VideoSourceType.VideoPath
        else -> VideoSourceType.VideoUrl
    }

    /**
     * Same precedence for thumbnails: URL, then path, then URL by default.
     */
    val thumbnailSource: ThumbnailSourceType = when {
        thumbnailUrl != null -> ThumbnailSourceType.ThumbnailUrl
        thumbnailPath != null -> ThumbnailSourceType.ThumbnailPath
        else -> ThumbnailSourceType.ThumbnailUrl
    }

    /**
     * Passes on only the layer item's payload.
     */
    override fun toStoryComponent(storylyLayerItem: LayerItem): StoryComponent {
        return StoryComponent(
            storylyLayerItem.payload,
            StoryComponentType.Vod
        )
    }

    enum class VideoSourceType {
        VideoUrl,
        VideoPath
    }

    enum class ThumbnailSourceType {
        ThumbnailUrl,
        ThumbnailPath
    }
}
