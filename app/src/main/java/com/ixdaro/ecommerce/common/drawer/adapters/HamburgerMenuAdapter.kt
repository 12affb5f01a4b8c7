/*
 * Renders a drawer menu as a vertical list of sections, each holding a nested four-column grid of
 * its child entries. setMenus swaps in the whole list, getItemViewType picks a layout per section
 * from its css JSON, and onCreateViewHolder builds the matching grid once per holder, while bind
 * attaches a fresh child adapter. Clicks at either level go to itemSelectedListener: a section's
 * own image and label report the section, and grid cells report their child entry.
 */
package com.ixdaro.ecommerce.common.drawer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.drawer.RootItemSelectedListener
import com.ixdaro.ecommerce.common.utility.GridCustomSpacingItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextBinding
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextImageBinding
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import javax.inject.Inject
import org.json.JSONObject

class HamburgerMenuAdapter @Inject constructor(
    private val imageLoader: ImageLoaderGlide
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setMenus is called.
     */
    private var menus = listOf<BottomNavMenuDetail>()

    /**
     * Read at bind time and handed to the child adapter by value, so changing it later only
     * reaches grid cells bound afterwards, while the text-with-image header clicks read it at
     * click time; null makes those clicks do nothing.
     */
    var itemSelectedListener: RootItemSelectedListener? = null

    /**
     * Stores the given list reference and redraws every row, since no diff is computed.
     */
    fun setMenus(updatedMenus: List<BottomNavMenuDetail>) {
        menus = updatedMenus
        notifyDataSetChanged()
    }

    override fun getItemCount() = menus.size

    // The layout type is read from the menu's JSON config; without valid JSON it falls back to 1
    override fun getItemViewType(position: Int): Int {
        // optInt returns 0 when the key is missing or not a number, so valid JSON without "type"
        // picks the text layout; {"type":2} gives 2, which gets the same layout as 1.
        val item = menus[position]
        return if(item.css.isValidJson())
            JSONObject(item.css).optInt("type")
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ItemTextViewHolder -> holder.bind(menus[position])
            is ItemTextImageViewHolder -> holder.bind(menus[position])
        }
    }

    // Type 0 shows the text layout, every other type the text-with-image layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The 1 and else branches build the same holder; only 0 differs.
        return when(viewType){
            0 -> createItemTextViewHolder(parent)
            1 -> createItemTextImageViewHolder(parent)
            else -> createItemTextImageViewHolder(parent)
        }
    }

    private fun createItemTextViewHolder(parent: ViewGroup): ItemTextViewHolder{
        val binding = HamburgerMenuItemTextBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // The layout manager and decoration are set once per created holder, so rebinding a
        // recycled holder does not stack extra spacing decorations.
        binding.recyclerView.let { rv ->
            rv.layoutManager =
                GridLayoutManager(rv.context, GRID_SPAN_SIZE)
            // The decoration gets the same span count as the layout manager, so its spacing lines
            // up with the four columns.
            rv.addItemDecoration(
                GridCustomSpacingItemDecoration(
                    GRID_SPAN_SIZE,
                    rv.context.resources.getDimensionPixelSize(R.dimen._29sdp),
                    rv.context.resources.getDimensionPixelSize(R.dimen._13sdp),
                    false
                )
            )
        }
        return ItemTextViewHolder(binding)
    }

    private fun createItemTextImageViewHolder(parent: ViewGroup): ItemTextImageViewHolder{
        val binding = HamburgerMenuItemTextImageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        binding.rvItemTextImage.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, GRID_SPAN_SIZE)
            // Unlike the value after it, the 40 here is a literal rather than a dimension
            // resource.
            rv.addItemDecoration(
                GridCustomSpacingItemDecoration(
                    GRID_SPAN_SIZE,
                    40,
                    rv.context.resources.getDimensionPixelSize(R.dimen._15sdp),
                    false
                )
            )
        }

        return ItemTextImageViewHolder(binding)
    }

    inner class ItemTextViewHolder (private val binding: HamburgerMenuItemTextBinding)
        : RecyclerView.ViewHolder(binding.root){
        fun bind(menu: BottomNavMenuDetail){
            with(binding.recyclerView){
                // A new child adapter is built on every bind, which is how a recycled holder shows
                // another section's children; a null child list gives an empty grid.
                adapter = ItemTextAdapter(menu.child ?: listOf(),imageLoader,itemSelectedListener)
                // Stops the inner grid from scrolling on its own, so the outer drawer list handles
                // scrolling.
                isNestedScrollingEnabled = false
            }
        }
    }

    inner class ItemTextImageViewHolder(private val binding: HamburgerMenuItemTextImageBinding)
        : RecyclerView.ViewHolder(binding.root){
        fun bind(menu: BottomNavMenuDetail){
            binding.textView.text = menu.label
            if(!menu.selectedImage.isNullOrBlank()){
                imageLoader.loadImage(menu.selectedImage,binding.imageView)
            }
            with(binding.rvItemTextImage){
                // Attaching the child adapter is passed as the block to setVisible, with the
                // condition that the section has at least one child.
                setVisible(menu.child?.isNotEmpty() == true){
                    adapter = ItemTextImageAdapter(menu.child ?: listOf(),imageLoader,itemSelectedListener)
                    isNestedScrollingEnabled = false
                }
            }
            // Both header views report the section itself rather than one of its children.
            binding.imageView.setOnClickListener {
                itemSelectedListener?.onRootItemSelected(menu)
            }
            binding.textView.setOnClickListener {
                itemSelectedListener?.onRootItemSelected(menu)
            }
        }
    }

    companion object{
        /**
         * Column count shared by both nested grid layouts and their spacing decorations.
         */
        private const val GRID_SPAN_SIZE = 4
    }

}
