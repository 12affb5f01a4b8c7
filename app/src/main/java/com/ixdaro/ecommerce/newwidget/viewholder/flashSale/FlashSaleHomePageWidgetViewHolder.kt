/*
 * Fills a home-page flash sale card from a PersonalizedWidget: the title, a localized ends-in
 * label, a countdown to the widget's end date, and the first child item's image, prices, discount
 * percentage, name and buy-now button. Extra decoration, an instant-offer image and stock text,
 * comes from a JSON string in widgetMetaInfo. bind is the single entry point and writes only those
 * views whose source data is present, so most views with missing data keep whatever they already
 * showed. A tap on buy-now goes through onBuyNowClicked to WidgetNavigator.navigateTo.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.flashSale

import android.view.View
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.common.customview.strikeThroughView
import com.ixdaro.ecommerce.databinding.ItemFlashSaleHomepageWidgetBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.WidgetNavigator
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class FlashSaleHomePageWidgetViewHolder(
    private val binding: ItemFlashSaleHomepageWidgetBinding
) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    private fun onBuyNowClicked(
        widgetItem: PersonalizedWidgetChild,
        basePageInteractor: BasePageInteractor,
        item: PersonalizedWidget,
        view: View
    ) {
        // Navigation needs both destinationData and routingData; if either is null the tap
        // silently does nothing.
        if (widgetItem.destinationData != null && widgetItem.routingData != null) {
            WidgetNavigator.navigateTo(
                basePageInteractor,
                widgetItem.destinationData,
                widgetItem.routingData,
                item.actualItem,
                true
            )
        }
    }

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        extra: String?,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ) {
        item.title?.let {
            binding.textView8.text = IxdaRoUtility.formatTitle(it)
        }
        binding.textView2.text = sharedPreferencesManager.getStringResolved("endsIn", R.string.ends_in)
        item.meta?.let {
            if (!it.endDate.isNullOrBlank()) {
                // endDate must match the millisecond pattern with a literal Z; a parse failure
                // does not skip the timer but passes 0L to setTimer and still starts it.
                val time = try {
                    DateUtil.parseTimestamp(
                        it.endDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                } catch (e: Exception) {
                    0L
                }
                binding.countdownTimer?.setTimer(time)
                binding.countdownTimer?.startTimer()
            }
        }

        // Only the first child is shown; a null or empty widgetItems list leaves image, prices,
        // name and button untouched, including the click listener.
        item.widgetItems?.firstOrNull()?.apply {
            if (!this.image.isNullOrBlank()) {
                imageLoader.loadImage(
                    this.image,
                    binding.shapeableImage
                )
            }
            // offer price after the instant discount, in whole rupees
            binding.textView3.text = if (this.offerPrice != null && this.instantDiscount != null) {
                // Both prices are truncated with toInt before subtracting, so fractions are
                // dropped; for example, offerPrice 499 with a discount converting to 50 rupees
                // shows 449. If either value is null the text is cleared to empty.
                IxdaRoUtility.formatPriceRaw(
                    (
                            this.offerPrice!!.toInt() - IxdaRoUtility.paiseToRupees(this.instantDiscount!!).toInt()
                            ).toDouble()
                )
            } else {
                ""
            }
            // The list price is shown struck through as the reference the discount is measured
            // against.
            this.price?.let { price ->
                binding.txtPrice.strikeThroughView().text =
                    IxdaRoUtility.formatPriceRaw(price.toDouble())
            }
            // Uses the same discounted value as textView3 with price as the base; if any of the
            // three is null the percentage text is left unchanged.
            if (this.price != null && this.offerPrice != null && this.instantDiscount != null) {
                binding.txtPercentOff.setPriceOffPercentageText(
                    this.offerPrice!!.toInt() - IxdaRoUtility.paiseToRupees(this.instantDiscount!!).toInt(),
                    this.price!!.toInt(),
                    sharedPreferencesManager
                )
            }

            if (!this.name.isNullOrBlank()) {
                binding.textView6.text = this.name
            }
            binding.textView1.text =
                sharedPreferencesManager.getStringResolved("buyNow", R.string.buy_now)
            // The listener captures this child and item, so each bind replaces it with the current
            // widget's values.
            binding.textView1.setOnClickListener {
                onBuyNowClicked(
                    this,
                    basePageInteractor,
                    item,
                    it
                )
            }
        }

        item.widgetMetaInfo?.let {
            // Malformed JSON becomes null and the whole meta section is skipped without error.
            val widgetJson = try {
                JSONObject(it)
            } catch (e: Exception) {
                null
            }
            widgetJson?.let { metaInfo ->
                if (metaInfo.has("instantOfferImg")) {
                    // The key must exist and hold a non-blank string before the image loads;
                    // otherwise imageView1 keeps its current image.
                    if (!metaInfo.getString("instantOfferImg").isNullOrBlank()) {
                        imageLoader.loadImage(
                            metaInfo.getString("instantOfferImg"),
                            binding.imageView1
                        )
                    }
                }
                // The stock text is applied whenever the key exists, even if its value is blank.
                if (metaInfo.has("productStockText")) {
                    binding.textView7.text = metaInfo.getString("productStockText")
                }
            }
        }
    }

    fun setGson(gson: Gson?) {

    }

    companion object
}
