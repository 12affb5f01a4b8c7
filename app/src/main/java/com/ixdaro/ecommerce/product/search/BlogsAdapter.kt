/*
 * Binds search-result products into blog cards in a RecyclerView, each showing a title, a
 * description, a read-more label and an image. When the first asset is a video, the card also
 * shows a play overlay and its clicks go to the video callback. The adapter keeps its own products
 * list next to the ListAdapter's and refreshes it in submitList. Binding and the item count both
 * read from that copy.
 */
package com.ixdaro.ecommerce.product.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product

class BlogsAdapter(data:List<Product>,private val context: Context,val listener: Listener) : ListAdapter<Product, BlogsAdapter.BlogsViewHolder>(productDiffCallback()) {
    /**
     * Starts as the constructor data, so rows show before any submitList call.
     */
    private var products = data

    /**
     * A null list still reaches super, but products keeps its old contents.
     */
    override fun submitList(items: List<Product>?) {
        super.submitList(items)
        items?.let {
            this.products = it
        }
    }

    override fun onBindViewHolder(holder: BlogsViewHolder, i: Int) {
        // The position indexes products directly, not the differ's list.
        val product = products[i]
        // Taken from the first asset; "video" switches both the thumbnail and the click handling
        var assetType = ""
        val assets = product.assets

        holder.readMoreView?.text = App.sharedPreferencesManager?.getStringResolved("readMore",R.string.read_more)
        holder.titleView?.text = product.title
        holder.descriptionView?.text = product.description
        if(!assets.isNullOrEmpty()) {
                    // Throws if the first asset or its type is null; the type ("video") decides
                    // the video case.
                    assetType = assets[0]!!.type!!
                    // Loads the 768x432 image; blogImage!! throws if the layout lacks iv_blog.
                    Glide
                        .with(context)
                        .load(assets.findImageUrl(ImageSize.Img768x432))
                        .into(holder.blogImage!!)
        }else{
            // With no assets, assetType stays empty, so the card takes the non-video path.
            holder.blogImage?.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,R.drawable.ic_report_error))
        }

        if (assetType == "video")  {
            // For a video, the first asset's thumbnail load targets the same view after the
            // 768x432 load. If any link in the chain is null, load receives null.
            Glide
                    .with(context)
                    .load(product.assets?.firstOrNull()?.properties?.thumbnailUrl)
                    .into(holder.blogImage!!)

            holder.videoImage?.visibility=View.VISIBLE
        } else {
            holder.videoImage?.visibility=View.GONE
        }

        // Each bind replaces the previous listener, which captures this product and assetType.
        holder.itemView.setOnDebouncedClickListener {
            if(assetType == "video") listener.onVideoClick(product)
            else listener.onBlogClick(product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BlogsViewHolder {
        return BlogsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.each_search__blog, parent, false))
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * A null view throws here; the nullable fields allow for missing ids.
     */
    class BlogsViewHolder(view:View?):RecyclerView.ViewHolder(view!!) {
        val blogImage: ImageView? = itemView.findViewById<ImageView>(R.id.iv_blog)
        val videoImage: ImageView? = itemView.findViewById<ImageView>(R.id.iv_video)
        val titleView: TextView? = itemView.findViewById<TextView>(R.id.tv_title)
        val descriptionView: TextView? = itemView.findViewById<TextView>(R.id.tv_description)
        val readMoreView: TextView? = itemView.findViewById<TextView>(R.id.tv_read_more)
    }

    interface Listener{
        fun onBlogClick(product: Product)
        fun onVideoClick(product: Product)
    }
}
