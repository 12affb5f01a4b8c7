/*
 * Shows the child items of a multimedia widget as a list of banner cards. It gives each card the
 * image aspect ratio of the first child's first asset and runs a per-card timer while the card is
 * attached. Binding follows the same path as the module-ten adapter: the inherited bind renders
 * the card. The card at adapter position 0 is counted once through the viewCountIncreased flag on
 * its child. Holders start their timer in onViewAttachedToWindow and cancel it in
 * onViewDetachedFromWindow.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulethree

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleThreeChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder

class MultimediaModuleThreeChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int,
    private val key: String?,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleThreeChildAdapter.ModuleThreeMultiMediaChildViewHolder>() {
    /**
     * One ConstraintSet is reused by every onCreateViewHolder call. It is cloned from the new
     * layout each time, so no constraints carry over between cards.
     */
    private val constraintSet = ConstraintSet()
    inner class ModuleThreeMultiMediaChildViewHolder(private val binding: ItemMultimediaModuleThreeChildBinding): GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bindChild(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, adapterPosition: Int, index: Int) {
            bind(item, imageLoaderGlide, interactor, widgetItem, adapterPosition, index)
            // Counts only the first card, and only once per child object, as in the module-ten
            // adapter.
            if (bindingAdapterPosition == 0 && !isNullOrZero(item.viewCount) && !item.viewCountIncreased) {
                mPrefs.incrementBannerCount(key ?: "",item.itemId ?: "")
                item.viewCountIncreased = true
            }
        }
    }

    override fun onBindViewHolder(holder: ModuleThreeMultiMediaChildViewHolder, position: Int) {
        holder.bindChild(items[position], item, this.position, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleThreeMultiMediaChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMultimediaModuleThreeChildBinding.inflate(inflater, parent, false)
        // The ratio comes only from the first child's first asset, and every card this adapter
        // creates uses it. If there are no children, no assets or no properties, the ratio set in
        // the layout stays as it is.
        items.firstOrNull()?.asset?.firstOrNull()?.properties?.run {
            val bannerImage  = binding.image
            if (width != null && height!=null) {
                // For example, width 16 and height 9 give "16:9" for the image's dimension ratio.
                val ratio = String.format("%d:%d", width ?: 0, height ?: 0)
                // Clone, change, then apply. The clone copies the layout's existing constraints,
                // so applying the set changes only the image's ratio.
                constraintSet.clone(binding.rootLayout)
                constraintSet.setDimensionRatio(binding.image.id, ratio)
                constraintSet.applyTo(binding.rootLayout)
            }
        }
        return ModuleThreeMultiMediaChildViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: ModuleThreeMultiMediaChildViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The timer runs only while the card is attached to the window.
        holder.startTimer()
    }

    override fun onViewDetachedFromWindow(holder: ModuleThreeMultiMediaChildViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancelling on detach stops a timer that would otherwise keep running for a card that is
        // off screen or being recycled.
        holder.cancelTimer()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
