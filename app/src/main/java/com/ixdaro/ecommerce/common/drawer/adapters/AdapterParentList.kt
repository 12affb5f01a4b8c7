/*
 * Drives the drawer's top-level menu list, where each BottomNavMenuDetail becomes either a plain
 * row (Holder) or an expandable row (HolderWithSubList) that builds its own nested child list.
 * Selection and expansion live as flags on the shared items; the adapter rewrites them and
 * rebinds, and the holders read them in bind. selectedUrl carries a pending selection into
 * expandable holders and their child adapters at creation time, and it is cleared once a top-level
 * item matches. Row clicks come back through selectByLabel or a position refresh, and top-level
 * matches are reported to RootItemSelectedListener.
 */
package com.ixdaro.ecommerce.common.drawer.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.drawer.RootItemSelectedListener
import com.ixdaro.ecommerce.common.utility.dpToPx
import com.ixdaro.ecommerce.databinding.ItemTextBinding
import com.ixdaro.ecommerce.databinding.ItemTextWithImageBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.orhanobut.logger.Logger

class AdapterParentList(
    val dynamicList: ArrayList<BottomNavMenuDetail>,
    private val rootItemSelectedListener: RootItemSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only cleared in selectByUrl; while it is non-null, an unmatched selectByUrl leaves the
     * current flags as they are.
     */
    var selectedItem: BottomNavMenuDetail? = null
    private var selectedUrl = ""

    /**
     * Marks the item at position selected and clears both flags on every other item. Example: with
     * three items and position 1, items 0 and 2 lose selection and expansion, while item 1 gains
     * selection and keeps its expansion. Passing position -1 clears every item.
     */
    private fun updateExpandedState(
        expandedItem: BottomNavMenuDetail?,
        position: Int,
        parents: List<BottomNavMenuDetail>
    ) {
        for (i in parents.indices) {
            if (i == position) {
                // Uses expandedItem, not parents[i], so a null expandedItem leaves that slot
                // unchanged.
                expandedItem?.isSelected = true
            } else {
                parents[i].isSelected = false
                parents[i].isExpanded = false
            }
        }
    }

    fun selectByUrl(url: String) {
        this.selectedUrl = url

        val items = arrayListOf<BottomNavMenuDetail>()

        dynamicList.forEach {
            // A match on either label or url counts; only the first match is used.
            if (url == it.label || url == it.url) {
                items.add(it)
            }
        }

        if (items.isNotEmpty()) {
            val menuItem = items[0]
            Logger.d("check_drawer => Parent Menu : URL Matched")
            // The pending URL is resolved at the top level, so it is cleared and expandable
            // holders created later do not pick it up.
            this.selectedUrl = ""
            selectedItem = null
            updateExpandedState(menuItem, dynamicList.indexOf(menuItem), dynamicList)
            notifyItemRangeChanged(0, dynamicList.size)
        } else if (selectedItem == null) {
            updateExpandedState(null, -1, dynamicList)
            notifyItemRangeChanged(0, dynamicList.size)
        }
    }

    /**
     * Unlike selectByUrl, this changes no flags: a match is only reported to the listener, and an
     * unmatched label stays pending in selectedUrl.
     */
    fun selectByLabel(label: String) {
        Logger.d("check_drawer => In Parent Adapter")
        Logger.d("check_drawer => Selected Url : $label")
        this.selectedUrl = label

        val items = arrayListOf<BottomNavMenuDetail>()

        dynamicList.forEach {
            if (label == it.label || label == it.url) {
                items.add(it)
            }
        }

        if (items.isNotEmpty()) {
            val menuItem = items[0]
            Logger.d("check_drawer => Parent Menu : URL Matched")
            this.selectedUrl = ""
            rootItemSelectedListener.onRootItemSelected(menuItem)
        }
    }

    fun setMenuItems(menuItems: List<BottomNavMenuDetail>) {
        dynamicList.clear()
        dynamicList.addAll(menuItems)
        // Notifies a change over the new list's size only; it does not signal inserts or removals.
        notifyItemRangeChanged(0, menuItems.size)
    }

    fun updateSelectedUrl(url: String) {
        selectedUrl = url
    }

    override fun getItemCount() = dynamicList.size

    // Items without children share view type -1; items with children get their own type per position
    override fun getItemViewType(position: Int): Int {
        // Because each parent with children gets its own type, its holder is not shared with
        // another position in the same list. Example: [no children, children, children] gives the
        // types -1, 1 and 2.
        return if(!dynamicList[position].child.isNullOrEmpty()) {
            position
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            holder.bind(dynamicList[position])
        } else if (holder is HolderWithSubList) {
            holder.bind(dynamicList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type -1 rows route their clicks into selectByLabel; every other type gets an expandable
        // holder that captures selectedUrl as it is at this moment.
        return if (viewType == -1) {
            val binding =
                ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            Holder(binding) {
                selectByLabel(it)
            }
        } else {
            val binding = ItemTextWithImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HolderWithSubList(selectedUrl, binding, rootItemSelectedListener, {
                notifyItemChanged(it)
            }) {
                // Runs each time the holder builds a child adapter, linking it back to this
                // adapter and passing any pending URL down.
                it.setParentAdapter(this@AdapterParentList)
                Logger.d("check_drawer => Setting Child Adapter : $selectedUrl")
                if (selectedUrl.isNotEmpty()) {
                    it.setSelectedUrl(selectedUrl)
                }
            }
        }
    }

    class Holder(
        private val binding: ItemTextBinding,
        private val refreshAdapter: (url: String) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(child: BottomNavMenuDetail) {
            binding.apply {
                // The background reflects the isSelected flag that updateExpandedState maintains.
                if (child.isSelected) {
                    rootLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorSecondary
                        )
                    )
                } else {
                    rootLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.white
                        )
                    )
                }
                tvItem.text = child.label!!
                ivArrow.visibility = View.GONE
                tvItem.setPadding(20.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())

                llTextItem.setOnClickListener {
                    // A null url is sent as an empty string.
                    refreshAdapter(child.url ?: "")
                }
            }
        }
    }

    /**
     * ViewHolder class that's responsible for showing menu items having a sublist
     */
    @SuppressLint("ResourceType")
    class HolderWithSubList(
        private val selectedUrl: String,
        private val binding: ItemTextWithImageBinding,
        private val listener: RootItemSelectedListener,
        private val refreshAdapter: (adapterPosition: Int) -> Unit,
        private val setAdapter: (adapter: AdapterDynamicChildList) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * True when selectedUrl equals the item's url or appears in its flattedChildUrls; the
         * value compared is the one fixed when the holder was created.
         */
        private fun isItemSelected(child: BottomNavMenuDetail): Boolean {
            Logger.d("check_drawer => ${child.label} Flatted URLs : ${child.flattedChildUrls}")
            return !(selectedUrl != child.url &&
                    (child.flattedChildUrls.isNullOrEmpty() || !child.flattedChildUrls!!.contains(
                        selectedUrl
                    )))
        }

        private fun expand(root: RecyclerView) {
            binding.apply {
                llTextItem.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.colorSecondary
                    )
                )
                ivArrow.setImageResource(R.drawable.ic_nav_up)
                root.visibility = View.VISIBLE
                linePink.visibility = View.VISIBLE
                tvItem.typeface =
                    ResourcesCompat.getFont(binding.tvItem.context, R.font.proxima_nova_semibold)
            }
        }

        private fun collapse(root: RecyclerView) {
            binding.apply {
                llTextItem.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
                ivArrow.setImageResource(R.drawable.ic_nav_down)
                // Child flags are reset before hiding, so a later expand starts with no child
                // selected.
                clearChildSelection(root)
                root.visibility = View.GONE
                linePink.visibility = View.GONE
                tvItem.typeface =
                    ResourcesCompat.getFont(binding.tvItem.context, R.font.proxima_nova_regular)
            }
        }

        private fun clearChildSelection(root: RecyclerView) {
            try {
                // A failed cast is logged, and the child flags are left as they were.
                val adapter = root.adapter as AdapterDynamicChildList
                for (menuDetail in adapter.dynamicList) {
                    if (menuDetail.isExpanded) {
                        menuDetail.isExpanded = false
                    }
                    menuDetail.isSelected = false
                }
            } catch (e: ClassCastException) {
                ExceptionLogger.logException(e)
            }
        }

        private fun createChildRecyclerView(
            binding: ItemTextWithImageBinding,
            menuDetail: BottomNavMenuDetail
        ): RecyclerView {
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // bind runs again on every rebind, and index 1 holds the previous child list, so
            // removing it keeps only one nested RecyclerView.
            if (binding.llRvItem.childCount > 1) {
                binding.llRvItem.removeViewAt(1)
            }
            val rvChildMenu = RecyclerView(binding.root.context)
            rvChildMenu.layoutParams = params
            rvChildMenu.layoutManager = LinearLayoutManager(binding.root.context)
            // menuDetail.child must be non-null here; the adapter creates this holder only for
            // items whose child list is non-empty.
            val adapterDynamic =
                AdapterDynamicChildList(menuDetail, menuDetail.child!!, listener)
            rvChildMenu.adapter = adapterDynamic
            setAdapter(adapterDynamic)
            binding.llRvItem.addView(rvChildMenu)
            binding.tvItem.setPadding(20.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
            return rvChildMenu
        }

        /**
         * Function to bind [BottomNavMenuDetail] for this viewHolder
         */
        fun bind(child: BottomNavMenuDetail) {

            binding.tvItem.text = child.label!!
            Logger.d("check_drawer => Parent : Creating RecyclerView")
            val root = createChildRecyclerView(binding, child)
            if (child.isExpanded) {
                Logger.d("check_drawer => Menu Expanded")
                expand(root)
            } else {
                Logger.d("check_drawer => Menu Collapsed")
                collapse(root)
            }
            // Runs after the expansion check, so a selected item shows expanded even when
            // isExpanded is false, and a click that collapses it still ends expanded after the
            // rebind.
            if (isItemSelected(child)) {
                Logger.d("check_drawer => Item Already Selected")
                expand(root)
            } else {
                Logger.d("check_drawer => Item not selected")
            }

            binding.llInnerContainer.setOnClickListener {
                // Acts as a toggle: a hidden child list means the tap expands and a visible one
                // means it collapses, and the rebind triggered next applies the new flag.
                child.isExpanded = root.visibility == View.GONE
                refreshAdapter(this.layoutPosition)
            }
        }
    }
}
