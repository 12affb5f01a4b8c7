/*
 * Binds a two-level filter list in which each FilterCategoryResponse row expands vertically to
 * show its FilterTagResponse rows, built on ExpandableRecyclerViewAdapter. Parent rows pass a
 * toggled copy of the category to the OnChildItemSelected listener and leave the original
 * unchanged. Child taps flip the tag's isSelected directly and then notify the listener. Both bind
 * paths and the child-click path post the current size of ProductCategoryTabsFragment.filterCache
 * on RxBus, so subscribers receive that count whenever rows are bound or toggled. Typeface and the
 * sort icons show whether a row is selected.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.makeup

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.databinding.ItemMakeUpFilterChildBinding
import com.ixdaro.ecommerce.databinding.ItemMakeUpFilterParentBinding
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.bus.RxBus
import com.ixdaro.ecommerce.product.category.sort_filter.filter.bus.RxCountEvent
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse

class MakeUpAdapter(parents:ArrayList<FilterCategoryResponse>,
                    private val childItemSelectedListener:OnChildItemSelected):
    ExpandableRecyclerViewAdapter<FilterTagResponse, FilterCategoryResponse, MakeUpAdapter.PViewHolder,MakeUpAdapter.CViewHolder>(
                                  parents,ExpandableRecyclerViewAdapter.ExpandingDirection.VERTICAL){


    class PViewHolder (val binding: ItemMakeUpFilterParentBinding): ExpandableRecyclerViewAdapter.ExpandableViewHolder(binding.root)

    class CViewHolder(val binding: ItemMakeUpFilterChildBinding): ExpandableRecyclerViewAdapter.ExpandedViewHolder(binding.root)

    /**
     * The host gets parent toggles as a new object plus the adapter position, and child toggles as
     * the already mutated tag together with its owning category.
     */
    interface OnChildItemSelected {
        fun onParentSelectionChanged(parent: FilterCategoryResponse, position: Int)

        fun onChildSelectionChanged(parent: FilterCategoryResponse, child: FilterTagResponse)
    }
    override fun onBindChildViewHolder(childViewHolder: CViewHolder,
                                       expandedType: FilterTagResponse,
                                       expandableType: FilterCategoryResponse,
                                       position: Int) {


        val childBinding = childViewHolder.binding

        childBinding.apply {

        tvChild.text = expandedType.name

            // productCount may be null; null, zero or negative counts leave tvCount empty, so 0
            // shows nothing while 3 shows "3".
            expandedType.productCount.let {
                if(it!=null&&it>0){
                    tvCount.text = "$it"
                }else{
                    tvCount.text =""
                }
            }


            // Both branches set the typeface and the icon because a recycled holder keeps whatever
            // the previous row displayed.
            if (expandedType.isSelected) {
                tvChild.typeface = getSelectedTypeface()
                imgSelectChild.setImageResource(R.drawable.ic_sort_selected)
                // The posted count is the size of ProductCategoryTabsFragment.filterCache, or
                // 0 when it is null, so repeated binds post the same number rather than adding to
                // it.
                RxBus.post(RxCountEvent.eventAddCount(ProductCategoryTabsFragment.filterCache?.size() ?: 0))

            } else {
                tvChild.typeface = getUnselectedTypeface()
                imgSelectChild.setImageResource(R.drawable.ic_sort_unselected)
            }
        }
    }

    override fun onBindParentViewHolder(parentViewHolder: PViewHolder,
                                        expandableType: FilterCategoryResponse,
                                        position: Int) {

        val parentBinding = parentViewHolder.binding

        parentBinding.apply {

        // The toggle listener is attached only when the category has at least one tag.
        if (!expandableType.tags.isNullOrEmpty()){

            imgSelectParent.setOnDebouncedClickListener {
                // Because copy is used, expandableType keeps its old isSelected; the on-screen
                // state changes only after the listener updates the data and the row is bound
                // again.
                childItemSelectedListener.onParentSelectionChanged(
                    expandableType.copy(isSelected = !expandableType.isSelected)
                    ,position)
            }
        }

            tvParent.text=expandableType.cmsContent

            if (expandableType.isSelected) {
                tvParent.typeface = getSelectedTypeface()
                imgSelectParent.setImageResource(R.drawable.ic_sort_selected)
            } else {
                tvParent.typeface = getUnselectedTypeface()
                imgSelectParent.setImageResource(R.drawable.ic_sort_unselected)
            }


            // isExpanded only chooses the arrow icon here; the expand and collapse behaviour
            // itself comes from the base adapter.
            if (expandableType.isExpanded) {
                imgDropParent.setImageResource(R.drawable.ic_expand_less)
            } else {
                imgDropParent.setImageResource(R.drawable.ic_expand)
            }

            // This runs on every parent bind, so scrolling re-posts the same filterCache size.
            RxBus.post(RxCountEvent.eventAddCount(ProductCategoryTabsFragment.filterCache?.size() ?: 0))
            // This is printed without the null-or-zero check used for child rows, so a count of 0
            // shows as "0".
            tvParentProductCount.text = "${expandableType.productCount}"
        }


    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself, while the parent
     * still supplies layout params.
     */
    override fun onCreateChildViewHolder(child: ViewGroup, childViewType: Int): CViewHolder {

        return CViewHolder(
            ItemMakeUpFilterChildBinding.inflate(LayoutInflater.from(child.context)
                ,child,false))

    }


    override fun onCreateParentViewHolder(parent: ViewGroup, parentViewType: Int): PViewHolder {
        return PViewHolder(
            ItemMakeUpFilterParentBinding.inflate(LayoutInflater.from(parent.context)
                ,parent,false))

    }


    override fun onExpandedItemClicked(expandableViewHolder: PViewHolder,
                                       expandedViewHolder: CViewHolder,
                                       expandedType: FilterTagResponse,
                                       expandableType: FilterCategoryResponse) {

        // The tag is mutated in place, so the parent's tag list reflects the change at once; the
        // views below are updated directly rather than through a rebind.
        expandedType.isSelected = !expandedType.isSelected

        val childBinding = expandedViewHolder.binding
        childBinding.apply {

            if (expandedType.isSelected) {
                tvChild.typeface = getSelectedTypeface()
                imgSelectChild.setImageResource(R.drawable.ic_sort_selected)
                // Both branches pass the same arguments; the new state reaches the listener
                // through expandedType.isSelected.
                childItemSelectedListener.onChildSelectionChanged(expandableType,expandedType)
            } else {
                tvChild.typeface = getUnselectedTypeface()
                imgSelectChild.setImageResource(R.drawable.ic_sort_unselected)
                childItemSelectedListener.onChildSelectionChanged(expandableType,expandedType)
            }

            // Posted after the listener so the count can reflect any change it made to
            // filterCache.
            RxBus.post(RxCountEvent.eventAddCount(ProductCategoryTabsFragment.filterCache?.size() ?: 0))

        }

    }

    /**
     * Nothing happens here on parent-row taps; a category is selected only through
     * imgSelectParent.
     */
    override fun onExpandableItemClicked(expandableViewHolder: PViewHolder,
                                         expandableType: FilterCategoryResponse) {


    }
}
