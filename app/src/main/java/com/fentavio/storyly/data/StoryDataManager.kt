/*
 * Runs story loads one at a time through EventManager's queue: a load starts when enqueue hands it
 * back, and updateState starts the next one when the current load finishes. Each start first
 * replays the answer stored under the cache key as Local. It then fetches from the service, stores
 * the body and reports API. Parsed groups are cut down to the visible ones of the kind asked for,
 * moments or not, and become storylyGroupItems.
 */
package com.fentavio.storyly.data

import android.content.Context
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.data.local.StorylyInitStore
import com.fentavio.storyly.data.managers.DataLoadCallbacks
import com.fentavio.storyly.data.managers.EventManager
import com.fentavio.storyly.data.managers.LoadManager
import com.fentavio.storyly.data.managers.MomentsQueueItem
import com.fentavio.storyly.data.managers.NotHiddenGroupFilter
import com.fentavio.storyly.data.managers.SeenStateStore
import com.fentavio.storyly.data.managers.StorylyQueueItem
import org.json.JSONArray

/**
 * Loads the story groups of the current StorylyInit, one load at a time, keeps the last answer as
 * the local copy, and holds the list the views show.
 */
internal class StoryDataManager(private val context: Context, storylyInit: StorylyInit) {
    private val loadManager = LoadManager()
    private val eventManager = EventManager()
    private val localStore = StorylyInitStore(context, storylyInit)
    internal val seenStateStore = SeenStateStore(context, "stryly-seen-state")
    /**
     * The load that is running now, or null when no load is; updateState compares against it by
     * identity.
     */
    private var currentLoad: DataLoadCallbacks? = null

    var storylyInit: StorylyInit by InitProperty(storylyInit, this)

    /** Called with the visible list after every change of storylyGroupItems. */
    var onListUpdate: ((List<StoryGroupItem>) -> Unit)? = null

    var storylyGroupItems: List<StoryGroupItem> by ListProperty(emptyList(), this)

    fun localData(): StorylyInitStore = localStore

    inner class StateHolder {
        fun current(): DataLoadCallbacks? = currentLoad
    }

    fun stateHolder() = StateHolder()

    /** The given load has finished: the next queued one starts. */
    fun updateState(finished: DataLoadCallbacks?) {
        // A finish for a load that is not the current one is ignored, so a stale or repeated
        // finish cannot start two loads.
        if (finished == null || finished !== currentLoad) return
        currentLoad = eventManager.dequeue()
        currentLoad?.let { start(it) }
    }

    fun onGroupItemsChanged() {
        onListUpdate?.invoke(storylyGroupItems)
    }

    fun load(
        onSuccess: (List<StoryGroupItem>, StorylyDataSource, Boolean) -> Unit,
        onFailure: (String) -> Unit
    ) {
        enqueue(StorylyQueueItem(onSuccess, onFailure))
    }

    fun loadMoments(
        fetch: Boolean,
        onSuccess: (List<StoryGroupItem>, StorylyDataSource, Boolean) -> Unit,
        onFailure: (String) -> Unit,
        onMomentsDataLoadFailed: () -> Unit
    ) {
        // A failed moments load calls both onFailure and onMomentsDataLoadFailed, in that order.
        enqueue(MomentsQueueItem(onSuccess, { onFailure(it); onMomentsDataLoadFailed() }, !fetch))
    }

    private fun enqueue(item: DataLoadCallbacks) {
        eventManager.enqueue(item)?.let {
            currentLoad = it
            start(it)
        }
    }

    private fun start(item: DataLoadCallbacks) {
        val moments = item is MomentsQueueItem
        // Any DataLoadCallbacks that is not one of these two classes makes this cast throw.
        val loaded = (item as? StorylyQueueItem)?.onDataLoaded ?: (item as MomentsQueueItem).onDataLoaded
        val onLoaded = StoryGroupCallback(loaded, this)
        val onFailed = StringCallback(
            (item as? StorylyQueueItem)?.onDataLoadFailed ?: (item as MomentsQueueItem).onDataLoadFailed, this, null
        )
        val cacheKey = localStore.buildCacheKey()
        val preferences = context.getSharedPreferences("stryly-local-cache", Context.MODE_PRIVATE)
        // An unparseable cached body is dropped silently, and the Local answer goes to the raw
        // callback, not through StoryGroupCallback.
        preferences.getString(cacheKey, null)?.let { cached ->
            runCatching { parse(cached, moments) }.getOrNull()?.let {
                storylyGroupItems = it
                loaded(storylyGroupItems, StorylyDataSource.Local, moments)
            }
        }
        loadManager.load(storylyInit, { body ->
            val groups = runCatching { parse(body, moments) }
            groups.onSuccess {
                // The body is stored before the list is set, so the next start shows it as Local;
                // a body that fails to parse is never stored.
                preferences.edit().putString(cacheKey, body).apply()
                storylyGroupItems = it
                onLoaded(storylyGroupItems, StorylyDataSource.API, moments)
            }.onFailure {
                // A parse failure is reported as a failed load, while the list from the cache, if
                // any, stays as it was.
                onFailed("Stories could not be read: ${it.message}")
            }
        }, onFailed)
    }

    private fun parse(body: String, moments: Boolean): List<StoryGroupItem> {
        val array = JSONArray(body)
        // A group without "id" makes getString throw, which fails the whole parse.
        val groups = (0 until array.length()).map { StoryGroupItem.from(array.getJSONObject(it)) }
        // With moments true only MomentsDefault and MomentsBlock groups remain, and with false
        // only the others; for example, types [Default, MomentsBlock] with false give [Default].
        return groups.filter(NotHiddenGroupFilter).filter {
            moments == (it.type == StoryGroupType.MomentsDefault || it.type == StoryGroupType.MomentsBlock)
        }
    }
}
