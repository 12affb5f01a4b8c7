package com.fentavio.storyly.data

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryComponentType
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.StoryMedia
import org.json.JSONObject

/**
 * A story group as the stories service sends it, with the viewer's state of it.
 */
internal data class StoryGroupItem(
    val id: String,
    val title: String = "",
    val iconUrl: String? = null,
    val mediaHost: String = "",
    val pinned: Boolean = false,
    val hidden: Boolean = false,
    val type: StoryGroupType = StoryGroupType.Default,
    val storyDataItems: List<StoryDataItem> = emptyList()
) {
    var flag: Any? = null
    var seenStatusOverride: Boolean? = null
    var seen: Boolean = false
    var index: Int = 0
    /** A start index asked for by openStory; the viewer uses it once. */
    var initialItemIndex: Int? = null
    var currentItem: StoryDataItem? = null

    val selectedStory: StoryDataItem? get() = currentItem

    val storyGroup: StoryGroup
        get() = StoryGroup(id, title, index, seen, iconUrl, storyDataItems.map { storyOf(it) }, type)

    fun storyOf(item: StoryDataItem): Story = Story(
        item.id, storyDataItems.indexOf(item), item.title, item.name, item.seen,
        StoryMedia(item.media?.type, item.media?.actionUrl)
    )

    /** A group is seen once all its stories are. */
    fun updateSeenState() {
        seen = seenStatusOverride ?: storyDataItems.all { it.seen }
    }

    companion object {
        /** A group of the service's JSON: id, title, icon_url, media_host, pinned, hidden, type, stories. */
        fun from(json: JSONObject) = StoryGroupItem(
            json.getString("id"), json.optString("title"), json.optString("icon_url").ifEmpty { null },
            json.optString("media_host"), json.optBoolean("pinned"), json.optBoolean("hidden"),
            StoryGroupType.values().firstOrNull { it.name == json.optString("type") } ?: StoryGroupType.Default,
            json.optJSONArray("stories")?.let { stories -> (0 until stories.length()).map { StoryDataItem.from(stories.getJSONObject(it)) } } ?: emptyList()
        )
    }
}

internal data class StoryDataItem(
    val id: String,
    val title: String = "",
    val name: String? = null,
    val media: StoryMediaItem? = null
) {
    var seen: Boolean = false
    var sessionTime: Long = 0
    var isFooterOpened: Boolean = false
    val data: StorylyItem = StorylyItem()

    companion object {
        fun from(json: JSONObject) = StoryDataItem(
            json.getString("id"), json.optString("title"), json.optString("name").ifEmpty { null },
            json.optJSONObject("media")?.let {
                StoryMediaItem(it.optString("type").ifEmpty { null }, it.optString("url").ifEmpty { null }, it.optString("action_url").ifEmpty { null })
            }
        )
    }
}

internal data class StoryMediaItem(
    val type: String? = null,
    val url: String? = null,
    val actionUrl: String? = null
)

/** The layers of a story. */
internal class StorylyItem(val layers: List<LayerItem?>? = null)

/** One layer of a story and the payload its component reports. */
internal class LayerItem(val layer: BaseLayer, val payload: String? = null) {
    val content: BaseLayer get() = layer
}

internal abstract class BaseLayer {
    open fun toStoryComponent(storylyLayerItem: LayerItem): StoryComponent =
        StoryComponent(storylyLayerItem.payload, StoryComponentType.Undefined)

    /** The component of the layer's option at index (the layer's own when it has no options). */
    open fun getStoryComponent(storylyLayerItem: LayerItem, index: Int): StoryComponent = toStoryComponent(storylyLayerItem)
}
