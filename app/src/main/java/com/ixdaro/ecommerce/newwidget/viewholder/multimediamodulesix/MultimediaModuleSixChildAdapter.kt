/*
 * Supplies the horizontally scrolled child cards of the module six widget, one per
 * PersonalizedWidgetChild. Each holder delegates drawing and click handling to the shared
 * multimedia base bind, then counts a banner view for the first card only; later cards are counted
 * by the parent's scroll listener. The image height is fixed for every holder from the first
 * item's asset proportions, and each holder's timer runs only while its view is attached to the
 * window.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulesix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSixChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import kotlin.math.roundToInt

/**
 * Receives the parent's own widgetItems list, so adapter positions and the parent's
 * scroll-listener indices refer to the same children.
 */
class MultimediaModuleSixChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val widgetIndex: Int,
    private val prefKey: String?,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleSixChildAdapter.ModuleSixMultiMediaChildViewHolder>() {

    inner class ModuleSixMultiMediaChildViewHolder(
        private val binding: ItemMultimediaModuleSixChildBinding
    ) : GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bind(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, widgetIndex: Int, position: Int) {
            bind(item, imageLoaderGlide, interactor, widgetItem, widgetIndex, position)
            binding.root
            // Only position 0 is counted on bind because it is visible without scrolling;
            // viewCountIncreased stops a rebind from counting the same child twice, and children
            // with a null or zero viewCount are never counted.
            if (bindingAdapterPosition == 0 && !item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                mPrefs.incrementBannerCount(prefKey.orEmpty(), item.itemId.orEmpty())
                item.viewCountIncreased = true
            }
        }
    }

    override fun onBindViewHolder(holder: ModuleSixMultiMediaChildViewHolder, position: Int) {
        holder.bind(items[position], item, widgetIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleSixMultiMediaChildViewHolder {
        val binding = ItemMultimediaModuleSixChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        //Adjust height of the image getting rendered
        items.firstOrNull()?.asset?.firstOrNull()?.properties?.apply {
            val imageView = binding.imageView
            if(width != null && height != null){
                val ratio = width!!.toFloat() /height!!
                // Posted because a freshly inflated ImageView has width 0 until it is laid out;
                // the runnable reads the measured width instead.
                binding.imageView.post {
                    adjustImageHeight(binding, ratio, imageView)
                }
            }
        }
        return ModuleSixMultiMediaChildViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: ModuleSixMultiMediaChildViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Starting on attach and cancelling on detach ties the holder's timer to the time its card
        // is on screen.
        holder.startTimer()
    }

    override fun onViewDetachedFromWindow(holder: ModuleSixMultiMediaChildViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.cancelTimer()
    }

    override fun getItemCount(): Int = items.size

    private fun adjustImageHeight(binding: ItemMultimediaModuleSixChildBinding, ratio: Float, iv: ImageView){
        val computedHeight = Utility.computeRatio(ratio,binding.imageView.width.toFloat())
        iv.layoutParams?.height = computedHeight.roundToInt()
        binding.imageView.requestLayout()
    }
}
