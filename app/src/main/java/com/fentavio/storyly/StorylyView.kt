/*
 * Hosts the story bar and a full-screen story viewer. The first setStorylyInit creates the
 * StoryDataManager, and every call queues a load. Each list change rebinds the bar, and it updates
 * the presenter only while the viewer dialog is open. A bar tap or openStory's link reaches
 * openStoryGroup, which hands the presenter the current groups, shows a dialog holding viewerRoot
 * on the first open, and reports events. The dialog field is non-null exactly while the viewer is
 * open, and onStorylyDismissed clears it. A link that arrives before any groups are loaded waits
 * in pendingSnapshot, which takeViewSnapshot hands out at most once.
 */
package com.fentavio.storyly

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.fentavio.storyly.ad.StorylyAdViewProvider
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.analytics.StorylyTracker
import com.fentavio.storyly.data.StoryDataManager
import com.fentavio.storyly.data.cache.StoryCache
import com.fentavio.storyly.storylylist.StorylyListRecyclerView
import com.fentavio.storyly.storylypresenter.StorylyGroupView
import com.fentavio.storyly.styling.StoryGroupIconStyling
import com.fentavio.storyly.styling.StoryGroupStyling
import com.fentavio.storyly.styling.StoryGroupTextStyling

/**
 * The story bar. Given a StorylyInit it loads the story groups, shows them, and opens the story
 * viewer on a tapped group (or on the group of openStory's link), telling its StorylyListener.
 */
@Keep
class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** A story asked for by openStory: group id, story id, the link, and whether to play it. */
    internal data class ViewSnapshot(val first: String, val second: String?, val third: Uri, val fourth: Boolean)

    /**
     * While this is null, every report is skipped by the safe calls below.
     */
    internal var storylyListener: StorylyListener? = null
    internal var storylyAdViewProvider: StorylyAdViewProvider? = null
    internal val styling = StoryGroupStyling()
    internal val storyCache = StoryCache(context)
    /**
     * openStoryGroup, applySnapshot, onStorylyDismissed and the presenter read this without
     * checking, so setStorylyInit must run first; only openStory checks isInitialized.
     */
    internal lateinit var dataManager: StoryDataManager
    /**
     * Holds at most one request, so a newer openStory replaces an older one that has not been
     * applied.
     */
    private var pendingSnapshot: ViewSnapshot? = null
    private var dialog: Dialog? = null
    private val tracker = StorylyTracker(StoryEventRef(this))
    /**
     * A bar tap passes no event, so openStoryGroup reports StoryGroupUserOpened.
     */
    private val listView = StorylyListRecyclerView(context, styling) { openStoryGroup(it, null) }
    private val viewerRoot = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }

    /**
     * Built on first use, and that reads dataManager.seenStateStore, so dismiss and openStoryGroup
     * need setStorylyInit to have run.
     */
    internal val storylyPresenter: StorylyGroupView by lazy {
        StorylyGroupView(
            context, styling, tracker, dataManager.seenStateStore, viewerRoot,
            StorylyDismissRef(this), OrientationPageChangeHandler(this, context)
        ).also { viewerRoot.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    init {
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setStorylyInit(storylyInit: StorylyInit) {
        // A later call keeps the same manager, with its queue and onListUpdate, and only assigns
        // the new init.
        if (::dataManager.isInitialized) {
            dataManager.storylyInit = storylyInit
        } else {
            dataManager = StoryDataManager(context, storylyInit)
            // The bar is always updated; the presenter gets the list only while the viewer dialog
            // exists.
            dataManager.onListUpdate = {
                GroupItemsUpdateHandler(this).invoke(it)
                if (dialog != null) PresenterListUpdater(this).invoke(it)
            }
        }
        // Every call queues a load, including a repeated call with the same init.
        dataManager.load(GroupsLoadedCallback(this), LoadErrorCallback(this))
    }

    fun setStorylyListener(storylyListener: StorylyListener) {
        this.storylyListener = storylyListener
    }

    fun setStoryGroupTextStyling(storyGroupTextStyling: StoryGroupTextStyling) {
        styling.storyGroupTextStyling = storyGroupTextStyling
        // Only text styling rebinds the visible icons here; the other setters just store the value
        // in styling.
        listView.updateItems()
    }

    fun setStoryGroupIconStyling(storyGroupIconStyling: StoryGroupIconStyling) {
        styling.storyGroupIconStyling = storyGroupIconStyling
    }

    fun setStoryGroupSize(storyGroupSize: StoryGroupSize) {
        styling.storyGroupSize = storyGroupSize
    }

    fun setStoryGroupIconBorderColorSeen(colors: Array<Int>) {
        styling.storyGroupIconBorderColorSeen = colors
    }

    fun setStoryGroupIconBorderColorNotSeen(colors: Array<Int>) {
        styling.storyGroupIconBorderColorNotSeen = colors
    }

    fun setStoryGroupPinIconColor(color: Int) {
        styling.storyGroupPinIconColor = color
    }

    /**
     * Opens the story a link names (query g: group id, s: story id), now if the groups are
     * loaded, else once they are.
     */
    fun openStory(payload: Uri): Boolean {
        // Without a g parameter the link is refused and any pending request stays as it was.
        val groupId = payload.getQueryParameter("g") ?: return false
        // For ?g=a1&s=b2 this gives group a1 and story b2 with play true; only play=sg turns
        // playing off, and a missing play still plays.
        pendingSnapshot = ViewSnapshot(groupId, payload.getQueryParameter("s"), payload, payload.getQueryParameter("play") != "sg")
        // Applied at once only when groups exist; otherwise it waits in pendingSnapshot.
        if (::dataManager.isInitialized && dataManager.storylyGroupItems.isNotEmpty()) {
            takeViewSnapshot()?.let { applySnapshot(it.first, it.second, it.third, it.fourth) }
        }
        return true
    }

    /** Closes the viewer. */
    fun dismiss() {
        storylyPresenter.onClosed()
    }

    internal fun getStorylyAdapter() = listView.storyAdapter

    /**
     * Returns the pending request and clears it, so a second call returns null.
     */
    internal fun takeViewSnapshot(): ViewSnapshot? = pendingSnapshot.also { pendingSnapshot = null }

    internal fun applySnapshot(groupId: String, storyId: String?, link: Uri, play: Boolean) {
        val groups = dataManager.storylyGroupItems
        val index = groups.indexOfFirst { it.id == groupId }
        // An unknown group reports storylyStoryShowFailed with the id and the link, and nothing
        // opens.
        if (index < 0) {
            storylyListener?.storylyStoryShowFailed(this, "No story group $groupId for $link")
            return
        }
        // A missing or unknown story id leaves null; a known id gives its position, for example 3
        // for the fourth story.
        groups[index].initialItemIndex = storyId?.let { id -> groups[index].storyDataItems.indexOfFirst { it.id == id }.takeIf { it >= 0 } }
        // With play false only the start index is recorded, and the viewer stays closed.
        if (play) openStoryGroup(index, StorylyEvent.StoryGroupDeepLinkOpened)
    }

    /** Opens the viewer on the group at index of the bar. */
    internal fun openStoryGroup(index: Int, openEvent: StorylyEvent?) {
        val groups = dataManager.storylyGroupItems
        // An out-of-range index, including -1, is ignored without any report.
        val group = groups.getOrNull(index) ?: return
        // The list and index are set before the dialog shows, so the presenter has them when
        // viewerRoot appears.
        storylyPresenter.updateList(groups)
        storylyPresenter.selectedStorylyGroupIndex = index
        // Only the first open creates the dialog and reports storylyStoryShown; opening another
        // group meanwhile just reselects it.
        if (dialog == null) {
            dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                (viewerRoot.parent as? ViewGroup)?.removeView(viewerRoot)
                setContentView(viewerRoot)
                // Back or cancel goes through onStorylyDismissed, so the dialog field is cleared
                // the same way as on a dismiss.
                setOnCancelListener { onStorylyDismissed() }
                show()
            }
            storylyListener?.storylyStoryShown(this)
        }
        // AnalyticsEvent maps GroupOpened to StoryGroupOpened.
        tracker.track(AnalyticsEvent.GroupOpened, group, null)
        // A null event means a bar tap; the deep-link path passes StoryGroupDeepLinkOpened
        // instead.
        onStoryEvent(openEvent ?: StorylyEvent.StoryGroupUserOpened, group.storyGroup, null, null)
    }

    internal fun onStoryEvent(event: StorylyEvent, storyGroup: StoryGroup?, story: Story?, storyComponent: StoryComponent?) {
        storylyListener?.storylyEvent(this, event, storyGroup, story, storyComponent)
    }

    internal fun onStorylyDismissed() {
        // With no dialog shown this returns, so a second dismissal does nothing.
        val shown = dialog ?: return
        // Cleared before dismissing, so isDismissed already reports true during the dismissal.
        dialog = null
        shown.dismiss()
        // Hands the bar the manager's current list, so seen changes made while viewing appear in
        // it.
        getStorylyAdapter().storylyAdapterData = dataManager.storylyGroupItems
        storylyListener?.storylyStoryDismissed(this)
    }

    internal fun isDismissed(): Boolean = dialog == null

    internal fun resetPagerState() {
        storylyPresenter.isAnimating = false
    }

    internal fun scrollToStoryGroup(index: Int) {
        listView.scrollToPosition(index)
    }
}
