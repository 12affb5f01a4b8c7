/*
 * Adapts the children of a text-module-nine widget into rows. Each row first gets the shared
 * text-child binding, then this layout's own steps: a width that depends on how many children
 * there are, the child's name, and, for PAGES children, an image or video thumbnail. Tapping a
 * video row calls openVideo, which starts VideoPlayerActivity only when the asset has a usable
 * URL.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulenine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.databinding.ItemTextModuleNineChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse

class TextModuleNineChildAdapter(private val items: List<PersonalizedWidgetChild>, private val imageLoader: ImageLoaderGlide, private val widget: PersonalizedWidget, private val interactor: PersonalizedPageInteractor, private val widgetPosition: Int) : RecyclerView.Adapter<TextModuleNineChildAdapter.ModuleSevenTextChildViewHolder>() {
    override fun onBindViewHolder(holder: ModuleSevenTextChildViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item,widget.designId?.widgetName ?: "",widgetPosition,widget.title ?: "",position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleSevenTextChildViewHolder {
        return ModuleSevenTextChildViewHolder(ItemTextModuleNineChildBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Inner, so bind can read the adapter's itemCount, imageLoader and interactor.
     */
    inner class ModuleSevenTextChildViewHolder(private val binding: ItemTextModuleNineChildBinding):
        GenericPersonalizedTextChildViewHolder(binding.root) {
            fun bind(item: PersonalizedWidgetChild,customParameter: String,widgetPosition: Int,widgetTitle: String,position: Int) {
                // The shared binding runs first, and the layout-specific steps below run after it.
                bindUI(item,imageLoader,interactor,customParameter,widgetPosition,widgetTitle,position)
                // itemCount is the adapter's child count. With exactly one child the row fills the
                // parent's width; with two or more it wraps its content. Building new LayoutParams
                // replaces any margins the inflated layout had.
                binding.rootLayout.layoutParams = if(itemCount==1){
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                }else{
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                binding.tvBlogName.text = item.name
                // Only PAGES children load asset images here; other types get only the shared
                // binding, the width and the name.
                if(item.widgetType == WidgetDataType.PAGES){
                    // Assets are handled in list order and all write to the same image view, so
                    // the last asset in the list decides which image stays shown.
                    item.asset?.let { asset->
                        asset.forEach { asset ->
                            if(asset.type.equals("video",true)){
                                // A video shows its thumbnail, or an empty URL when properties or
                                // thumbnailUrl is null, and makes the play icon visible.
                                imageLoader.loadImageWithOption(asset.properties?.thumbnailUrl ?: "",binding.productImage,true)
                                binding.ivYoutube.visibility = View.VISIBLE

                                // The listener sits on the whole row, so a tap anywhere on it
                                // tries to open this video.
                                binding.root.setOnClickListener {
                                    openVideo(asset,binding,it)
                                }
                            }else{
                                binding.ivYoutube.visibility = View.GONE
                                binding.productImage.visibility = View.VISIBLE
                                // Prefers the 768x432 image and falls back to asset.url when that
                                // size is null or blank; for example, an asset with only url set
                                // loads url.
                                imageLoader.loadImageWithOption(if(asset.imageUrl?.image768x432.isNullOrBlank()) asset.url else asset.imageUrl?.image768x432,binding.productImage,true)
                            }
                        }
                    }
                }
            }

        private fun openVideo(
            asset: GenericAssetResponse,
            binding: ItemTextModuleNineChildBinding,
            view: View
        ) {
            // A null or blank URL makes the tap do nothing.
            if(!asset.url.isNullOrBlank()) {
                // Launches from the row's own context.
                binding.root.context.startActivity(
                    VideoPlayerActivity.newIntent(
                        binding.root.context,
                        asset.url ?: ""
                    )
                )
            }
        }
    }
}
