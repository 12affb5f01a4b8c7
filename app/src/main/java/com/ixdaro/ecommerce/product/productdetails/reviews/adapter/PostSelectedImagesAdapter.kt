/*
 * Shows review images in one of two modes. In the first, picked local images are shown as URIs
 * with a remove button. In the second, existing review image URLs are loaded through Glide at a
 * fixed square size. A boolean mode flag decides which list backs the count, the binding and the
 * click handling. Callers fill a list with setPostImages or setReviewImages and pass the listener
 * that receives position-based callbacks.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.RawPostImagesBinding
import com.ixdaro.ecommerce.product.orders.MasterViewHolder
import javax.inject.Inject
import timber.log.Timber

class PostSelectedImagesAdapter @Inject constructor(private val imageLoaderGlide: ImageLoaderGlide) : RecyclerView.Adapter<PostSelectedImagesAdapter.PostSelectedImagesViewHolder>() {
    private var TAG = PostSelectedImagesAdapter::class.java.simpleName
    private var imageUris: ArrayList<Uri> = ArrayList()
    private var reviewImages: ArrayList<String> = arrayListOf()
    lateinit var postSelectedImageListener: PostSelectedImageListener
    /**
     * False shows the URI list and true shows the URL list. Changing the flag does not notify the
     * view, so callers set it before supplying the matching list.
     */
    private var selectionMode = false

    fun setPostImages(postImageList: ArrayList<Uri>, postSelectedImageListener: PostSelectedImageListener) {
        this.imageUris = postImageList
        this.postSelectedImageListener = postSelectedImageListener
        notifyDataSetChanged()
    }

    fun setReviewImages(reviewImageList: ArrayList<String>, postSelectedImageListener: PostSelectedImageListener) {
        this.reviewImages = reviewImageList
        this.postSelectedImageListener = postSelectedImageListener
        notifyDataSetChanged()
    }

    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostSelectedImagesViewHolder {
        val binding = RawPostImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The remove icon is set only when a holder is created while the URI mode is active.
        if(!selectionMode){
            binding.removeImage.setImageResource(R.drawable.ic_remove)
        }
        return PostSelectedImagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PostSelectedImagesViewHolder, position: Int) {
        if(!selectionMode){
            Timber.tag(TAG).d("onBindViewHolder:${imageUris[position]}")
            holder.binding.postImage.setImageURI(imageUris[position])
            holder.binding.removeImage.visibility = View.VISIBLE
        } else {
            Timber.tag(TAG).d("onBindViewHolder:${reviewImages[position]}")
            holder.binding.removeImage.visibility = View.GONE
            // Width and height read the same dimension, so review images are made square before
            // Glide loads into them.
            val width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._87sdp)
            val height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._87sdp)
            holder.binding.postImage.layoutParams.width = width
            holder.binding.postImage.layoutParams.height = height
            imageLoaderGlide.loadImageWithCornerRadius(reviewImages[position], holder.binding.postImage, 0)
        }

        // A tap on the row reports a selection (false), but only in URL mode. The remove button
        // reports a removal (true) and is visible only in URI mode.
        holder.itemView.setOnClickListener {
            if(selectionMode){
                postSelectedImageListener.onImageSelectionChanged(position, false)
            }
        }
        holder.binding.removeImage.setOnClickListener {
            postSelectedImageListener.onImageSelectionChanged(position, true)
        }
    }

    /**
     * Counts only the list that matches the current mode, so an empty list in that mode shows no
     * rows.
     */
    override fun getItemCount(): Int {
        return if(selectionMode){
            reviewImages.size
        } else {
            imageUris.size
        }
    }

    inner class PostSelectedImagesViewHolder(val binding: RawPostImagesBinding) : MasterViewHolder(binding.root)

}
