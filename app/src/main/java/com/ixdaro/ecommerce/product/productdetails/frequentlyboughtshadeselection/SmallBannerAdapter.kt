/*
 * Shows product banner images in a RecyclerView, either as plain 200dp banners or, when carousel
 * is true, as carousel thumbnails with a selection frame. Every holder loads its image through the
 * injected image loader and shows a video icon only for banners with a non-empty video URL. Taps
 * report the position to onItemClick. In carousel mode a tap also moves the isSelected flag in the
 * shared items list to the tapped banner and rebinds every row, with selectedPosition remembering
 * which index holds the flag.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.BannerImage200dpBinding
import com.ixdaro.ecommerce.databinding.CarouselBannerImageBinding
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import javax.inject.Inject

class SmallBannerAdapter @Inject constructor(
    var imageLoader: ImageLoaderGlide,
    val items: ArrayList<ProductBannerItem>, context: Context,
    private val carousel: Boolean,
    private val onItemClick: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the banner whose isSelected flag is set. It stays -1 until a carousel bind meets a
     * selected banner or a tap happens, and only the carousel holder reads or writes it.
     */
    private var selectedPosition = -1

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bind(items[position])
            is CarouselBannerViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored: the carousel flag fixed at construction picks one holder type for
        // every row, so the when in onBindViewHolder always takes the same branch.
        return if (carousel) {
            CarouselBannerViewHolder(
                CarouselBannerImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            BannerViewHolder(
                BannerImage200dpBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    inner class BannerViewHolder(private val binding: BannerImage200dpBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: ProductBannerItem) {

            imageLoader.loadImageWithOption(banner.imageUrl, binding.ivBanner)

            if (banner.videoUrl.isNotEmpty()) {
                binding.ivVideoIcon.visibility = View.VISIBLE

                binding.ivBanner.setOnClickListener {
                    onItemClick(position)
                }

            } else {
                binding.ivBanner.setOnClickListener(null)
                binding.ivVideoIcon.visibility = View.GONE

                binding.ivBanner.setOnClickListener {
                    onItemClick(position)
                }
            }

        }
    }

    inner class CarouselBannerViewHolder(private val binding: CarouselBannerImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: ProductBannerItem) {
            imageLoader.loadImageWithOption(banner.imageUrl, binding.ivBanner)

            // The two carousel branches differ only in the video icon's visibility; the selection
            // handling is the same in both.
            if (banner.videoUrl.isNotEmpty()) {
                binding.ivVideoIcon.visibility = View.VISIBLE

                // Learns the selected index from the data while binding, and a non-selected banner
                // leaves the earlier value in place. For example, with flags [false, true, false],
                // binding row 1 sets it to 1, and binding rows 0 and 2 keeps 1.
                selectedPosition = if (banner.isSelected) adapterPosition else selectedPosition
                binding.flBannerSelector.isSelected = banner.isSelected

                binding.ivBanner.setOnClickListener {
                    onItemClick(position)
                    // If no item was ever flagged selected, selectedPosition is still -1 here and
                    // there is nothing to clear.
                    if (selectedPosition >= 0) items[selectedPosition].isSelected = false
                    // Clearing the old flag before setting the new one keeps at most one item
                    // selected. For example, with selectedPosition 1 and a tap on row 3, items[1]
                    // becomes false, items[3] becomes true and selectedPosition becomes 3.
                    selectedPosition = adapterPosition
                    items[selectedPosition].isSelected = true
                    // Rebinds every row so each selector frame redraws from the updated isSelected
                    // flags, not only the two rows that changed.
                    notifyDataSetChanged()
                }

            } else {
                binding.ivBanner.setOnClickListener(null)
                binding.ivVideoIcon.visibility = View.GONE

                selectedPosition = if (banner.isSelected) adapterPosition else selectedPosition
                binding.flBannerSelector.isSelected = banner.isSelected

                binding.ivBanner.setOnClickListener {
                    onItemClick(position)
                    if (selectedPosition >= 0) items[selectedPosition].isSelected = false
                    selectedPosition = adapterPosition
                    items[selectedPosition].isSelected = true
                    notifyDataSetChanged()
                }

            }

        }
    }
}
