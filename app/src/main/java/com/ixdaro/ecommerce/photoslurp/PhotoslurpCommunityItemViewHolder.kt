/*
 * Binds one community post into a reused row: the poster's picture and name, the post image, a
 * play mark when there is a video URL, and a horizontal list of tagged products. Each view is set
 * again on every bind, so a recycled row keeps nothing from its previous post. The action icon
 * calls ListInteractor.openDetail with the post and its position, and the same interactor goes to
 * the tagged-products adapter. create inflates the row without attaching it.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemLayoutPhotoslurpCommunityBinding
import com.ixdaro.ecommerce.v2.product.models.Result

/**
 * A post of the community gallery: the poster's picture and name, the post's image (with a play
 * mark for a video) and the products tagged in it; a tap on a product or the action opens the post.
 */
class PhotoslurpCommunityItemViewHolder(val binding: ItemLayoutPhotoslurpCommunityBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * profilePic and username come from the caller rather than from item, so rows bound with the
     * same values show the same poster.
     */
    fun bind(
        item: Result,
        position: Int,
        imageLoader: ImageLoaderGlide,
        viewmodel: PhotoslurpViewmodel?,
        listInteractor: ListInteractor?,
        mPrefs: SharedPreferencesManager,
        profilePic: String,
        username: String,
        firebaseRC: FirebaseRemoteConfig
    ) {
        imageLoader.loadImage(profilePic, binding.ivImage)
        binding.tvTitle.text = username
        // With no image URL the view is cleared, so a recycled row does not keep the previous
        // post's picture.
        item.imageUrl?.let { imageLoader.loadImageCenterCrop(it, binding.imgPost) } ?: imageLoader.clear(binding.imgPost)
        // A null or empty videoUrl hides the play mark; any other value shows it.
        binding.playButton.visibility = if (item.videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Null products becomes an empty list, which hides both the label and the list below it.
        val products = item.products.orEmpty()
        binding.txtTaggedProducts.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        binding.rvTaggedProducts.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        // A new layout manager and adapter are set on every bind. The adapter gets the post and
        // its row position, no swipe interactor, and only the list interactor.
        binding.rvTaggedProducts.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTaggedProducts.adapter = ProductsHorizontalAdapter(
            result = item,
            sourcePosition = position,
            products = products,
            imageLoader = imageLoader,
            swipeInteractor = null,
            listInteractor = listInteractor
        )
        // With a null listInteractor the tap does nothing.
        binding.ivAction.setOnClickListener { listInteractor?.openDetail(item, position) }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): PhotoslurpCommunityItemViewHolder {
            val binding = ItemLayoutPhotoslurpCommunityBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PhotoslurpCommunityItemViewHolder(binding)
        }
    }
}
