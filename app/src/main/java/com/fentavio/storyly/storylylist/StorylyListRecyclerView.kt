package com.fentavio.storyly.storylylist

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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
    internal var dataChanged = false

    internal val storyAdapter = StorylyListAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = storyAdapter
    }

    /** Rebinds the visible icons to the group they show. */
    internal fun updateItems() {
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? StoryGroupItemView ?: continue
            bindStoryGroup(child.storylyGroupItem, child)
        }
    }

    internal fun bindStoryGroup(storyGroupItem: StoryGroupItem?, view: android.view.View) {
        val itemView = view as? StoryGroupItemView ?: return
        itemView.storylyGroupItem = storyGroupItem
        val textStyling = options.storyGroupTextStyling
        itemView.titleView.text = storyGroupItem?.title
        itemView.titleView.visibility = if (textStyling.isVisible) VISIBLE else GONE
        itemView.titleView.setTextColor(
            if (storyGroupItem?.seen == true) textStyling.textColorSeen else textStyling.textColorNotSeen
        )
        itemView.iconView.alpha = if (storyGroupItem?.seen == true) 0.5f else 1f
        storyGroupItem?.iconUrl?.let { Glide.with(context.applicationContext).load(it).into(itemView.iconView) }
    }

    inner class StorylyListAdapter : RecyclerView.Adapter<ViewHolder>() {
        internal var storylyAdapterData: List<StoryGroupItem> = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                dataChanged = true
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(StoryGroupItemView(parent.context, options)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindStoryGroup(storylyAdapterData[position], holder.itemView)
            holder.itemView.setOnClickListener { onStoryGroupSelected(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = storylyAdapterData.size
    }
}

/** One story group icon of the bar: the group's image above its title. */
@SuppressLint("ViewConstructor")
internal class StoryGroupItemView(context: Context, options: StoryGroupStyling) : LinearLayout(context) {
    internal var storylyGroupItem: StoryGroupItem? = null
    internal val iconView = ImageView(context).apply { setBackgroundColor(options.storyGroupIconBackgroundColor) }
    internal val titleView = TextView(context).apply { maxLines = 2 }

    init {
        orientation = VERTICAL
        val iconStyling = options.storyGroupIconStyling
        addView(iconView, LayoutParams(iconStyling.width.toInt(), iconStyling.height.toInt()))
        addView(titleView, LayoutParams(iconStyling.width.toInt(), LayoutParams.WRAP_CONTENT))
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
            val padding = options.storyGroupListStyling.paddingBetweenItems.toInt()
            setMargins(padding, 0, padding, 0)
        }
    }
}
