/*
 * Lists an order's products so the user can pick some for exchange. setExchangeProducts replaces
 * the backing list and redraws every row. Each row shows the image, name, quantity, a checkbox
 * image chosen from isMarkedForExchange, and prices multiplied by quantity. Taps only report the
 * position to the listener; the checkbox image changes only once isMarkedForExchange changes and
 * the row is bound again.
 */
package com.ixdaro.ecommerce.product.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemOrderExchangeBinding
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse

class ExchangeProductAdapter(
    mContext: Context,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val productExchangeItemListener: ExchangeProductItemListener
) : RecyclerView.Adapter<ExchangeProductAdapter.ExchangeOrderViewHolder>() {

    private var exchangeProductsList = arrayListOf<OrderListingProductResponse>()

    override fun onBindViewHolder(holder: ExchangeOrderViewHolder, position: Int) {
        holder.bind(exchangeProductsList[position])
        // The position is captured at bind time; because list updates call notifyDataSetChanged,
        // every row is rebound and the captured positions stay current.
        holder.itemView.setOnClickListener {
            productExchangeItemListener.selectExchangeProduct(position)
        }
        // The checkbox sends the same position as a row tap, so both act the same.
        holder.binding.selectProductCheckbox.setOnClickListener {
            productExchangeItemListener.selectExchangeProduct(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeOrderViewHolder {
        val binding: ItemOrderExchangeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_order_exchange,
                parent,
                false
            )
        return ExchangeOrderViewHolder(binding)
    }

    fun setExchangeProducts(exchangeProductsList: ArrayList<OrderListingProductResponse>) {
        // The caller's list is kept as-is, not copied, so the caller's later edits to it appear
        // only after another notify.
        this.exchangeProductsList = exchangeProductsList
        notifyDataSetChanged()
    }

    override fun getItemCount() = exchangeProductsList.size

    inner class ExchangeOrderViewHolder(val binding: ItemOrderExchangeBinding) :
        MasterViewHolder(binding.root) {

        fun bind(product: OrderListingProductResponse) {
            if (product.isMarkedForExchange) {
                binding.selectProductCheckbox.setImageResource(R.drawable.ic_chbx_exchng_order_checked)
            } else {
                binding.selectProductCheckbox.setImageResource(R.drawable.ic_chbx_exchng_order_unchecked)
            }
            imageLoaderGlide.loadImageWithOption(
                product.imageUrl,
                binding.productImage,
                true
            )
            binding.productNameText.text = product.name

            // Both prices are line totals: a unit price the helper turns into 250 with quantity 2
            // shows 500.
            val price = IxdaRoUtility.paiseToRupees(product.getUnitPriceInt()) * product.getQuantityInt()
            val offerPrice =
                IxdaRoUtility.paiseToRupees(product.getOfferPriceInt()) * product.getQuantityInt()
            // Shows the original total as the slashed price next to the offer total.
            IxdaRoUtility.showSlashedAndFinalPriceRaw(
                binding.txtvwProductPrice,
                price,
                binding.txtvwProductOfferPrice,
                offerPrice
            )

            binding.productQuantityText.text = product.getQuantityInt().toString()
        }
    }
}
