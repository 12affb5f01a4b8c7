/*
 * Preloads story media into Glide's caches each time storylyGroupItems is assigned a non-empty
 * list. The assignment rebuilds cachedItemUrls, cancels and clears any preload in flight, queues
 * the urls of the first group's first story, and starts loadNext. loadNext walks pendingUrls one
 * url at a time. Each request's success or failure callback clears currentTarget and calls
 * loadNext again, so a failed url is skipped, not retried.
 */
package com.fentavio.storyly.data.cache

import android.content.Context
import android.graphics.drawable.Drawable
import com.fentavio.storyly.data.StoryElementLink
import com.fentavio.storyly.data.StoryElementMedia
import com.fentavio.storyly.data.StoryGroupItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StoryCache(private val context: Context) {
    // group id -> (story id -> media urls)
    var cachedItemUrls: Map<String, Map<String, List<String>?>> = emptyMap()

    /**
     * afterChange runs after every assignment, even of an equal list. An empty list changes
     * nothing, leaving cachedItemUrls and the queue as they were.
     */
    private val groupsDelegate = object : ObservableProperty<List<StoryGroupItem>>(emptyList()) {
        override fun afterChange(property: KProperty<*>, oldValue: List<StoryGroupItem>, newValue: List<StoryGroupItem>) {
            // Each story maps to its layer urls in layer order, or to null when it has no layers.
            // Media layers prefer mediaUrl over mediaHost plus mediaPath, and null results are
            // dropped by mapNotNull.
            if (storylyGroupItems.isNotEmpty()) {
                // Update urls
                cachedItemUrls = storylyGroupItems.associate { group ->
                    group.id to group.storyDataItems.associate { item ->
                        item.id to item.data.layers?.mapNotNull { media ->
                            when (val content = media?.content) {
                                is StoryElementMedia -> content.mediaUrl
                                    ?: content.mediaPath?.let { "${group.mediaHost}$it" }
                                is StoryElementLink -> {
                                    // Either a full url or a path relative to the group's media host
                                    when (content.sourceType.ordinal) {
                                        // Ordinal 2 uses imageUrl as is, ordinal 3 prefixes
                                        // mediaHost to imagePath, and other source types give
                                        // null.
                                        2 -> {
                                            content.imageUrl
                                        }
                                        3 -> {
                                            "${group.mediaHost}${content.imagePath}"
                                        }
                                        else -> {
                                            null
                                        }
                                    }
                                }
                                else -> null
                            }
                        }
                    }
                }

                // Only the first group is preloaded
                val firstGroups = storylyGroupItems.take(1)

                // Reset current caches
                reset(true)

                // Start cache
                if (storylyGroupItems.isNotEmpty()) {
                    // A first group with no stories makes first() throw NoSuchElementException,
                    // and a first story without layers queues nothing.
                    val urls = firstGroups.flatMap { v ->
                        cachedItemUrls[v.id]?.get(v.storyDataItems.first().id) ?: emptyList()
                    }
                    pendingUrls.addAll(urls)
                    loadNext()
                }
            }
        }
    }
    internal var storylyGroupItems: List<StoryGroupItem> by groupsDelegate

    var pendingUrls: MutableList<String> = mutableListOf()

    /**
     * This is -1 before any load, and after the last url it equals pendingUrls.size.
     */
    private var currentIndex = -1
    private var currentTarget: Target<*>? = null

    /**
     * With cancelCurrent false, the request in flight still completes and its callback calls
     * loadNext, which then starts at index 0 of whatever pendingUrls holds by then.
     */
    fun reset(cancelCurrent: Boolean) {
        if (cancelCurrent) {
            // clear current
            currentTarget?.run { Glide.with(context.applicationContext).clear(this) }
            currentTarget = null
        }

        pendingUrls.clear()
        currentIndex = -1
    }

    fun loadNext() {
        // Example: with three urls, calls load indices 0, 1 and 2, and the fourth call sets
        // currentIndex to 3 and stops.
        val i = currentIndex + 1
        currentIndex = i

        val t = pendingUrls
        if (i >= t.size) {
            // Finished
            return
        }

        // The application context ties the request to the app lifecycle rather than a screen.
        // DiskCacheStrategy.ALL stores source and transformed data, and preload needs no view.
        currentTarget = Glide
            .with(context.applicationContext)
            .load(t[currentIndex])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    currentTarget = null
                    loadNext()
                    // Returning false leaves Glide's default handling of the result in place.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Loaded, continue with the next url
                    currentTarget = null
                    loadNext()
                    return false
                }
            })
            .preload()
    }

}
