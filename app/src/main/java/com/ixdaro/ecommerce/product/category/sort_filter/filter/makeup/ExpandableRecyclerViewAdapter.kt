/*
 * Maps RecyclerView positions onto a list of groups by flattening it into rows: a parent row per
 * group, followed by its items while the group is expanded. That flattening is recomputed on every
 * count, view-type and bind call. Subclasses supply the holders, the binding and the click
 * callbacks. This class sets the click listeners, toggles a group when its parent row is tapped,
 * and looks up the parent holder when an item row is tapped. Every change to the groups or their
 * expansion calls notifyDataSetChanged, since one toggle shifts the position of every later row.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.makeup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of groups, each shown as a parent row followed, while the group is expanded, by a row for
 * each of its items. Positions given to the parent callbacks are group indexes.
 */
abstract class ExpandableRecyclerViewAdapter<ExpandedType : Any, ExpandableType : ExpandableRecyclerViewAdapter.ExpandableGroup<ExpandedType>,
        PVH : ExpandableRecyclerViewAdapter.ExpandableViewHolder, CVH : ExpandableRecyclerViewAdapter.ExpandedViewHolder>(
    private val groups: MutableList<ExpandableType>,
    private val expandingDirection: ExpandingDirection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ExpandingDirection { HORIZONTAL, VERTICAL }

    abstract class ExpandableGroup<E> {
        var isExpanded: Boolean = false
        abstract fun getItems(): List<E>
    }

    abstract class ExpandableViewHolder(view: View) : RecyclerView.ViewHolder(view)

    abstract class ExpandedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    abstract fun onCreateParentViewHolder(parent: ViewGroup, parentViewType: Int): PVH
    abstract fun onCreateChildViewHolder(child: ViewGroup, childViewType: Int): CVH
    abstract fun onBindParentViewHolder(parentViewHolder: PVH, expandableType: ExpandableType, position: Int)
    abstract fun onBindChildViewHolder(childViewHolder: CVH, expandedType: ExpandedType, expandableType: ExpandableType, position: Int)
    abstract fun onExpandableItemClicked(expandableViewHolder: PVH, expandableType: ExpandableType)
    abstract fun onExpandedItemClicked(expandableViewHolder: PVH, expandedViewHolder: CVH, expandedType: ExpandedType, expandableType: ExpandableType)

    /** (group index, item index) of every row; item index -1 is the group's own row. */
    private fun rows(): List<Pair<Int, Int>> = groups.flatMapIndexed { g, group ->
        listOf(g to -1) + if (group.isExpanded) group.getItems().indices.map { g to it } else emptyList()
    }

    /**
     * Group 0 expanded with two items and group 1 collapsed give the rows (0,-1), (0,0), (0,1),
     * (1,-1). getItemCount is then 4 and parentRow(1) is 3; a group index with no row gives -1.
     */
    private fun parentRow(groupIndex: Int): Int = rows().indexOf(groupIndex to -1)

    /**
     * The group's expansion is set from expand before it is appended, overriding whatever state it
     * carried.
     */
    fun addGroup(group: ExpandableType, expand: Boolean) {
        group.isExpanded = expand
        groups.add(group)
        notifyDataSetChanged()
    }

    fun updateGroup(group: ExpandableType, expand: Boolean, index: Int) {
        // An out-of-range index is ignored silently, here as in expanding and collapsing.
        if (index !in groups.indices) return
        group.isExpanded = expand
        groups[index] = group
        notifyDataSetChanged()
    }

    fun expandGroup(index: Int) = setExpanded(index, true)

    fun collapseGroup(index: Int) = setExpanded(index, false)

    private fun setExpanded(index: Int, expanded: Boolean) {
        if (index !in groups.indices) return
        groups[index].isExpanded = expanded
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows().size

    /**
     * Parent rows have view type 0 and item rows type 1; these are the types handed to the create
     * methods.
     */
    override fun getItemViewType(position: Int): Int = if (rows()[position].second < 0) PARENT else CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PARENT) onCreateParentViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    /**
     * The casts rely on the subclass returning a PVH for the parent type and a CVH for the child
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (g, i) = rows()[position]
        val group = groups[g]
        if (i < 0) {
            val parentHolder = holder as PVH
            onBindParentViewHolder(parentHolder, group, g)
            holder.itemView.setOnClickListener {
                // The index is looked up when the tap happens rather than taken from g, since rows
                // may have shifted since binding. A group no longer in the list is not toggled,
                // though the callback still runs. The toggle happens first, so
                // onExpandableItemClicked sees the new isExpanded.
                val index = groups.indexOf(group)
                if (index >= 0) setExpanded(index, !group.isExpanded)
                onExpandableItemClicked(parentHolder, group)
            }
        } else {
            val item = group.getItems()[i]
            // The position passed is the item's index inside its group, not its adapter position.
            onBindChildViewHolder(holder as CVH, item, group, i)
            holder.itemView.setOnClickListener {
                val recycler = holder.itemView.parent as? RecyclerView ?: return@setOnClickListener
                // The parent holder is found through the RecyclerView. When the parent row is not
                // laid out, for instance because it is scrolled off screen, no holder is found and
                // the tap is dropped.
                val parentHolder = recycler.findViewHolderForAdapterPosition(parentRow(groups.indexOf(group))) as? PVH
                    ?: return@setOnClickListener
                onExpandedItemClicked(parentHolder, holder, item, group)
            }
        }
    }

    private companion object {
        const val PARENT = 0
        const val CHILD = 1
    }
}
