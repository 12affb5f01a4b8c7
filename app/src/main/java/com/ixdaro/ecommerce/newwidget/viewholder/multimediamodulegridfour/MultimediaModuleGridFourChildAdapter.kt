/*
 * Shows the child items of one personalized widget as cells in a RecyclerView. All cells take
 * their height from the width/height ratio of the first child's first asset, applied after layout
 * once the image has a real width. Binding is handed to GenericPersonalizedMultimediaViewHolder
 * together with the adapter's image loader, interactor, parent widget and widget position, so each
 * cell knows both its own index and its widget's place in the page.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridfour

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFourChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import com.ixdaro.ecommerce.v2.product.models.ProductAssetPropertiesResponse
import kotlin.math.roundToInt

class MultimediaModuleGridFourChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int
) : RecyclerView.Adapter<MultimediaModuleGridFourChildAdapter.ModuleGridFourMultimediaChildViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleGridFourMultimediaChildViewHolder {
        val viewBinding = ItemMultimediaModuleGridFourChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Only the first child's first asset is read, so every cell gets the same height; with no
        // items, no assets or no properties, the height from the layout stays unchanged.
        val firstItemProperties =
            items
                .firstOrNull()
                ?.asset
                ?.firstOrNull()
                ?.properties
        if (firstItemProperties != null) {
            // Posting defers sizing until the view has been measured; run directly, the image
            // width would still be zero.
            viewBinding.image.post { adjustImageHeight(firstItemProperties, viewBinding, viewBinding.image) }
        }
        return ModuleGridFourMultimediaChildViewHolder(viewBinding)
    }

    // Sizes the image height from the first asset's aspect ratio once the view has been laid out
    private fun adjustImageHeight(
        properties: ProductAssetPropertiesResponse,
        viewBinding: ItemMultimediaModuleGridFourChildBinding,
        iv: ImageView
    ) {
        if (properties.width != null && properties.height != null) {
            // Width is divided by height as floats, e.g. 1080 by 1350 gives 0.8, which is passed
            // with the measured image width to Utility.computeRatio.
            val aspectRatio = properties.width?.toFloat()?.div(properties.height!!)
            val width = viewBinding.image.width.toFloat()
            val suggestedHeight = Utility.computeRatio(aspectRatio!!, width)
            val params = iv.layoutParams
            if (params != null) {
                // The computed height is rounded to the nearest pixel. If there are no layout
                // params, the height is left as it was, but a layout is still requested.
                params.height = suggestedHeight.roundToInt()
            }
            viewBinding.image.requestLayout()
        }
    }

    override fun onBindViewHolder(holder: ModuleGridFourMultimediaChildViewHolder, position: Int) {
        // this.position is the widget's index in the outer page list, while position is the
        // child's index within this grid.
        holder.bind(items[position], item, this.position, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Declared inner so it can reach the adapter's image loader and interactor without passing
     * them per bind.
     */
    inner class ModuleGridFourMultimediaChildViewHolder(binding: ItemMultimediaModuleGridFourChildBinding) :
        GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bind(
            item: PersonalizedWidgetChild,
            widgetItem: PersonalizedWidget,
            widgetPosition: Int,
            widgetChildPosition: Int
        ) {
            bind(
                item,
                imageLoaderGlide,
                interactor,
                widgetItem,
                widgetPosition,
                widgetChildPosition
            )
        }
    }
}
