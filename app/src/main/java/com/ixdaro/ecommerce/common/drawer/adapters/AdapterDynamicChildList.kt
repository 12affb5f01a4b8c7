/*
 * Renders one level of a nested drawer menu in a RecyclerView and builds deeper levels
 * recursively. Items without children are plain text rows, while items with children get a row
 * that owns a nested RecyclerView backed by another AdapterDynamicChildList. Each child adapter
 * keeps a link to the adapter that created it and inherits its pending selected URL, so a URL can
 * be matched on the way down and a selection pushed back up. Selection and expansion live as
 * isSelected and isExpanded flags on the shared BottomNavMenuDetail objects. Click handlers change
 * those flags, notifyItemRangeChanged rebinds the rows, and bind reads the flags back into fonts,
 * arrows, colours and visibility.
 */
package com.ixdaro.ecommerce.common.drawer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.drawer.RootItemSelectedListener
import com.ixdaro.ecommerce.common.utility.dpToPx
import com.ixdaro.ecommerce.common.utility.pxToDp
import com.ixdaro.ecommerce.common.utility.runWhenLaidOut
import com.ixdaro.ecommerce.databinding.ItemTextBinding
import com.ixdaro.ecommerce.databinding.ItemTextWithImageBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.orhanobut.logger.Logger

/**
 * parentItem is the menu entry whose children make up dynamicList, and it is null when the caller
 * passes none; the upward walk only recurses past the parent adapter when it is set.
 */
class AdapterDynamicChildList(private val parentItem: BottomNavMenuDetail?, val dynamicList: List<BottomNavMenuDetail>, private val rootItemSelectedListener: RootItemSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Captured in onAttachedToRecyclerView; both holders' bind calls depend on it, so the adapter
     * must be attached before any row is bound.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Adapter of the enclosing list, set by the parent's setAdapter callback or by
     * setParentAdapter; while it is null, a leaf selection updates only this level.
     */
    private var parentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * URL to auto-select, handed down by the parent adapter; it is copied into each holder when
     * that holder is created.
     */
    private var selectedUrl: String = ""
    /*
        This holder is used when the item does not have a sub item.
     */
    class Holder(
        private val binding: ItemTextBinding,
        private var selectedUrl: String,
        private val refreshAdapter: (item: BottomNavMenuDetail, isClicked: Boolean, refreshAdapter: Boolean) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Copies padding from the first tv_item view found under the given ancestor and adds 5dp
         * to the start. Each nesting level therefore indents 5dp deeper; for example, a parent
         * start padding of 20dp gives 25dp here.
         */
        private fun adjustPadding(parent: ViewGroup) {
            val textView = parent.findViewById<TextView>(R.id.tv_item)
            binding.tvItem.setPadding(
                textView.paddingStart.pxToDp().plus(5).dpToPx(),
                textView.paddingTop.pxToDp().dpToPx(),
                textView.paddingRight.pxToDp().dpToPx(),
                textView.paddingBottom.pxToDp().dpToPx(),
            )
        }

        /**
         * Renders a leaf row from its flags. It also performs the one-time automatic selection
         * when the URL passed down at creation equals this item's url.
         */
        fun bind(item: BottomNavMenuDetail, recyclerView: RecyclerView?) {
            binding.tvItem.text = item.label!!
            binding.lineGreen.setVisibility(View.GONE)
            if(item.isSelected) {
                binding.tvItem.typeface = ResourcesCompat.getFont(
                    binding.tvItem.context,
                    R.font.proxima_nova_semibold
                )
            } else {
                binding.tvItem.typeface = ResourcesCompat.getFont(
                    binding.tvItem.context,
                    R.font.proxima_nova_regular
                )
            }
            // Starts padding from the view that holds this adapter's RecyclerView, which is the
            // row of the enclosing level.
            adjustPadding(recyclerView!!.parent as ViewGroup)
            if(selectedUrl.isNotEmpty() && selectedUrl.equals(item.url)) {
                // Clearing the holder's own copy makes the automatic selection fire at most once
                // per holder, even though the refresh it triggers rebinds this row.
                selectedUrl = ""
                Logger.d("check_drawer => Url matched with child")
                // The refresh calls notifyItemRangeChanged, which RecyclerView rejects while
                // computing a layout, so it goes through runWhenLaidOut instead of running inside
                // bind.
                recyclerView.runWhenLaidOut {
                    Logger.d("check_drawer => Running When Computed")
                    // isClicked=false skips the upward propagation, and refreshAdapter=false skips
                    // the listener, so only local selection state changes.
                    refreshAdapter(item, false, false)
                }
            }
            // A real tap selects the item, propagates up through the parent adapters and notifies
            // the listener.
            binding.llTextItem.setOnClickListener {
                refreshAdapter(item, true, true)
            }
        }
    }

    /**
     * Row for an item that has children. On every bind it rebuilds a nested RecyclerView for those
     * children and switches between expanded and collapsed looks.
     */
    class HolderWithSubList(
        private val selectedUrl: String,
        private val binding: ItemTextWithImageBinding,
        private val listener: RootItemSelectedListener,
        private val refreshAdapter: () -> Unit,
        private val setAdapter: (AdapterDynamicChildList) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds a fresh nested list each bind. Index 1 of llRvItem is treated as the slot for
         * that list, so a previous one is removed first and the row never holds two.
         */
        private fun createChildRecycler(binding: ItemTextWithImageBinding, item: BottomNavMenuDetail): RecyclerView {
            val rvParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            // Find the parent LinearLayout (e.g., a container view)
            val parentLayout = binding.llRvItem

            // Check if the RecyclerView already exists and remove it to avoid duplication
            val existingRecyclerView = (parentLayout as ViewGroup).getChildCount()
            if (existingRecyclerView > 1) {
                parentLayout.removeViewAt(1)  // Remove the existing RecyclerView (assuming index 1)
            }
            // Configure the RecyclerView and its adapter
            val recyclerView = RecyclerView(binding.root.context)
            recyclerView.layoutParams = rvParams
            // Set up the LinearLayoutManager and Adapter for the RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            // The child adapter gets this item as its parentItem, which lets the upward walk reach
            // this level later; item.child must be non-null here.
            val adapter = AdapterDynamicChildList(
                parentItem = item,
                dynamicList = item.child!!,
                rootItemSelectedListener = listener
            )
            recyclerView.adapter = adapter

            // Called before the list is attached to the layout, so the child adapter already has
            // its parent link and inherited URL when its holders are created.
            setAdapter(adapter)  // Let the owning adapter link itself to the child adapter

            parentLayout.addView(recyclerView)
            return recyclerView
        }

        /**
         * Collapsing clears isExpanded and isSelected on every child model before hiding the list.
         * When the row is expanded again, no grandchild reappears open or selected.
         */
        private fun collapse(recyclerView: RecyclerView) {
            resetChildStates(recyclerView)
            recyclerView.visibility = View.GONE
            binding.ivArrow.setImageResource(R.drawable.ic_nav_down)
            binding.linePink.visibility = View.GONE
            binding.tvItem.typeface = ResourcesCompat.getFont(
                binding.tvItem.context,
                R.font.proxima_nova_regular
            )
        }

        /**
         * Shows the nested list with the up arrow, a 4dp accent line, a dark red background and a
         * semibold label.
         */
        private fun expand(recyclerView: RecyclerView) {
            binding.llInnerContainer.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.dark_red)
            )
            binding.ivArrow.setImageResource(R.drawable.ic_nav_up)
            recyclerView.visibility = View.VISIBLE
            val params = LinearLayout.LayoutParams(4.dpToPx(), LinearLayout.LayoutParams.MATCH_PARENT)
            binding.linePink.layoutParams = params
            binding.linePink.visibility = View.VISIBLE
            binding.tvItem.typeface = ResourcesCompat.getFont(
                binding.tvItem.context,
                R.font.proxima_nova_semibold
            )
        }

        // Collapses all expanded children within this recycler (without affecting its own parent)
        private fun resetChildStates(recyclerView: RecyclerView) {
            // A nested list whose adapter is another type is reported to ExceptionLogger and its
            // child states are left unchanged.
            try {
                val adapter = recyclerView.adapter as AdapterDynamicChildList
                val items = adapter.dynamicList
                for (child in items) {
                    if (child.isExpanded) {
                        child.isExpanded = false
                    }
                    child.isSelected = false
                }
            } catch (e: ClassCastException) {
                ExceptionLogger.logException(e)
            }
        }

        // Check if at least one item is expanded or not
        private fun allCollapsed(itemList: List<BottomNavMenuDetail>): Boolean {
            for (item in itemList) {
                if (item.isExpanded) return false
            }
            return true
        }

        // Collapses all & expand only the selected one
        private fun expandOnlyAt(parent: BottomNavMenuDetail, index: Int, items: List<BottomNavMenuDetail>) {
            for (i in items.indices) {
                if(i == index) {
                    parent.isExpanded = true
                } else {
                    items[i].isExpanded = false
                }
            }
        }

        /**
         * True when the pending URL is this item's own url or appears among the URLs of its
         * descendants. Any ancestor of the selected entry therefore opens during bind.
         */
        private fun matchesSelectedUrl(item: BottomNavMenuDetail): Boolean {
            Logger.d("check_drawer_child => ${item.label} Flatted URLs : ${item.flattedChildUrls}")
            return selectedUrl == item.url ||
                    !item.flattedChildUrls.isNullOrEmpty() &&
                    item.flattedChildUrls!!.contains(selectedUrl)
        }

        private fun adjustPadding(parent: ViewGroup) {
            val textView = parent.findViewById<TextView>(R.id.tv_item)
            binding.tvItem.setPadding(
                textView.paddingStart.pxToDp().plus(5).dpToPx(),
                textView.paddingTop.pxToDp().dpToPx(),
                textView.paddingRight.pxToDp().dpToPx(),
                textView.paddingBottom.pxToDp().dpToPx(),
            )
        }

        /**
         * listItems is the full sibling list, used both to decide the shared background and to
         * collapse siblings on tap.
         */
        fun bind(
            item: BottomNavMenuDetail,
            listItems: List<BottomNavMenuDetail>,
            recyclerView: RecyclerView?
        ) {
            binding.tvItem.text = item.label!!

            // Setup child recycler (creates and assigns adapter)
            val rvItemChild: RecyclerView = createChildRecycler(binding, item)

            binding.ivArrow.layoutParams.width =
                binding.root.context.resources.getDimensionPixelSize(R.dimen._4sdp)
            binding.ivArrow.layoutParams.height =
                binding.root.context.resources.getDimensionPixelSize(R.dimen._7sdp)
            binding.ivArrow.requestLayout()

            // Goes two levels above this adapter's RecyclerView, to the view holding the enclosing
            // row's tv_item and line_pink.
            val parent = recyclerView?.parent?.parent as ViewGroup
            val linePink = parent.findViewById<View>(R.id.line_pink)
            adjustPadding(parent)
            // When no sibling is open, the enclosing row shows the dark red highlight and its
            // accent line. As soon as any sibling expands, both switch to white with the line
            // hidden.
            if (allCollapsed(listItems)) {
                binding.llInnerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.dark_red
                    )
                )
                parent.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.dark_red
                    )
                )
                val params =
                    LinearLayout.LayoutParams(4.dpToPx(), LinearLayout.LayoutParams.MATCH_PARENT)
                linePink!!.layoutParams = params
                linePink.visibility = View.VISIBLE
            } else {
                binding.llInnerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                parent.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                linePink!!.visibility = View.GONE
            }
            // Sync UI with data on re-bind
            if (item.isExpanded) expand(rvItemChild) else collapse(rvItemChild)
            if (matchesSelectedUrl(item)) {
                Logger.d("check_drawer_child => Item Already Selected")
                // A matching URL forces the row open visually, but isExpanded is not set, so a
                // later rebind without the URL collapses it.
                expand(rvItemChild)
            } else {
                Logger.d("check_drawer_child => Item Not Selected")
            }

            binding.llTextItem.setOnClickListener {
                // The nested list's visibility, not the model flag, decides the direction. A row
                // opened only by URL match therefore closes on tap.
                val willBeExpanded = rvItemChild.visibility == View.GONE
                if (willBeExpanded) {
                    item.isExpanded = true
                    expandOnlyAt(item, layoutPosition, listItems)
                } else {
                    item.isExpanded = false
                }
                // Rebinds every row so that siblings collapsed by expandOnlyAt redraw closed.
                refreshAdapter()
            }
        }
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemViewType(position: Int): Int {
        // Leaves share type -1, so their holders are recycled. Each parent row gets its position
        // as a unique type, so its holder is never reused for another position; for example,
        // [leaf, group, leaf, group] gives -1, 1, -1, 3.
        return if(dynamicList[position].child.isNullOrEmpty()) -1 else position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /*
            Returned ViewHolder is dependent upon the value of viewType
        */
        return if(viewType == -1) {
            // The callback runs on a leaf's tap or URL match. It first clears the adapter's
            // pending URL, so rows created afterwards no longer auto-select.
            Holder(
                binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                selectedUrl = selectedUrl
            ) { item, isClicked, refreshAdapter ->
                // This Url is received from parent for locally checking if url should be selected when this item is drawn.
                // This will be empty which means user is clicked.
                selectedUrl = ""
                if(selectedUrl.isEmpty()) {
                    Logger.d("check_drawer => In Child Adapter")
                    // Marks only this item selected and collapses and deselects its siblings; the
                    // range notification then redraws the fonts.
                    selectOnlyAt(item, dynamicList.indexOf(item), dynamicList)
                    notifyItemRangeChanged(0, dynamicList.size)
                    if(isClicked) {
                        if(parentAdapter != null) {
                            upRefreshExpansionItem(item, parentAdapter!!)
                        }
                    }
                    if(refreshAdapter) {
                        rootItemSelectedListener.onRootItemSelected(item)
                    }
                } else {
                    Logger.d("check_drawer => Selected Url is not empty : $selectedUrl")
                }
            }
        } else {
            // The holder receives the URL as it stands now, while setAdapter reads the current
            // field each time it links a new child adapter.
            HolderWithSubList(
                selectedUrl = selectedUrl,
                binding = ItemTextWithImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = rootItemSelectedListener,
                refreshAdapter = { notifyItemRangeChanged(0, dynamicList.size) },
                setAdapter = { adapter ->
                    adapter.parentAdapter = this@AdapterDynamicChildList
                    if (selectedUrl.isNotEmpty()) {
                        adapter.selectedUrl = selectedUrl
                    }
                }
            )
        }
    }

    // Selects only the given item and clears selection and expansion of the others
    private fun selectOnlyAt(selected: BottomNavMenuDetail, index: Int, items: List<BottomNavMenuDetail>) {
        for (i in items.indices) {
            if (i == index) {
                selected.isSelected = true
            } else {
                items[i].isSelected = false
                items[i].isExpanded = false
            }
        }
    }

    /**
     * Pushes a selection one level up. At the root list it marks expanded only the items whose
     * child list contains menu (by the model's equality) and records menu as the selected item. At
     * an intermediate list it collapses items that do not contain menu, records the selection at
     * the root through selectItem, and then recurses one level higher with this adapter's
     * parentItem.
     */
    private fun upRefreshExpansionItem(menu: BottomNavMenuDetail, parentAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        Logger.d("check_drawer => Inside Parent Adapter")
        var selectedParent = ArrayList<BottomNavMenuDetail>()
        if (parentAdapter is AdapterParentList) {
            Logger.d("check_drawer => Adapter is Parent")
            val adapter = parentAdapter
            val listItems = adapter.dynamicList
            Logger.d("check_drawer => ${listItems.size}")
            for(item in listItems) {
                item.isSelected = false
                Logger.d("check_drawer => Checking Child : ${item.label} || ${menu.label}")
                if(item.child?.contains(menu) == true) {
                    Logger.d("check_drawer => It Contains Child : ${item.label} || ${item.child?.map { it.label }} || ${menu.label}")
                    item.isExpanded = true
                } else {
                    item.isExpanded = false
                }
            }
            // Clearing the root's URL stops the rebind from re-opening rows through a stale URL
            // match.
            adapter.updateSelectedUrl("")
            adapter.selectedItem = menu
            parentAdapter.notifyItemRangeChanged(0, listItems.size)
        } else if (parentAdapter is AdapterDynamicChildList) {
            val adapter = parentAdapter
            val listItems = adapter.dynamicList
            Logger.d("check_drawer => Adapter is Child")
            Logger.d("check_drawer => ${listItems.size}")
            for(item in listItems) {
                item.isSelected = false
                if(item.child?.contains(menu) != true) {
                    item.isExpanded = false
                }
            }
            adapter.setSelectedUrl("")
            adapter.selectItem(menu)
            parentAdapter.notifyItemRangeChanged(0, listItems.size)
            if(adapter.parentAdapter != null && parentItem != null) {
                // The cast to an out-projected adapter type lets the same method accept both
                // adapter classes.
                upRefreshExpansionItem(parentItem, adapter.parentAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>)
            }
        }
    }

    fun setParentAdapter(parentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        this.parentAdapter = parentAdapter
    }

    /**
     * Forwards up the parent chain until an AdapterParentList is reached and stores menu there.
     * With no parent adapter, or a parent of another type, nothing is recorded.
     */
    fun selectItem(menu: BottomNavMenuDetail) {
        if (parentAdapter is AdapterDynamicChildList) {
            (parentAdapter as AdapterDynamicChildList).selectItem(menu)
        } else if (parentAdapter is AdapterParentList) {
            val adapter = parentAdapter as AdapterParentList
            adapter.selectedItem = menu
        }
    }

    fun setSelectedUrl(url: String) {
        selectedUrl = url
    }

    /**
     * Each holder type gets its own bind signature; the parent-row holder also needs the sibling
     * list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is Holder) {
            holder.bind(dynamicList[position], recyclerView)
        } else if (holder is HolderWithSubList) {
            holder.bind(dynamicList[position], dynamicList, recyclerView)
        }
    }

    override fun getItemCount(): Int {
        return dynamicList.size
    }

}
