/*
 * Lays out a horizontal list of widget children as product cards, each showing an HTML
 * description, a rating, shade swatches or a subcategory, plus the content drawn by the base
 * holder's bindUI. onBindViewHolder takes the design name and title from the parent widget and
 * passes them, with the position, into the holder's bind. That bind sets the description, rating
 * and shades before handing off to bindUI.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.bannerproductcarousel

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemBannerProductCorouselOneChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.product.models.Product

class BannerProductCarouselOneChildAdapter (private val items: List<PersonalizedWidgetChild>,
                                            private val imageLoaderGlide: ImageLoaderGlide,
                                            private val interactor: PersonalizedPageInteractor,
                                            private val item: PersonalizedWidget,
                                            private val widgetIndex: Int):
    RecyclerView.Adapter<BannerProductCarouselOneChildAdapter.BannerProductCarouselOneChildViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerProductCarouselOneChildViewHolder {
        val binding = ItemBannerProductCorouselOneChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BannerProductCarouselOneChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * A missing design id or widget name becomes an empty customParameter, and a null title
     * becomes an empty string, so bind always gets non-null text.
     */
    override fun onBindViewHolder(holder: BannerProductCarouselOneChildViewHolder, position: Int) {
        val child = items[position]
        val s1 = item.designId?.widgetName ?: ""
        holder.bind(child, s1, widgetIndex, item.title ?: "", position)
    }

    /**
     * Declared inner so each holder can reach the adapter's image loader and interactor without
     * taking them as arguments.
     */
    inner class BannerProductCarouselOneChildViewHolder(private val binding: ItemBannerProductCorouselOneChildBinding):
        GenericPersonalizedTextChildViewHolder(binding.root) {
        /**
         * The rating block starts INVISIBLE, which keeps its space in the card. It becomes VISIBLE
         * only when the average is non-null and hasRatingDetails is true, so a product with an
         * average but no details stays hidden.
         */
        private fun bindRating(product: Product) {
            binding.rootLayout.visibility = View.INVISIBLE
            val ratingAvg = product.rating?.avgRating?.toDouble()
            if (ratingAvg != null) {
                if (product.hasRatingDetails) {
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.averageRatingText.text = ratingAvg.toString()
                    binding.ratingCountText.text = product.ratingText
                }
            }
        }

        /**
         * Swatches show only when there are at least two shades and both images are non-blank.
         * With exactly one shade the second image is an empty string, so neither the swatch branch
         * nor the subcategory branch runs. The subcategory replaces the swatches only when the
         * shade list is null or empty.
         */
        private fun bindShades(product: Product) {
            val shades = product.shades
            if (!shades.isNullOrEmpty()) {
                val firstShadeImage = shades.first().shadeImage
                val secondShadeImage = if (shades.size > 1) shades[1].shadeImage else ""
                if (!firstShadeImage.isNullOrBlank() && !secondShadeImage.isBlank()) {
                    imageLoaderGlide.loadImageWithOption(firstShadeImage, binding.firstShadeImage, true)
                    imageLoaderGlide.loadImageWithOption(secondShadeImage, binding.secondShadeImage, true)
                    binding.shadeGroup.visibility = View.VISIBLE
                    binding.shadeCountText.visibility = View.VISIBLE
                    binding.subCategoryText.visibility = View.GONE
                    val shadeCount = product.shadeCount ?: 0
                    // Example: shadeCount 12 with 2 loaded shades gives +10 Shades. A missing or
                    // zero shadeCount falls back to the loaded count, so 2 shades give +2 Shades.
                    // When the result is zero or less, the view is made visible but its text is
                    // left unchanged.
                    val number = if (shadeCount > 0) shadeCount - shades.size else shades.size
                    if (number > 0) {
                        binding.shadeCountText.text = "+$number Shades"
                    }
                }
            } else {
                if (!product.subCategory.isNullOrBlank()) {
                    binding.shadeGroup.visibility = View.INVISIBLE
                    binding.shadeCountText.visibility = View.GONE
                    binding.subCategoryText.visibility = View.VISIBLE
                    binding.subCategoryText.text = product.subCategory ?: ""
                }
            }
        }

        fun bind(
            item: PersonalizedWidgetChild,
            customParameter: String,
            widgetIndex: Int,
            widgetTitle: String,
            position: Int
        ) {
            // Every child must carry a Product in actualItem; any other type makes this cast throw
            // ClassCastException.
            val product = item.actualItem as Product
            val description = product.cms?.get(0)?.content?.description ?: ""
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
            // deprecated one-argument overload.
            binding.productInsightText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(description)
            }
            bindRating(product)
            bindShades(product)
            bindUI(item, imageLoaderGlide, interactor, customParameter, widgetIndex, widgetTitle, position, true)
        }
    }
}
