/*
 * Feeds a RecyclerView of shade swatches for a product, taking items from the Product list or,
 * when listOfShades is non-empty, from the ProductShade list instead. Each cell is either a
 * circular image swatch or, for a Product whose first cms entry has a shade code, a square colour
 * swatch. While collapsed, the grid stops at rowCount * columnCount cells and turns the last one
 * into a "more shades" cell. Tapping that cell raises itemCount to the full list size, sets
 * expanded and rebinds everything. Tapping a swatch moves selectedPosition, reports the choice
 * through shadeSelectedListener and rebinds the old and new cells so the border follows. Signed-in
 * users also see swatches marked from the app-wide set of saved shade ids.
 */
package com.ixdaro.ecommerce.product.productdetails.v2files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductCircularColorBinding
import com.ixdaro.ecommerce.databinding.ItemProductSquareColorSelectionBinding
import com.ixdaro.ecommerce.product.productdetails.ColorItemViewHolder
import com.ixdaro.ecommerce.product.productdetailsv2.colors.ColorSelectionViewHolder
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductShade

/**
 * Constructor flags set the starting size: isFromGrid and fullGrid start the grid expanded,
 * rowCount and columnCount set the collapsed cap, and selectedPosition seeds the bordered cell.
 */
class ShadesAdapter(val shades: List<Product>, val listOfShades: List<ProductShade> = emptyList(), private val shadeSelectedListener: ShadeSelectedListener, imageLoader: ImageLoaderGlide, spanCount: Int =0 , val rowCount:Int = 6, private val sharedPreferencesManager: SharedPreferencesManager, private val isFromGrid: Boolean = false, val columnCount: Int = 3,private val fullGrid: Boolean =false,private val expandedListener:ShadeExpandedListener? = null, selectedPosition: Int = 0,
                    // The mini-PDP (frequently bought) sheet's shade list.
                    val isFrequentlyBought: Boolean = false) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Border helpers switch the swatch's own border drawing on or off; circular and square holders
     * expose different image views, so there is one pair for each.
     */
    private fun hideBorder(holder: ColorItemViewHolder) {
        holder.binding.productVariantImage.apply {
            setShouldDrawBorder(false)
        }
    }

    private fun showBorder(holder: ColorItemViewHolder) {
        holder.binding.productVariantImage.apply {
            setShouldDrawBorder(true)
        }
    }

    private fun hideSquareBorder(holder: ColorSelectionViewHolder) {
        holder.binding.productShadeColorImage.apply {
            setShouldDrawBorder(false)
        }
    }

    private fun showSquareBorder(holder: ColorSelectionViewHolder) {
        holder.binding.productShadeColorImage.apply {
            setShouldDrawBorder(true)
        }
    }


    /**
     * Adapter position of the bordered swatch; outside code can change it only through the setters
     * below, while the click handlers assign it directly.
     */
    var selectedPosition = selectedPosition
        private set

    /**
     * True once every item is shown; while false, the cell at index rowCount * columnCount - 1
     * becomes the "more shades" cell if the list is longer than the cap.
     */
    private var expanded = false

    /**
     * Number of cells RecyclerView sees; it starts at the capped or full size and grows to the
     * full list size only when the "more shades" cell is tapped.
     */
    private var itemCount = 0

    // When collapsed, at most rowCount * columnCount items are shown
    init{
        // isFromGrid shows every item at once and never shows the "more shades" cell.
        if(isFromGrid){
            expanded = true
            // A non-empty ProductShade list takes priority over the Product list.
            itemCount = if(listOfShades.isEmpty()) shades.size else listOfShades.size
        }else{
            // fullGrid forces expansion; otherwise a Product list of exactly the cap counts as
            // expanded. The check uses shades.size even when listOfShades is the source.
            expanded = if(fullGrid){
                fullGrid
            }else{
                shades.size == (rowCount*columnCount)
            }
            // Example with rowCount 6 and columnCount 3 (cap 18): 25 Products and no ProductShade
            // give 18 cells; 30 ProductShade items give 18 when collapsed and 30 when expanded; 12
            // of either give 12.
            itemCount = if(listOfShades.isEmpty()) if(shades.size<=(rowCount*columnCount)) shades.size else rowCount*columnCount else if(listOfShades.size<=(rowCount*columnCount) || expanded) listOfShades.size else rowCount*columnCount
        }
    }
    /**
     * Moves the selection without notifying RecyclerView, so the border changes only on the next
     * bind, for example after refreshSelectedItem.
     */
    fun setSelectedPosition(position: Int){
        selectedPosition =position
    }
    /**
     * Moves the selection and rebinds every cell, clearing the old border and drawing the new one.
     */
    fun updateSelectedPosition(position: Int){
        selectedPosition =position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemCount
    }
    /**
     * Products whose first cms entry carries a non-empty shadeCode get the square type and all
     * other Products get the circle type; ProductShade items always get the circle type.
     */
    override fun getItemViewType(position: Int): Int {
        return if(listOfShades.isEmpty()){
            val shadeName = shades[position].cms?.firstOrNull()?.attributes?.shadeCode
            if(!shadeName.isNullOrEmpty()) ShadePlaceHolderType.squareType() else ShadePlaceHolderType.circleType()
        }else{
            ShadePlaceHolderType.circleType()
        }

    }

    /**
     * Binding branches first on the data source, then on the view type. Each branch draws either
     * the "more shades" cell or a normal swatch with its image or colour, stock marker, selection
     * border and, for signed-in users, the saved-shade mark.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(listOfShades.isEmpty()) {
            val p = shades[position]
            if(getItemViewType(position) == ShadePlaceHolderType.circleType()) {

                val circularItemHolder = holder as ColorItemViewHolder
                // Only the last capped cell becomes the "more" cell, and only while collapsed with
                // a list longer than the cap. Example with cap 18 and 25 shades: position 17 shows
                // 25 - 18 + 1 = 8, because that cell hides the 18th shade as well as the seven
                // beyond the cap.
                if (position == rowCount * columnCount - 1 && !expanded && shades.size > rowCount * columnCount) {
                    circularItemHolder.binding.apply {
                        moreShadesCountText.text = root.context.getString(R.string.moreShades, shades.size - (rowCount * columnCount) + 1)
                        root.background = ContextCompat.getDrawable(root.context, R.drawable.more_shades)
                        moreShadesCountText.visibility = View.VISIBLE
                        // Tapping shows every item: itemCount becomes the full list size, and a
                        // full rebind lets RecyclerView add the extra cells, after which this
                        // position binds as a normal swatch.
                        moreShadesCountText.setOnClickListener {
                            itemCount = shades.size
                            expanded = true
                            if (listOfShades.size > 0) expandedListener?.onShadeExpanded(listOfShades[0].productId)
                            notifyDataSetChanged()
                        }
                    }
                } else {
                    circularItemHolder.binding.moreShadesCountText.visibility = View.GONE
                    p.cms?.let {
                        // A missing shadeImage passes an empty string to Glide; when cms itself is
                        // null, no load is started.
                        Glide.with(circularItemHolder.binding.root.context).load(it.firstOrNull()?.attributes?.shadeImage ?: "").into(circularItemHolder.binding.productVariantImage)
                    }
                    circularItemHolder.binding.productVariantImage.setOnClickListener {
                        // The click saves the old position, moves the selection, and reports the
                        // holder's current bindingAdapterPosition with the URL (or an empty
                        // string), label and slug. It then rebinds only the old and new cells so
                        // that just their borders change.
                        val prevPos = selectedPosition
                        selectedPosition = position
                        shadeSelectedListener.onShadeSelected((holder as ColorItemViewHolder).bindingAdapterPosition, p.genericUrlShortner?.url
                                ?: "", p.cms?.firstOrNull()?.attributes?.shadeLabel ?: "", false, p.urlManager?.slug)
                        notifyItemChanged(prevPos)
                        notifyItemChanged(selectedPosition)
                    }
                    // The stock marker is hidden when either pre-order flag is true and shown
                    // otherwise.
                    if (p.productMeta?.isPreOrder == true || p.isPreOrderOrFalse) {
                        circularItemHolder.binding.outOfStockImage.visibility = View.GONE
                    } else {
                        circularItemHolder.binding.outOfStockImage.visibility = View.VISIBLE
                    }
                    if (position == selectedPosition) {
                        showBorder(circularItemHolder)
                    } else {
                        hideBorder(circularItemHolder)
                    }

                    // Saved-shade marking needs a signed-in user and a non-null productId.
                    if (sharedPreferencesManager.isLoggedIn()) {
                        val productId = p.productId
                        if (productId != null) {
                            setHolderSelected(productId, circularItemHolder)
                        }
                    }
                }
            }else{
                val customColorHolder = holder as ColorSelectionViewHolder
                if (position == rowCount * columnCount - 1 && !expanded && shades.size > rowCount * columnCount) {
                    customColorHolder.binding.apply {
                        moreShadesCountText.text = root.context.getString(R.string.moreShades, shades.size - (rowCount * columnCount) + 1)
                        root.background = ContextCompat.getDrawable(root.context, R.drawable.more_shades)
                        moreShadesCountText.visibility = View.VISIBLE
                        moreShadesCountText.setOnClickListener {
                            itemCount = shades.size
                            expanded = true
                            if (listOfShades.size > 0) expandedListener?.onShadeExpanded(listOfShades[0].productId)
                            notifyDataSetChanged()
                        }
                    }
                } else {
                    customColorHolder.binding.moreShadesCountText.visibility = View.GONE
                    // Square swatches take clicks on the whole colour layout, not only the image.
                    customColorHolder.colorLayout.setOnClickListener {
                        val prevPos = selectedPosition
                        selectedPosition = position
                        shadeSelectedListener.onShadeSelected((holder as ColorSelectionViewHolder).bindingAdapterPosition, p.genericUrlShortner?.url
                                ?: "", p.cms?.firstOrNull()?.attributes?.shadeLabel ?: "", false, p.urlManager?.slug)
                        notifyItemChanged(prevPos)
                        notifyItemChanged(selectedPosition)
                    }
                    // Paints the swatch with the first cms entry's shadeCode, or with an empty
                    // string when it is absent.
                    customColorHolder.applyColors(p.cms?.firstOrNull()?.attributes?.shadeCode ?:"")
                    if (p.productMeta?.isPreOrder == true || p.isPreOrderOrFalse) {
                        customColorHolder.outOfStockView.visibility = View.GONE
                    } else {
                        customColorHolder.outOfStockView.visibility = View.VISIBLE
                    }

                    if (position == selectedPosition) {
                        showSquareBorder(customColorHolder)
                    } else {
                        hideSquareBorder(customColorHolder)
                    }
                    if (sharedPreferencesManager.isLoggedIn()) {
                        val productId = p.productId
                        if (productId != null) {
                            setHolderSelected(productId,customColorHolder)

                        }
                    }
                }
            }

        }else{
            // The ProductShade branch follows the Product branch but counts against listOfShades
            // and reports slug, shadeLabel and vendorCode to the listener.
            val s = listOfShades[position]
            if(getItemViewType(position) == ShadePlaceHolderType.circleType()) {
                val circularItemHolder = holder as ColorItemViewHolder
                if (position == rowCount * columnCount - 1 && !expanded && listOfShades.size > rowCount * columnCount) {
                    circularItemHolder.binding.apply {
                        moreShadesCountText.text = root.context.getString(R.string.moreShades, listOfShades.size - (rowCount * columnCount) + 1)
                        root.background = ContextCompat.getDrawable(root.context, R.drawable.more_shades)
                        moreShadesCountText.visibility = View.VISIBLE
                        moreShadesCountText.setOnClickListener {
                            itemCount = listOfShades.size
                            expanded = true
                            if (listOfShades.size > 0) expandedListener?.onShadeExpanded(listOfShades[0].productId)
                            notifyDataSetChanged()
                        }
                    }

                } else {
                    circularItemHolder.binding.moreShadesCountText.visibility = View.GONE
                    Glide.with(circularItemHolder.binding.root.context).load(s.shadeImage).into(circularItemHolder.binding.productVariantImage)
                    circularItemHolder.binding.productVariantImage.setOnClickListener {
                        val prevPos = selectedPosition
                        selectedPosition = position
                        shadeSelectedListener.onShadeSelected((holder as ColorItemViewHolder).bindingAdapterPosition, s.slug, s.shadeLabel, false, s.vendorCode)
                        notifyItemChanged(prevPos)
                        notifyItemChanged(selectedPosition)
                    }
                    // Here the stock marker is hidden for shades that are pre-order or in stock.
                    if (s.isPreOrder || s.inStock) {
                        circularItemHolder.binding.outOfStockImage.visibility = View.GONE
                    } else {
                        circularItemHolder.binding.outOfStockImage.visibility = View.VISIBLE
                    }
                    if (position == selectedPosition) {
                        showBorder(circularItemHolder)
                    } else {
                        hideBorder(circularItemHolder)
                    }
                    if (sharedPreferencesManager.isLoggedIn()) {
                        setHolderSelected(s.productId, circularItemHolder)
                    }
                }
            }else{
                val customColorHolder = holder as ColorSelectionViewHolder
                if (position == rowCount * columnCount - 1 && !expanded && listOfShades.size > rowCount * columnCount) {
                    customColorHolder.binding.apply {
                        moreShadesCountText.text = root.context.getString(R.string.moreShades, listOfShades.size - (rowCount * columnCount) + 1)
                        root.background = ContextCompat.getDrawable(root.context, R.drawable.more_shades)
                        moreShadesCountText.visibility = View.VISIBLE
                        moreShadesCountText.setOnClickListener {
                            itemCount = listOfShades.size
                            expanded = true
                            if (listOfShades.size > 0) expandedListener?.onShadeExpanded(listOfShades[0].productId)
                            notifyDataSetChanged()
                        }
                    }
                } else {
                    customColorHolder.binding.moreShadesCountText.visibility = View.GONE
                    customColorHolder.colorLayout.setOnClickListener {
                        val prevPos = selectedPosition
                        selectedPosition = position
                        shadeSelectedListener.onShadeSelected((holder as ColorSelectionViewHolder).bindingAdapterPosition, s.slug, s.shadeLabel, false, s.vendorCode)
                        notifyItemChanged(prevPos)
                        notifyItemChanged(selectedPosition)
                    }
                    customColorHolder.applyColors("")
                    if (s.isPreOrder || s.inStock) {
                        customColorHolder.outOfStockView.visibility = View.GONE
                    } else {
                        customColorHolder.outOfStockView.visibility = View.VISIBLE
                    }

                    if (position == selectedPosition) {
                        showSquareBorder(customColorHolder)
                    } else {
                        hideSquareBorder(customColorHolder)
                    }
                    if (sharedPreferencesManager.isLoggedIn()) {
                        setHolderSelected(s.productId, customColorHolder)
                    }
                }
            }
        }

    }

    /**
     * The view type from getItemViewType picks the layout: the circle type inflates the circular
     * swatch and any other value the square one, and both holders receive isFromGrid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if(i == ShadePlaceHolderType.circleType()){
            val binding = ItemProductCircularColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ColorItemViewHolder(binding,isFromGrid)
        }else{
            val binding = ItemProductSquareColorSelectionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            ColorSelectionViewHolder(binding, isFromGrid)
        }

    }

    /**
     * Rebinds only the cell at selectedPosition, which redraws its border after
     * setSelectedPosition.
     */
    fun refreshSelectedItem() {
        notifyItemChanged(selectedPosition)
    }

    // Marks the holder when its product is among the saved shade ids
    private fun setHolderSelected(productId: String, holder: RecyclerView.ViewHolder) {
        // Does nothing when App.instance or its selectedShadeIds is null. Otherwise the membership
        // result goes to setSelected on circular holders and to setOutOfStockVisible on square
        // holders.
        App.instance?.selectedShadeIds?.contains(productId)?.let { isSelected ->
            if(holder is ColorItemViewHolder) {
                holder.setSelected(isSelected)
            }else{
                if(holder is ColorSelectionViewHolder) holder.setOutOfStockVisible(isSelected)
            }

        }
    }

}
