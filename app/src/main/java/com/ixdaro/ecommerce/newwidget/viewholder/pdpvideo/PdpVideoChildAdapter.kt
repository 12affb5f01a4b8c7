/*
 * Shows the video children of one personalized widget as cards. onCreateViewHolder inflates each
 * card and sizes it by how many children the list holds. onBindViewHolder passes the child, the
 * parent widget and both positions to the inner holder. The holder binds shared multimedia data
 * through its base class, fills the share texts and the name, and routes share and card taps to
 * the interactor.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.pdpvideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPdpVideoChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder

/**
 * The list and the widget are fixed for the adapter's lifetime, so itemCount and the sizing choice
 * in onCreateViewHolder never change after construction.
 */
class PdpVideoChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val widgetIndex: Int
) :
    RecyclerView.Adapter<PdpVideoChildAdapter.PdpVideoChildViewHolder>() {
    override fun onBindViewHolder(holder: PdpVideoChildViewHolder, position: Int) {
        holder.bindData(items[position], item, widgetIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdpVideoChildViewHolder {
        val binding = ItemPdpVideoChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // With exactly one child the card fills the row with no margins and shows its drop shadow;
        // with two or more it keeps the layout's own width and the shadow is hidden. Because
        // inflate was given the parent, root already carries RecyclerView.LayoutParams, so the
        // cast holds.
        if (itemCount == Integer.valueOf(1)) {
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.setMargins(0,0,0,0)
            binding.root.layoutParams = params
            binding.dropShadow.visibility = View.VISIBLE
        } else {
            binding.dropShadow.visibility = View.GONE
        }
        return PdpVideoChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PdpVideoChildViewHolder(private val binding: ItemPdpVideoChildBinding) :
        GenericPersonalizedMultimediaViewHolder(binding.root) {

        /**
         * position is the widget's index in the page and childPosition is this card's index in the
         * row; both end up in the tracking call.
         */
        fun bindData(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, position: Int, childPosition: Int) {

            bind(item, imageLoaderGlide, interactor, widgetItem, position, childPosition)
            binding.shareText.text = App.sharedPreferencesManager?.getStringResolved("shareAnd", R.string.share_and)
            binding.earnText.text = App.sharedPreferencesManager?.getStringResolved("earn", R.string.earn)
            binding.text.text = item.name ?: ""
            // The share button is wired on every bind, even when shareUrl is null; the url, image,
            // name and the "video" type go to the interactor.
            binding.shareLayout.setOnClickListener(
                object : Debounce() {
                    override fun onDebouncedClick(v: View) {
                        interactor.shareWidget(item.shareUrl, item.image, item.name ?: "", null, "video")
                    }
                }

            )
            // The whole card opens the player only when shareUrl has non-blank text, since that
            // url is what navigateToVideoPlayer receives.
            if (item.shareUrl.isNullOrBlank().not()) {
                binding.root.setDebouncedClickListener {
                    // Tracking data is sent before navigating, with empty strings for any missing
                    // designId, title or name.
                    App.updateIcidData(
                        sectionName = widgetItem.designId?.widgetName ?: "",
                        sourceName = widgetItem.title ?: "",
                        widgetPosition = position,
                        widgetName = item.name ?: "",
                        itemPosition = childPosition
                    )
                    interactor.navigateToVideoPlayer(item.shareUrl ?: "")
                }
            }

        }
    }
}
