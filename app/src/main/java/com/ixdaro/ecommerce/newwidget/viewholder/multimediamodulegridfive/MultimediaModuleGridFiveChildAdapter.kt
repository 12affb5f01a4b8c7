/*
 * Shows a widget's children as image tiles in a RecyclerView and passes each tile's content to the
 * shared multimedia view holder for binding. Each created cell is also sized from the first
 * child's first asset dimensions, once the cell has a real width.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridfive

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFiveChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder
import com.ixdaro.ecommerce.v2.product.models.ProductAssetPropertiesResponse
import kotlin.math.roundToInt

class MultimediaModuleGridFiveChildAdapter(
    private val items : List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor : PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val widgetIndex: Int
) : RecyclerView.Adapter<MultimediaModuleGridFiveChildAdapter.ModuleGridFiveMultimediaChildViewHolder>(){
    override fun onBindViewHolder(holder: ModuleGridFiveMultimediaChildViewHolder, position: Int) {
        // The outer widget index is passed as position and this cell's index as subPosition,
        // matching the parameter order of the holder's bind.
        holder.bind(items[position],item,widgetIndex,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleGridFiveMultimediaChildViewHolder {
        val binding = ItemMultimediaModuleGridFiveChildBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        // Only the first child's first asset is used for every cell, so all cells share one aspect
        // ratio; with no children, assets or properties, the inflated height is kept.
        items.firstOrNull()?.asset?.firstOrNull()?.properties?.let {ratio->
            binding.imageView.post {
                adjustImageHeight(ratio,binding, binding.imageView)
            }
        }

        return ModuleGridFiveMultimediaChildViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class ModuleGridFiveMultimediaChildViewHolder(binding: ItemMultimediaModuleGridFiveChildBinding)
        : GenericPersonalizedMultimediaViewHolder(binding.root)
    {
        fun bind(item:PersonalizedWidgetChild,widgetItem:PersonalizedWidget,position: Int,subPosition:Int)
        {
            // Being an inner class, the holder reads the adapter's image loader and interactor and
            // passes them to the base bind.
            this.bind(item,imageLoaderGlide,interactor,widgetItem,position,subPosition)
        }
    }

    companion object{
        // Sizes the image view to the first asset's aspect ratio once its width is known.
        private fun adjustImageHeight(
            ratio: ProductAssetPropertiesResponse,
            binding: ItemMultimediaModuleGridFiveChildBinding,
            imageView: ImageView
        ) {
            if(ratio.width==null || ratio.height==null) return
            // Divides width by height as a float, so 400 by 200 gives 2.0; computeRatio then gets
            // this ratio along with the measured width.
            val widgetRatio = ratio.width!!.toFloat() / ratio.height!!
            val imageViewWidth = binding.imageView.width.toFloat()
            val finalImageViewHeight = Utility.computeRatio(widgetRatio, imageViewWidth)
            val layoutParams = imageView.layoutParams
            // With no layout params the height stays unchanged, but a layout pass is still
            // requested.
            layoutParams?.apply {
                height = finalImageViewHeight.roundToInt()
            }

            binding.imageView.requestLayout()
        }
    }
}
