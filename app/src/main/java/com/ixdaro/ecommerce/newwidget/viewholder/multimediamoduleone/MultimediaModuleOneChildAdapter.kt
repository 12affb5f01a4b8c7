/*
 * Shows a widget's child items as cards in a horizontal list and counts how often each child is
 * seen. Each holder is bound through the shared multimedia holder's bind. It gets its timer
 * started when attached to the window and cancelled when detached. The first card also gets a
 * start margin and records its view in the shared preferences manager. A flag on the child item
 * makes sure that view is counted only once.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleOneChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder

/**
 * Here `position` is the parent widget's position in its page, not a child index; the adapter
 * keeps the `items` list it is given and reads it by index.
 */
class MultimediaModuleOneChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoader: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val widget: PersonalizedWidget,
    private val position: Int,
    private val prefKey: String?,
    private val preferences: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleOneChildAdapter.ModuleOneMultiMediaChildViewHolder>() {

    override fun onBindViewHolder(holder: ModuleOneMultiMediaChildViewHolder, position: Int) {
        // `this.position` is the parent widget's position and the shadowing `position` is this
        // child's index, so both reach the base bind in that order.
        holder.bind(items[position], widget, this.position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ModuleOneMultiMediaChildViewHolder(
        ItemMultimediaModuleOneChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onViewAttachedToWindow(holder: ModuleOneMultiMediaChildViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Timers run only while a holder is on screen: they start here and are cancelled on
        // detach, so a recycled holder does not keep one running.
        holder.startTimer()
    }

    override fun onViewDetachedFromWindow(holder: ModuleOneMultiMediaChildViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.cancelTimer()
    }

    override fun getItemCount() = items.size

    inner class ModuleOneMultiMediaChildViewHolder(
        private val binding: ItemMultimediaModuleOneChildBinding
    ) : GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bind(item: PersonalizedWidgetChild, widget: PersonalizedWidget, position: Int, itemIndex: Int) {
            super.bind(item, imageLoader, interactor, widget, position, itemIndex)
            // The extra 12sdp start margin and the view count here apply only to the card at
            // adapter index 0.
            if(bindingAdapterPosition == 0) {
                val layoutParams = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
                binding.cardView.layoutParams = layoutParams
                // The first item is visible right away, so its view is counted here once
                if (!item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                    // A null page key or item id is passed as an empty string, not skipped.
                    this@MultimediaModuleOneChildAdapter.preferences.incrementBannerCount(pageKey = this@MultimediaModuleOneChildAdapter.prefKey
                        ?: "", itemId = item.itemId ?: "")
                    // The flag lives on the shared item object, so rebinding the card does not
                    // count it again. The parent's scroll listener checks the same flag.
                    item.viewCountIncreased = true
                }
            }

        }
    }
}
