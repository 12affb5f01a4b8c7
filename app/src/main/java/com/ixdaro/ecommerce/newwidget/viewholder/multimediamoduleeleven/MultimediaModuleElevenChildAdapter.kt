/*
 * Supplies the horizontal row of child banners for one personalized widget. onCreateViewHolder
 * inflates each row and may resize its image from the first child's first asset, and
 * onBindViewHolder passes each child to an inner holder that draws it through the shared
 * multimedia base bind. After drawing, the holder may record a banner-count increment in shared
 * preferences for the child at adapter position 0, marking that child's viewCountIncreased flag so
 * the same object is not counted twice. MultimediaModuleElevenViewHolder builds this adapter and
 * counts later children from its own scroll listener, using the same flag.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleeleven

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleElevenChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import kotlin.math.roundToInt

class MultimediaModuleElevenChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val widgetIndex: Int,
    private val prefKey: String?,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleElevenChildAdapter.ModuleElevenMultiMediaChildViewHolder>() {

    /**
     * Declared inner so bindItem can use the adapter's imageLoaderGlide, interactor, prefKey and
     * mPrefs without passing them in.
     */
    inner class ModuleElevenMultiMediaChildViewHolder(
        private val binding: ItemMultimediaModuleElevenChildBinding
    ) : GenericPersonalizedMultimediaViewHolder(binding.root) {

        fun bindItem(
            item: PersonalizedWidgetChild,
            widgetItem: PersonalizedWidget,
            widgetIndex: Int,
            position: Int
        ) {
            this.bind(item, imageLoaderGlide, interactor, widgetItem, widgetIndex, position)
            // The first banner counts as viewed once it is bound
            if (bindingAdapterPosition == 0 && !item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                mPrefs.incrementBannerCount(prefKey ?: "", item.itemId ?: "")
                item.viewCountIncreased = true
            }
        }
    }

    override fun onBindViewHolder(holder: ModuleElevenMultiMediaChildViewHolder, position: Int) {
        holder.bindItem(items[position], item, widgetIndex, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleElevenMultiMediaChildViewHolder {
        val binding =
            ItemMultimediaModuleElevenChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        // With no first child, no first asset or no properties, the holder is returned with the
        // layout's own image height. Every created row is sized from the first child's asset, so
        // all rows share one height even when their assets differ.
        val assetImage =
            items.firstOrNull()?.asset?.firstOrNull()?.properties ?: return ModuleElevenMultiMediaChildViewHolder(
                binding
            )

        // Scale the image height to the first asset's aspect ratio
        binding.imageView.apply {
            if (assetImage.width != null && assetImage.height != null) {
                // Worked example: width 1080 and height 540 give a ratio of 2.0. That ratio and
                // the pixel size of _240sdp go to Utility.computeRatio, whose result is rounded
                // and used as the view height.
                val ratio =
                    (assetImage.width!!.toFloat()) / (assetImage.height!!.toFloat())
                val imageHeight = binding.root.context.resources.getDimensionPixelSize(
                    R.dimen._240sdp
                ).toFloat()
                val imageWidth = Utility.computeRatio(ratio, imageHeight)
                // layoutParams is read null-safely, so the height stays unchanged when the view
                // has no params yet.
                layoutParams?.height = imageWidth.roundToInt()
                requestLayout()
            }
        }

        return ModuleElevenMultiMediaChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
