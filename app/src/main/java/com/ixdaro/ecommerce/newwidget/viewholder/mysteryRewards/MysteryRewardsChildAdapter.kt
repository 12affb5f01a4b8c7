package com.ixdaro.ecommerce.newwidget.viewholder.mysteryRewards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMysteryRewardsChildBinding
import com.ixdaro.ecommerce.newwidget.WidgetNavigator
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.xowall.BasePageInteractor

/**
 * One card per mystery reward of the widget: the reward's image above its name. A tap sends the
 * widget click event and opens the reward's destination; a reward without destination or routing
 * data is shown but does nothing on tap.
 */
class MysteryRewardsChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoader: ImageLoaderGlide,
    private val widget: PersonalizedWidget,
    private val interactor: BasePageInteractor,
    private val widgetPosition: Int,
    private val sharedPreferencesManager: SharedPreferencesManager
) : RecyclerView.Adapter<MysteryRewardsChildAdapter.MysteryRewardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MysteryRewardViewHolder {
        val binding = ItemMysteryRewardsChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The child layout is an empty vertical container, so the image and name are added here.
        val root = binding.root as LinearLayout
        val size = parent.resources.getDimension(R.dimen._45sdp).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val name = TextView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        root.addView(image)
        root.addView(name)
        return MysteryRewardViewHolder(binding, image, name)
    }

    override fun onBindViewHolder(holder: MysteryRewardViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class MysteryRewardViewHolder(
        binding: ItemMysteryRewardsChildBinding,
        private val image: ImageView,
        private val name: TextView
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(child: PersonalizedWidgetChild, position: Int) {
            name.text = child.name.orEmpty()
            imageLoader.loadImage(child.image, image)
            // Replaced on every bind so a recycled card never opens the previous reward.
            itemView.setOnClickListener {
                if (child.destinationData == null || child.routingData == null) return@setOnClickListener
                App.updateIcidData(
                    sectionName = widget.designId?.widgetName ?: "",
                    sourceName = widget.title ?: "",
                    widgetPosition = widgetPosition,
                    widgetName = child.name ?: "",
                    itemPosition = position
                )
                WidgetNavigator.navigateTo(interactor, child.destinationData, child.routingData, child.actualItem, false)
            }
        }
    }
}
