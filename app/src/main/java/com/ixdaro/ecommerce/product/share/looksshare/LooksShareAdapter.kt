/*
 * Shows a list of looks, each row with a 400x400 image, a name and an optional description. Each
 * view holder sets its button labels and click handlers once, when it is created. The shop button
 * opens the look details screen through the host activity, using the look's short URL. The share
 * button passes the look to the caller's listener. Both handlers find the look by the holder's
 * current adapter position in the same list the rows were bound from.
 */
package com.ixdaro.ecommerce.product.share.looksshare

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductHomeInspireUsBinding
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize

/**
 * A null list counts as empty: getItemCount reports zero, and binding returns before it touches
 * any view.
 */
class LooksShareAdapter(private val looks: ArrayList<LookDataResponse>?, private val imageLoader: ImageLoaderGlide?, private val host: Activity, private val listener: (look: LookDataResponse?) -> Unit) :
    RecyclerView.Adapter<LooksShareAdapter.LooksViewHolder>() {

    override fun onBindViewHolder(holder: LooksViewHolder, i: Int) {
        val look = looks?.get(i) ?: return
        holder.binding.run {
            imageLoader?.loadImage(
                look.assets.findImageUrl(
                    ImageSize.Img400x400
                ), ivUserLooks
            )
            tvLooksName.text = look.cmsText
            val description = look.cms?.firstOrNull()?.content?.description
            // The description is hidden for both null and empty text, so a recycled row never
            // keeps the previous look's description visible.
            if (description.isNullOrEmpty().not()) {
                tvLooksDescription.visibility = View.VISIBLE
                tvLooksDescription.text = description
            } else {
                tvLooksDescription.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): LooksViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflatedView = ItemProductHomeInspireUsBinding.inflate(layoutInflater, parent, false)
        return LooksViewHolder(inflatedView)
    }

    override fun getItemCount() = looks?.size ?: 0

    inner class LooksViewHolder(val binding: ItemProductHomeInspireUsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This runs once per holder rather than on every bind, so the labels and listeners set
         * here apply to every look the holder later shows. The user-look label is hidden for all
         * rows.
         */
        init {
            binding.apply {
                shareLookButton.text = App.sharedPreferencesManager?.getStringResolved("shareEarn", R.string.share_earn)
                shopThisLookButton.text = App.sharedPreferencesManager?.getStringResolved("shopLook", R.string.shop_look)
                tvLabelUserLook.visibility = View.GONE
                shopThisLookButton.setOnClickListener(::openLookDetails)
                shareLookButton.setOnClickListener(::notifyLookSelected)
            }
        }

        private fun openLookDetails(view: View) {
            // Falls back to an empty string when the look or its short URL is missing, so the
            // details screen still opens in that case.
            val shortLookUrl = looks?.get(bindingAdapterPosition)?.genericUrlShortner?.url ?: ""
            host.startActivity(LookBookDetailsActivity.createIntent(host, shortLookUrl))
        }

        private fun notifyLookSelected(view: View) {
            // The listener gets null when the look list itself is null.
            val look = looks?.get(bindingAdapterPosition)
            listener.invoke(look)
        }
    }
}
