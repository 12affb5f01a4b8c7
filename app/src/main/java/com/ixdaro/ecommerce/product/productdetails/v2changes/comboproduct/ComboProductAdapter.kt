/*
 * Shows a horizontal-style list of combo products in a RecyclerView, binding each row through
 * ComboProductViewHolder with the shared image loader. submitProducts replaces the whole list and
 * redraws every row. Row layout is adjusted by item count and position: a lone item stretches to
 * full width, and the last item gets an end margin. Once attached, a scroll listener colours the
 * first fully visible row.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemComboChildProductBinding
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse

class ComboProductAdapter(
    private val imageLoader: ImageLoaderGlide
) : RecyclerView.Adapter<ComboProductViewHolder>() {
    /**
     * Stays null until submitProducts is called, so getItemCount reports 0 and binding skips every
     * row until then.
     */
    private var products: List<ComboProductDataResponse>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboProductViewHolder {
        val binding = ItemComboChildProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Checked when the holder is created, so a single product gets full-width layout params
        // with start, top and bottom margins. These replace the params from inflation.
        if(itemCount == 1) {
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = binding.root.resources.getDimension(R.dimen._4sdp).toInt()
            layoutParams.bottomMargin = binding.root.resources.getDimension(R.dimen._5sdp).toInt()
            layoutParams.topMargin = binding.root.resources.getDimension(R.dimen._5sdp).toInt()
            binding.root.layoutParams = layoutParams
        }
        return ComboProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ComboProductViewHolder, position: Int) {
        // Only the last position gets the end margin. The cast requires the row's params to be
        // RecyclerView.LayoutParams.
        if(position == itemCount-1) {
            holder.parentLayout.layoutParams =
                (holder.parentLayout.layoutParams as RecyclerView.LayoutParams).apply {
                    marginEnd = holder.itemView.resources.getDimension(R.dimen._9sdp).toInt()
                }
        }
        // If the list is null, nothing is bound.
        products?.get(position)?.let { holder.bind(imageLoader, it) }
    }

    fun submitProducts(products: List<ComboProductDataResponse>) {
        this.products = products
        // Refreshes every row, because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // The listener is added only if items already exist at attach time and the layout manager
        // is a LinearLayoutManager. If products are submitted after attaching, no listener is
        // registered.
        if (layoutManager is LinearLayoutManager && itemCount > 0) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible, and then nothing is coloured.
                    if(position > -1) {
                        val view = layoutManager.findViewByPosition(position)
                        // The colour is applied to the fully visible row and is never cleared from
                        // rows that scroll away.
                        view?.setBackgroundColor(Color.parseColor("#777777"))
                    }
                }
            })
        }
    }

    interface OnAddToBagClickListener


}
