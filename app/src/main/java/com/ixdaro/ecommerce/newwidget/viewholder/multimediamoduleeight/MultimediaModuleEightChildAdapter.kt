/*
 * Shows the children of one multimedia widget as banner images in a horizontal list and records
 * banner views in shared preferences. `onCreateViewHolder` sizes each image's height from the
 * first child's first asset dimensions, and `bindItem` delegates drawing and clicks to the generic
 * multimedia holder. The holder at adapter position 0 increments the banner count for its child
 * once, by setting `viewCountIncreased` on that shared child object.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleeight

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleEightChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import kotlin.math.roundToInt

class MultimediaModuleEightChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val parentPosition: Int,
    private val pageKey: String?,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleEightChildAdapter.ModuleFiveMultiMediaChildViewHolder>() {

    /**
     * Binds one child through the inherited `bind` with the adapter's image loader and interactor,
     * then does the first-item view counting.
     */
    inner class ModuleFiveMultiMediaChildViewHolder(private val binding: ItemMultimediaModuleEightChildBinding) :
        GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bindItem(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, parentPosition: Int, position: Int) {
            bind(item, imageLoaderGlide, interactor, widgetItem, parentPosition, position)
            // The first banner is on screen without any scrolling, so the parent's scroll-idle
            // listener may never report it; it is counted here instead, but only when the child
            // has a nonzero `viewCount` and was not counted before.
            if (bindingAdapterPosition == 0 && !item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                mPrefs.incrementBannerCount(pageKey.orEmpty(), item.url.orEmpty())
                // The flag lives on the child object that the parent's scroll listener also reads,
                // so rebinding or later scrolling back to this child never counts it twice.
                item.viewCountIncreased = true
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleFiveMultiMediaChildViewHolder {
        val binding = ItemMultimediaModuleEightChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder takes its height ratio from the first child's first asset only; if that
        // asset lacks height or width, the image keeps its layout height.
        items.firstOrNull()?.let { view ->
            view.asset?.firstOrNull()?.let { asset ->
                asset.properties?.apply {
                    val imageView = binding.image
                    if (height != null && width != null) {
                        // For example, an asset 400 high and 800 wide gives a ratio of 0.5.
                        val ratio = height!!.toFloat() / width!!.toFloat()
                        // Posted because the image's width is still 0 right after inflation; it is
                        // known only after layout.
                        binding.image.post {
                            updateImageHeight(binding, ratio, imageView)
                        }
                    }
                }
            }
        }
        return ModuleFiveMultiMediaChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleFiveMultiMediaChildViewHolder, position: Int) {
        val item = items[position]
        holder.bindItem(item, this.item, parentPosition, position)
    }

    companion object {
        private fun updateImageHeight(binding: ItemMultimediaModuleEightChildBinding, ratio: Float, iv: ImageView) {
            // Uses the measured width together with the height-to-width ratio through
            // `Utility.computeRatio`, then rounds the result to whole pixels.
            val height = Utility.computeRatio(ratio, binding.image.width.toFloat())
            iv.layoutParams?.height = height.roundToInt()
            binding.image.requestLayout()
        }
    }
}
