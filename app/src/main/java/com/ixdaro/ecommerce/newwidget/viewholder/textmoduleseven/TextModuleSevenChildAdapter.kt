/*
 * Shows each child of a personalized widget as a horizontally listed card with a name and an
 * image. Video assets get a play badge and open a full-screen player when tapped. The adapter
 * holds the parent widget, the interactor and the widget position. It passes them to every child
 * bind, together with the widget's design name and title, so the shared base binder can use them.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleseven

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.databinding.ItemTextModuleSevenChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse

/**
 * items drives the count and order of cards. item is the parent widget, and it is read only for
 * its design name and title.
 */
class TextModuleSevenChildAdapter (
   private val items:List<PersonalizedWidgetChild>,
    private val imageLoaderGlide:ImageLoaderGlide,
    private val item:PersonalizedWidget,
   private val interactor: PersonalizedPageInteractor,
   private val widgetPosition:Int,
    ):androidx.recyclerview.widget.RecyclerView.Adapter<TextModuleSevenChildAdapter.ModuleSevenTextChildViewHolder>(){

    inner class ModuleSevenTextChildViewHolder(private val binding: ItemTextModuleSevenChildBinding):
    GenericPersonalizedTextChildViewHolder(binding.root){



        /**
         * Runs the shared base binding first, then sets the name and image. Only PAGES children
         * get asset handling here; other types get no image work in this method.
         */
        fun bindChild(item: PersonalizedWidgetChild,customParameter:String,widgetPosition: Int,widgetTitle:String,childPosition: Int){
            bindUI(item,imageLoaderGlide,interactor,customParameter, widgetPosition ,widgetTitle,childPosition)
            binding.tvBlogName.text = item.name
            if (item.widgetType == WidgetDataType.PAGES) {
                // Every asset writes into the same productImage. When a child has several assets,
                // the last one in the list decides what is shown and whether the badge is visible.
                item.asset?.forEach {
                    if(it.type.equals("video",true)){
                        imageLoaderGlide.loadImageWithOption(it.properties?.thumbnailUrl ?: "", binding.productImage,true)
                        binding.ivYoutube.visibility = View.VISIBLE
                        binding.root.setOnClickListener {view->
                            startVideoPlayer(it,binding,view)
                        }
                    }else{
                        binding.ivYoutube.visibility = View.GONE
                        binding.productImage.visibility = View.VISIBLE
                        // Inside takeIf, it is the 768x432 string; after the elvis, it is the
                        // asset again. A null or blank size variant therefore falls back to the
                        // asset's plain url.
                        imageLoaderGlide.loadImageWithOption(it.imageUrl?.image768x432.takeIf { !it.isNullOrBlank() } ?: it.url, binding.productImage,true)
                    }
                }
            }
        }

        private fun startVideoPlayer(asset: GenericAssetResponse,thisRun: ItemTextModuleSevenChildBinding,view: View){
            // A null or blank url makes the tap do nothing instead of launching the player with an
            // empty address.
            if(!asset.url.isNullOrBlank()){
                thisRun.root.context.startActivity(VideoPlayerActivity.newIntent(thisRun.root.context, asset.url ?: ""))
            }
        }
    }

    override fun onBindViewHolder(holder: ModuleSevenTextChildViewHolder, position: Int) {
        val child = items[position]
        // The adapter position is passed as the child position. A missing design name or title
        // becomes an empty string.
        holder.bindChild(child,item.designId?.getWidgetName() ?: "",widgetPosition,item.title ?: "",position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleSevenTextChildViewHolder {
        val binding:ItemTextModuleSevenChildBinding= ItemTextModuleSevenChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ModuleSevenTextChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
