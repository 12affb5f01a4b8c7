/*
 * Shows a widget's children as horizontal cards, each built from the child's last asset:
 * thumbnail, name, a tap that opens the video player, and a share row. The view holder of this
 * package counts views for items that are fully visible once a scroll settles. Binding counts the
 * item at position 0, which may be on screen before any scroll. Both paths set the child's
 * viewCountIncreased flag, so each child is counted at most once. A one-item list stretches its
 * card to full width and shows holderView.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleseven

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSevenChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse

class MultiMediaModuleSevenChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoader: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    item: PersonalizedWidget,
    private val sharedPrefKey: String?,
    private val sharedPreferencesManager: SharedPreferencesManager
) : RecyclerView.Adapter<MultiMediaModuleSevenChildAdapter.ModuleSevenMultiMediaChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleSevenMultiMediaChildViewHolder {
        return ModuleSevenMultiMediaChildViewHolder(
            ItemMultimediaModuleSevenChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ModuleSevenMultiMediaChildViewHolder, position: Int) {
        holder.bindData(items[position])
    }

    inner class ModuleSevenMultiMediaChildViewHolder(private val binding: ItemMultimediaModuleSevenChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: PersonalizedWidgetChild) {
            // Only the last entry of the asset list is used; a null list makes every field below
            // receive null and fall back to empty text or no image.
            val genericAssetResponse = item.asset?.last()
            binding.shareText.text = App.sharedPreferencesManager?.getStringResolved("shareAnd", R.string.share_and)
            binding.earnText.text = App.sharedPreferencesManager?.getStringResolved("earn", R.string.earn)
            // Position 0 is counted here because the scroll listener only counts after a scroll
            // settles. The flag lives on the child object, so rebinding the same child does not
            // count it again. A null or zero viewCount is never counted.
            if (bindingAdapterPosition == 0 && !item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                // A null key or item id is passed on as an empty string.
                sharedPreferencesManager.incrementBannerCount(sharedPrefKey ?: "", item.itemId ?: "")
                item.viewCountIncreased = true
            }
            // Every holder from one adapter takes the same branch because the list size is fixed,
            // so recycled cards keep a consistent width and holderView state.
            if (items.size == 1) {
                (binding.cardLayout.layoutParams as RecyclerView.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Zeroing the margins lets a full-width card span the whole row without
                    // insets.
                    setMargins(0, 0, 0, 0)
                }.also { binding.cardLayout.layoutParams = it }
                binding.holderView.isVisible = true
            } else {
                binding.holderView.isGone = true
            }
            imageLoader.loadImage(
                genericAssetResponse?.properties?.thumbnailUrl,
                binding.imageView
            )
            // With no asset, the text is cleared rather than keeping a recycled card's old name.
            binding.contentText.text = genericAssetResponse?.name.orEmpty()

            // Tapping the card plays the asset, while the share row shares it.
            itemView.setOnClickListener {
                onShareClick(genericAssetResponse, this@MultiMediaModuleSevenChildAdapter, it)
            }
            // The debounced listener keeps quick repeated taps from starting several shares; the
            // fourth argument is always null and the type is always "video".
            binding.llShare.setDebouncedClickListener {
                interactor.shareWidget(
                    genericAssetResponse?.url,
                    genericAssetResponse?.properties?.thumbnailUrl,
                    genericAssetResponse?.name,
                    null,
                    "video"
                )
            }
        }

        /**
         * Reaches the interactor through the passed adapter, and only navigates when the asset URL
         * has non-blank text.
         */
        private fun onShareClick(
            genericAssetResponse: GenericAssetResponse?,
            adapter: MultiMediaModuleSevenChildAdapter,
            view: View?
        ) {
            // A null or blank URL is never played, so the tap does nothing.
            genericAssetResponse?.url.orEmpty().apply {
                if (this.isNotBlank())
                    adapter.interactor.navigateToVideoPlayer(this)
            }
        }
    }
}
