/*
 * Binds one row for each offer template string, filling in the welcome-offer points and the
 * first-order minimum amount through IxdaRoUtility.replacePointsPlaceholders. Both numbers are
 * passed as decimal strings, and the row count equals the number of templates.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemBestPriceOfferBinding

class BestPriceOfferAdapter(
    private val points: MutableList<String>,
    private val welcomeOfferPoints: Int,
    private val firstOrderMinAmount: Int
) : RecyclerView.Adapter<BestPriceViewHolder>() {
    override fun onBindViewHolder(holder: BestPriceViewHolder, position: Int) {

        holder.binding.pointText.text = IxdaRoUtility.replacePointsPlaceholders(points[position], welcomeOfferPoints.toString(), firstOrderMinAmount.toString())


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestPriceViewHolder {
        val itemBinding = ItemBestPriceOfferBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BestPriceViewHolder(itemBinding)

    }

    override fun getItemCount(): Int {
        return points.size
    }
}
