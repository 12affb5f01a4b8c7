/*
 * Supplies the rows of a vertical banner list: each row is inflated from the child layout, its
 * image is sized by the first child's asset aspect ratio, and the row is then filled through the
 * shared multimedia holder's bind. When the row at adapter position 0 binds, one view of it is
 * recorded in preferences under the widget key and the child's item id. The child's
 * viewCountIncreased flag limits that to one increment per child object.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulefive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFiveChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder

class MultimediaModuleFiveChildAdapter(private val items: List<PersonalizedWidgetChild>,
                                       private val imageLoaderGlide: ImageLoaderGlide,
                                       private val interactor: PersonalizedPageInteractor,
                                       private val item: PersonalizedWidget,
                                       private val widgetIndex: Int,
                                       private val prefKey: String?,
                                       private val mPrefs: SharedPreferencesManager
    ) : RecyclerView.Adapter<MultimediaModuleFiveChildAdapter.ModuleFiveMultiMediaChildViewHolder>(){
    /**
     * One ConstraintSet is reused for every created row; each use first clones the new row's
     * constraints, so nothing carries over from an earlier row.
     */
    private val constraintSet = ConstraintSet()

    override fun onBindViewHolder(holder: ModuleFiveMultiMediaChildViewHolder, position: Int) {
        // The position doubles as the child index that is passed down to the shared bind.
        holder.bindChild(items[position], item, widgetIndex, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleFiveMultiMediaChildViewHolder {
        val binding = ItemMultimediaModuleFiveChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Size the image by the aspect ratio of the first child's first asset
        items.firstOrNull()?.asset?.firstOrNull()?.properties?.apply {
            val targetView = binding.imageView
            width?.let { width ->
                height?.let { height ->
                    val ratio = String.format("%d:%d", width, height)
                    constraintSet.clone(binding.rootLayout)
                    constraintSet.setDimensionRatio(binding.imageView.id,ratio)
                    constraintSet.applyTo(binding.rootLayout)
                }
            }
        }
        return ModuleFiveMultiMediaChildViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size


    inner class ModuleFiveMultiMediaChildViewHolder(private val binding: ItemMultimediaModuleFiveChildBinding): GenericPersonalizedMultimediaViewHolder(binding.root){
        fun bindChild(item: PersonalizedWidgetChild,widgetItem:PersonalizedWidget,widgetIndex:Int,childIndex:Int){
            bind(item,imageLoaderGlide,interactor,widgetItem,widgetIndex,childIndex)
            binding.root
            // The first-banner check uses bindingAdapterPosition, not the position argument; it
            // can be RecyclerView.NO_POSITION (-1), which never matches 0.
            val adapterPosition = bindingAdapterPosition
            // Count a view of the first banner once
            if(adapterPosition == 0 && !item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                // A null prefKey or itemId is passed as an empty string rather than skipping the
                // increment.
                mPrefs.incrementBannerCount(prefKey ?: "", item.itemId ?: "")
                item.viewCountIncreased = true
            }
        }

    }
}
