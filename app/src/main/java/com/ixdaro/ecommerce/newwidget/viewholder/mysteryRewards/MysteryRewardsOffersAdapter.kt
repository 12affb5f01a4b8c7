package com.ixdaro.ecommerce.newwidget.viewholder.mysteryRewards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.ItemMysteryRewardsTextBinding

/** Lists the widget meta's "listPoints" texts (the offer points shown above the rewards), one per row. */
class MysteryRewardsOffersAdapter(
    private val points: List<String>
) : RecyclerView.Adapter<MysteryRewardsOffersAdapter.PointViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding = ItemMysteryRewardsTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The text layout is an empty container, so the point's TextView is added here.
        val text = TextView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        (binding.root as LinearLayout).addView(text)
        return PointViewHolder(binding, text)
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.text.text = points[position]
    }

    override fun getItemCount(): Int = points.size

    class PointViewHolder(binding: ItemMysteryRewardsTextBinding, val text: TextView) :
        RecyclerView.ViewHolder(binding.root)
}
