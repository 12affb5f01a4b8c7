package com.fentavio.storyly.storylypresenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.analytics.StorylyTracker
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.data.managers.SeenStateStore
import com.fentavio.storyly.styling.StoryGroupStyling

/**
 * The story viewer: one page (a StorylyPresenter) per story group, moved through by
 * NextGroupAction and PreviousGroupAction.
 */
@SuppressLint("ViewConstructor")
internal class StorylyGroupView(
    context: Context,
    internal val styling: StoryGroupStyling,
    internal val storylyTracker: StorylyTracker,
    internal val seenStateStore: SeenStateStore,
    internal val backgroundLayout: View,
    private val onGroupsCompleted: () -> Unit,
    private val onPageChanged: (StoryGroupItem, Int) -> Unit
) : RecyclerView(context) {

    internal var isAnimating = false
    internal var isLoaded = false

    private val linearLayoutManager by lazy(LinearLayoutManagerFactory(context, this))

    internal var storylyGroupItems: List<StoryGroupItem> by GroupItemsObserver(emptyList(), this)

    internal var selectedStorylyGroupIndex: Int by SelectedIndexObserver(0, this)

    init {
        adapter = StorylyGroupAdapter()
        layoutManager = layoutManagerOf()
    }

    fun layoutManagerOf(): LinearLayoutManager = linearLayoutManager

    fun getPresenterAdapter(): StorylyGroupAdapter = adapter as StorylyGroupAdapter

    fun updateList(list: List<StoryGroupItem>) {
        storylyGroupItems = list
    }

    fun nextGroup() = NextGroupAction(this).invoke()

    fun previousGroup() = PreviousGroupAction(this).invoke()

    /** The last group ended, or the first was left backwards. */
    fun onCompleted() = onGroupsCompleted()

    fun onDismissed() = onGroupsCompleted()

    fun onClosed() {
        (layoutManagerOf().findViewByPosition(selectedStorylyGroupIndex) as? StorylyPresenter)?.pause()
        onGroupsCompleted()
    }

    internal fun onPresenterShown(presenter: StorylyPresenter) {
        presenter.storylyGroupItem?.let { onPageChanged(it, selectedStorylyGroupIndex) }
    }

    inner class StorylyGroupAdapter : RecyclerView.Adapter<ViewHolder>() {
        val items: List<StoryGroupItem> get() = storylyGroupItems

        fun updateAdGroupItem(groupItem: StoryGroupItem, adGroupItem: StoryGroupItem) {
            storylyGroupItems = storylyGroupItems.map { if (it.id == groupItem.id) adGroupItem else it }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(StorylyPresenter(parent.context, this@StorylyGroupView)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as StorylyPresenter).storylyGroupItem = storylyGroupItems[position]
            if (position == selectedStorylyGroupIndex) (holder.itemView as StorylyPresenter).show()
        }

        override fun getItemCount(): Int = storylyGroupItems.size
    }
}

internal class GroupItemsDiffCallback(
    private val oldList: List<StoryGroupItem>,
    private val newList: List<StoryGroupItem>,
    private val adapter: StorylyGroupView.StorylyGroupAdapter
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}

/**
 * Pages side by side, laid out from the end as the group actions scroll them (the next group on
 * the start side); the viewer moves between them itself.
 */
internal class StorylyLinearLayoutManager(private val view: StorylyGroupView, context: Context) :
    LinearLayoutManager(context, HORIZONTAL, true) {
    override fun canScrollHorizontally(): Boolean = view.isAnimating || super.canScrollHorizontally()
}
