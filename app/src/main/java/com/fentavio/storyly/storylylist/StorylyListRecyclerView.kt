/*
 * Shows the story bar as a horizontal RecyclerView of StoryGroupItemView cells, each holding a
 * StoryGroupTextView with an icon above a title. StorylyListAdapter binds groups to cells through
 * bindStoryGroup and sends a tap's adapter position to the owner's callback. DiffListAdapter holds
 * moments items and moves their views into its own cells. All views read the shared
 * StoryGroupStyling, and updateItems rebinds the attached cells after a style change.
 * AdapterDiffCallback matches groups by id and ListDiffCallback matches moments by tag.
 */
package com.fentavio.storyly.storylylist

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupAnimation
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.styling.StoryGroupStyling

/**
 * The story bar: one icon with its title per story group; a tap reports the group's index.
 */
@SuppressLint("ViewConstructor")
internal class StorylyListRecyclerView(
    context: Context,
    internal val options: StoryGroupStyling,
    private val onStoryGroupSelected: (Int) -> Unit
) : RecyclerView(context) {

    internal var lastAnimation: StoryGroupAnimation? = null
    internal var animatedViews: ArrayList<StoryGroupItemView> = arrayListOf()
    /**
     * Set to true by each assignment of the adapter's list.
     */
    internal var dataChanged = false
    /** The groups the bar showed when its moments first changed. */
    internal var storylyAdapterData: List<StoryGroupItem>? = null
    internal var onScrollStarted: ((() -> Unit) -> Unit)? = null

    /**
     * The adapter attached in init, whose list the bar shows.
     */
    internal val storyAdapter = StorylyListAdapter()
    internal val diffAdapter = DiffListAdapter()

    init {
        // Horizontal and not reversed, so group 0 sits at the start.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = storyAdapter
        // Registers a StoryGroupUpdater for this bar among the styling's listeners.
        options.listeners.add(StoryGroupUpdater(this))
    }

    /** Rebinds the visible icons to the group they show. */
    internal fun updateItems() {
        // Covers only the cells attached now; the others take the current styling when they are
        // next bound.
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? StoryGroupItemView ?: continue
            bindStoryGroup(child.storylyGroupItem, child)
        }
    }

    internal fun bindStoryGroup(storyGroupItem: StoryGroupItem?, view: android.view.View) {
        // A view that is not a StoryGroupItemView is left alone; a cell whose group view is not a
        // StoryGroupTextView keeps the item but gets no styling.
        val itemView = view as? StoryGroupItemView ?: return
        itemView.storylyGroupItem = storyGroupItem
        val groupView = itemView.storyGroupView as? StoryGroupTextView ?: return
        // A null item gives not seen, no title, full opacity and no icon load.
        groupView.seen = storyGroupItem?.seen == true
        val textStyling = options.storyGroupTextStyling
        groupView.views.titleView.text = storyGroupItem?.title
        groupView.views.titleView.visibility = if (textStyling.isVisible) VISIBLE else GONE
        groupView.views.titleView.setTextColor(groupView.textColor())
        // Seen groups have a half-transparent icon: 0.5 against 1 for unseen ones.
        groupView.views.iconView.alpha = if (storyGroupItem?.seen == true) 0.5f else 1f
        // Loaded with the application context, so the request is not tied to this view's screen.
        storyGroupItem?.iconUrl?.let { Glide.with(context.applicationContext).load(it).into(groupView.views.iconView) }
    }

    inner class StorylyListAdapter : RecyclerView.Adapter<ViewHolder>() {
        internal var storylyAdapterData: List<StoryGroupItem> = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                dataChanged = true
                // Every assignment redraws the whole bar; shouldRefreshOnly is not consulted here.
                notifyDataSetChanged()
            }

        /** The same groups in the same order: the icons are only rebound. */
        fun shouldRefreshOnly(oldValue: List<StoryGroup>, newValue: List<StoryGroup>): Boolean =
            oldValue.map { it.id } == newValue.map { it.id }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(StoryGroupItemView(parent.context, options)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindStoryGroup(storylyAdapterData[position], holder.itemView)
            // The position is read at tap time, so a moved cell reports where it is now; -1 (no
            // position) is dropped by openStoryGroup's getOrNull.
            holder.itemView.setOnClickListener { onStoryGroupSelected(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = storylyAdapterData.size
    }

    /** The custom moments views (MomentsItem) shown after the groups. */
    inner class DiffListAdapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Assignments go through DataChangeObserver, which is given the bar and this adapter.
         */
        internal var moments: List<Any?> by DataChangeObserver(emptyList(), this@StorylyListRecyclerView, this)

        /** The same items in the same order: the views are only rebound. */
        fun shouldRefreshOnly(oldValue: List<Any?>, newValue: List<Any?>): Boolean = oldValue == newValue

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(FrameLayout(parent.context)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val container = holder.itemView as FrameLayout
            // Holders are reused, so the previous moments view is removed first; an item that is
            // not a MomentsItem leaves the cell empty.
            container.removeAllViews()
            (moments[position] as? MomentsItem)?.momentsView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                // It was detached from its old parent just above, because a view that still has a
                // parent cannot be added.
                container.addView(it)
            }
        }

        override fun getItemCount(): Int = moments.size
    }
}

internal class AdapterDiffCallback(
    private val oldList: List<StoryGroup>,
    private val newList: List<StoryGroup>,
    private val adapter: StorylyListRecyclerView.StorylyListAdapter
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    /**
     * The same id means the same group, even if it has moved.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id
    /**
     * Data class equality compares every field of StoryGroup, so a change in seen or in the
     * stories counts as a content change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}

internal class ListDiffCallback(
    private val oldList: List<Any?>,
    private val newList: List<Any?>,
    private val adapter: StorylyListRecyclerView.DiffListAdapter
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    /**
     * Two items that are not MomentsItem both give null tags and so count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldList[oldItemPosition] as? MomentsItem)?.tag == (newList[newItemPosition] as? MomentsItem)?.tag
    /**
     * Contents match only for the very same instance.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] === newList[newItemPosition]
}

/** One story group of the bar: its group view, the default one or a custom one. */
@SuppressLint("ViewConstructor")
internal class StoryGroupItemView(context: Context, options: StoryGroupStyling) : FrameLayout(context) {
    internal var storylyGroupItem: StoryGroupItem? = null
    internal val storyGroupView: View = StoryGroupTextView(context, options)

    init {
        addView(storyGroupView)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
            // The gap is applied on both sides, so 8 gives 16 between neighbours and 8 at each
            // end.
            val padding = options.storyGroupListStyling.paddingBetweenItems.toInt()
            setMargins(padding, 0, padding, 0)
        }
    }
}

/** The default story group view: the group's image above its title, styled from the bar's options. */
@SuppressLint("ViewConstructor")
internal class StoryGroupTextView(context: Context, private val options: StoryGroupStyling) : LinearLayout(context) {
    inner class Views {
        /**
         * updateStyle reapplies this colour after the styling changes.
         */
        val iconView = ImageView(context).apply { setBackgroundColor(options.storyGroupIconBackgroundColor) }
        val titleView = TextView(context).apply { maxLines = 2 }
    }

    internal val views = Views()
    internal var seen = false
    private var animation: StoryGroupAnimation? = null

    init {
        orientation = VERTICAL
        val iconStyling = options.storyGroupIconStyling
        // The icon and the title share the icon width, truncated to whole pixels, so the title
        // wraps beneath the icon.
        addView(views.iconView, LayoutParams(iconStyling.width.toInt(), iconStyling.height.toInt()))
        addView(views.titleView, LayoutParams(iconStyling.width.toInt(), LayoutParams.WRAP_CONTENT))
    }

    fun getTextStyleSource(): StoryGroupStyling = options

    /**
     * Reads seen, which bindStoryGroup sets before calling this.
     */
    fun textColor(): Int = options.storyGroupTextStyling.let { if (seen) it.textColorSeen else it.textColorNotSeen }

    fun setStorylyIconGroupAnimation(storyGroupAnimation: StoryGroupAnimation) {
        // Only stored; nothing here reads it.
        animation = storyGroupAnimation
    }

    fun updateStyle() = views.iconView.setBackgroundColor(options.storyGroupIconBackgroundColor)

    fun updatePadding() {
        val edge = options.storyGroupListStyling.edgePadding.toInt()
        // Edge padding goes on both the left and the right of this view, not on the bar itself.
        setPadding(edge, 0, edge, 0)
    }

    fun updateFont() {
        views.titleView.typeface = options.storyGroupTextStyling.typeface
    }

    fun updateShadow() {
        // Radius 0 removes any shadow layer from the title.
        views.titleView.setShadowLayer(0f, 0f, 0f, 0)
    }

    fun updateMargin() {
        val iconStyling = options.storyGroupIconStyling
        // New layout params are needed for a changed icon size to be measured again.
        views.iconView.layoutParams = LayoutParams(iconStyling.width.toInt(), iconStyling.height.toInt())
    }
}
