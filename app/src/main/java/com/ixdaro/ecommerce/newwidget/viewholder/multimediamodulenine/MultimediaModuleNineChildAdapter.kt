/*
 * Adapter for the child cells of a multimedia module-nine widget. Creating a cell inflates its
 * binding and, once the image has been laid out, resizes the image height from the aspect ratio of
 * the first item's first asset. Binding hands each child to the generic multimedia holder and
 * then, for the first position only, increments a stored banner view count once per child object.
 * The viewCountIncreased flag on the child object is the shared state that keeps that count from
 * rising on every rebind.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulenine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleNineChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import kotlin.math.roundToInt

class MultimediaModuleNineChildAdapter(
    private val items: MutableList<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val displayValue: Int,
    private val pageKey: String?,
    private val mPrefs: SharedPreferencesManager
) :
    RecyclerView.Adapter<MultimediaModuleNineChildAdapter.ModuleNineMultiMediaChildViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleNineMultiMediaChildViewHolder {
        val binding =
            ItemMultimediaModuleNineChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        val height = binding.image

        // Only the first item's first asset supplies the ratio, so every cell this adapter creates
        // uses the same proportions.
        val firstElement = items.firstOrNull()?.asset?.firstOrNull()?.properties
        if (firstElement?.width != null && firstElement.height != null) {
            // For example, an asset of width 1200 and height 600 gives a ratio of 2.0.
            val ratio = firstElement.width!!.toFloat() / firstElement.height!!
            // Posting waits until the image has been measured; before layout its width is 0 and
            // the computed height would be useless.
            binding.image.post { updateImageHeight(binding, ratio, height) }
        }

        return ModuleNineMultiMediaChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleNineMultiMediaChildViewHolder, position: Int) {
        holder.bind(items[position], item, displayValue, position)
    }

    override fun getItemCount(): Int = items.size

    private fun updateImageHeight(
        binding: ItemMultimediaModuleNineChildBinding,
        width: Float,
        height: ImageView
    ) {
        // The ratio, passed in as width, and the image's measured width go to
        // Utility.computeRatio, and the result becomes the new height.
        val computeRatio =
            Utility.computeRatio(width, binding.image.width.toFloat())
        height.layoutParams?.apply {
            // The result is rounded to whole pixels; if the image has no layout params, its height
            // stays unchanged.
            this.height = computeRatio.roundToInt()
        }

        binding.image.apply {
            // A layout pass is requested so the changed height takes effect.
            requestLayout()
        }
    }

    inner class ModuleNineMultiMediaChildViewHolder(
        private val binding: ItemMultimediaModuleNineChildBinding
    ) : GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bind(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, display: Int, position: Int) {
            super.bind(item, imageLoaderGlide, interactor, widgetItem, display, position)

            binding.root.apply {
                // The count rises only for the cell at adapter position 0, only when the child has
                // a non-zero view count, and only once, because the flag is set on the child
                // object itself and stays set across later binds.
                if (bindingAdapterPosition == 0 && !item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                    // A null page key or item id is passed as an empty string.
                    mPrefs.incrementBannerCount(pageKey?:"", item.itemId?:"")
                    item.viewCountIncreased = true
                }
            }
        }

    }
}
