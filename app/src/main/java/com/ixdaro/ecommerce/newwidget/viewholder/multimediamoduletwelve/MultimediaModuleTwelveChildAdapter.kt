/*
 * Shows each child of a personalized widget through the shared
 * GenericPersonalizedMultimediaViewHolder bind, and counts a view for the child at adapter
 * position 0 once. The image height is computed when a view holder is created, and it always uses
 * the first child's first asset. Every created row therefore gets the same height, whatever its
 * own asset's size. The holder passes both the outer widget's position and the child index to
 * bind.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduletwelve

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwelveChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import kotlin.math.roundToInt

class MultimediaModuleTwelveChildAdapter(
        private val items: List<PersonalizedWidgetChild>,
        private val imageLoaderGlide: ImageLoaderGlide,
        private val interactor: PersonalizedPageInteractor,
        private val item: PersonalizedWidget,
        private val position: Int,
        private val prefKey: String?,
        private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleTwelveChildAdapter.ModuleTwelveMultiMediaChildViewHolder>() {

    /**
     * This is an inner class, so the holder can read the adapter's imageLoaderGlide, interactor,
     * prefKey and mPrefs directly.
     */
    inner class ModuleTwelveMultiMediaChildViewHolder(private val binding: ItemMultimediaModuleTwelveChildBinding) : GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bindChild(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, position: Int, index: Int) {
            bind(item, imageLoaderGlide, interactor, widgetItem, position, index)
            binding.root
            // Only the child at adapter position 0 is counted here, and only if its viewCount is
            // non-zero. The flag stops a recycled rebind of that child from counting it again.
            if(bindingAdapterPosition == 0 && !isNullOrZero(item.viewCount) && !item.viewCountIncreased) {
                mPrefs.incrementBannerCount(prefKey ?: "", item.itemId ?: "")
                item.viewCountIncreased = true
            }
        }
    }


    override fun onBindViewHolder(holder: ModuleTwelveMultiMediaChildViewHolder, position: Int) {
        // this.position is the widget's position in the outer list, while position is the index of
        // the child inside this adapter.
        holder.bindChild(items[position], item, this.position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleTwelveMultiMediaChildViewHolder {
        val binding = ItemMultimediaModuleTwelveChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // If any step is missing (assets, first asset, properties, width, height or layoutParams),
        // the image keeps its inflated height. For example, a first asset of 1200×600 gives a
        // ratio of 2.0, which is passed to Utility.computeRatio together with the _120sdp pixel
        // width.
        items.firstOrNull()?.let {
            it.asset?.let { assets ->
                assets.firstOrNull()?.let { childAsset ->
                    childAsset.properties?.let { response ->
                        binding.image.let { imageView ->
                            response.width?.let { w ->
                                response.height?.let { h ->
                                    val ratio = w.toFloat() / h.toFloat()
                                    val desiredWidth = binding.root.context.resources.getDimensionPixelSize(R.dimen._120sdp)
                                    val desiredHeight = Utility.computeRatio(ratio, desiredWidth.toFloat()).roundToInt()
                                    imageView.layoutParams?.let { params ->
                                        params.height = desiredHeight
                                    }
                                    // requestLayout makes the changed height take effect on the
                                    // next layout pass.
                                    binding.image.requestLayout()
                                }
                            }
                        }
                    }
                }
            }
        }
        return ModuleTwelveMultiMediaChildViewHolder(binding)
    }

    /**
     * There is one row per child in the list.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
