/*
 * Drives the drawer menu's RecyclerView, with each DrawerItem in items shown as one row. A row's
 * view type comes from looking up its class in itemTypeIds. Its holder is built by the item stored
 * for that type in itemsByViewType. Each holder keeps a reference back to the adapter, so a tapped
 * row calls selectItem, which moves the single selection and notifies the listener.
 */
package com.ixdaro.ecommerce.common.drawer.menu

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.ExceptionLogger

/**
 * Adapter for a list of items, each of which is rendered as a separate first-level row in
 * the RecyclerView which contains the menu items. When an item is selected, it is marked as the
 * selected one (only one selected item is allowed per menu).
 */
class DrawerAdapter(
        private var items: List<DrawerItem<*>>,
        private var itemTypeIds: Map<Class<out DrawerItem<*>>, Int>,
        private var itemsByViewType: SparseArray<DrawerItem<*>>,
        private var itemSelectedListener: OnItemSelectedListener?
                   ) : RecyclerView.Adapter<DrawerAdapter.ViewHolder>(), LifecycleObserver {

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    abstract class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private var adapter: DrawerAdapter? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is -1 (NO_POSITION) while the holder is detached or waiting for
            // layout, so selectItem then only clears the selection.
            adapter?.selectItem(adapterPosition)
        }

        fun setAdapter(adapter: DrawerAdapter?) {
            this.adapter = adapter
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder is built by the item registered for this view type, not by the item at this
        // row. Settings read at creation, such as heightDp, therefore come from the registered
        // item.
        return itemsByViewType[viewType].createViewHolder(parent).also { viewHolder ->
            viewHolder.setAdapter(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Item classes missing from itemTypeIds fall back to view type 0.
        return itemTypeIds[items[position].javaClass] ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val item = items[position]
            if (item is HeaderItem) {
                item.bind(holder as HeaderItem.ViewHolder)
            } else if (item is LineItem) {
                item.bind(holder as LineItem.ViewHolder)
            } else if (item is ShareItem) {
                item.bind(holder as ShareItem.ViewHolder)
            } else if (item is SimpleItem) {
                item.bind(holder as SimpleItem.ViewHolder)
            } else if (item is SpaceItem) {
                item.bind(holder as SpaceItem.ViewHolder)
            }
        } catch(e: ClassCastException) {
            ExceptionLogger.logException(e)
        }

    }



    fun selectItem(position: Int) {
        // Search for and uncheck the already marked item
        for ((idx, item) in items.withIndex()) {
            if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(idx)
                break
            }
        }

        // This check runs after the old selection is cleared, so position -1 or items.size removes
        // the selection and selects nothing.
        if (position < 0 || position >= items.size) {
            return
        }

        // Check the new selected item
        val selectedItem = items[position]
        // LineItem and SpaceItem return false here, so tapping them clears the old selection and
        // skips the listener.
        if (!selectedItem.isSelectable()) {
            return
        }

        selectedItem.isSelected = true
        notifyItemChanged(position)

        // Notify the listener
        if (itemSelectedListener != null)
            itemSelectedListener?.onItemSelected(position)
    }

    override fun getItemCount(): Int = items.size
}
