package com.ixdaro.ecommerce.product.productdetails.deliveryOptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.pincodeDelivery.DeliveryResponseData
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.databinding.ItemDeliveryTypeBinding
import java.text.SimpleDateFormat
import javax.inject.Inject

class DeliveryOptionsAdapter @Inject constructor(): RecyclerView.Adapter<DeliveryOptionsAdapter.DeliveryViewHolder>() {



    /**
     * This starts empty, and nothing shown here replaces it, so getItemCount returns 0.
     */
    private var items : List<DeliveryResponseData>  = ArrayList()

    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder {
        val binding = ItemDeliveryTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DeliveryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class DeliveryViewHolder (private val binding : ItemDeliveryTypeBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeliveryResponseData) {

            // The delivery type's text goes into the date view, and the formatted date goes into
            // the type view.
            binding.deliveryDateText.text = item.dsTipoEntrega
            // The latest delivery date is expected as yyyy-MM-dd, for example "2024-05-03"; parse throws
            // ParseException on any other format.
            binding.deliveryTypeText.text =
                DateUtil.formatDate(SimpleDateFormat("yyyy-MM-dd").parse(item.dtEntregaMax), "dd MMM yyyy")
        }
    }
}
