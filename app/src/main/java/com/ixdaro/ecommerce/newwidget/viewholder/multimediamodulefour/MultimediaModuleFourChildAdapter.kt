/*
 * Supplies the pages of a horizontal banner carousel, one holder per widget child. Each holder
 * hands drawing to the generic multimedia holder's bind. Every inflated holder gets the image
 * dimension ratio of the first child's first asset. The child at position 0 has its banner count
 * raised in shared preferences on bind, guarded by the child's viewCountIncreased flag, which the
 * parent holder's scroll listener also checks and sets.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulefour

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFourChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder

class MultimediaModuleFourChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val parentPosition: Int,
    private val sharedPrefKey: String?,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleFourChildAdapter.ModuleFourMultiMediaChildViewHolder>() {
    /**
     * Inner so that bind can reach the adapter's image loader, interactor, preference key and
     * preference manager.
     */
    inner class ModuleFourMultiMediaChildViewHolder(private val binding: ItemMultimediaModuleFourChildBinding) :
        GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bind(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, parentPosition: Int, position: Int) {
            super.bind(item, imageLoaderGlide, interactor, widgetItem, parentPosition, position)

            binding.root

            // Position 0 is on screen without any scroll, so the parent's idle-scroll counting
            // never reaches it. A null or zero viewCount means the child is not counted, and the
            // flag stops a rebind from counting it again.
            if (bindingAdapterPosition == 0 && !item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                mPrefs.incrementBannerCount(sharedPrefKey ?: "", item.itemId ?: "")
                item.viewCountIncreased = true
            }
        }
    }

    /**
     * Shared by every onCreateViewHolder call; each clone replaces the earlier contents before the
     * ratio is set.
     */
    private val constraintSet = ConstraintSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleFourMultiMediaChildViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemMultimediaModuleFourChildBinding.inflate(layoutInflater, parent, false)

        // Take the aspect ratio from the first item's asset
        val item = items.firstOrNull()
        val imageConfig = item?.asset?.firstOrNull()?.properties
        imageConfig?.apply {
            val imageView = itemBinding.imageView
            // With width 16 and height 9 the ratio string is 16:9, so the image view's height
            // follows its width; if either is null the layout's own constraint stays.
            if (width != null && height != null) {
                val ratioStr = String.format("%d:%d", width ?: 0, height ?: 0)
                constraintSet.clone(itemBinding.rootLayout)
                constraintSet.setDimensionRatio(itemBinding.imageView.id, ratioStr)
                constraintSet.applyTo(itemBinding.rootLayout)
            }
        }

        return ModuleFourMultiMediaChildViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ModuleFourMultiMediaChildViewHolder, position: Int) {
        holder.bind(items[position], item, parentPosition, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Paired with onViewDetachedFromWindow so that each holder's startTimer call is matched by
     * cancelTimer when its view leaves the window.
     */
    override fun onViewAttachedToWindow(holder: ModuleFourMultiMediaChildViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.startTimer()
    }

    override fun onViewDetachedFromWindow(holder: ModuleFourMultiMediaChildViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.cancelTimer()
    }
}
