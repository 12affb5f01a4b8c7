/*
 * Binds one PersonalizedWidgetChild into a RecyclerView row shared by several personalized widget
 * layouts. Subclasses call bindUI, which picks an image style by widget type, fills the name and
 * description and toggles the try-on and product-flag views. It then installs a click listener
 * that records tracking data before navigating. Price, shade and rating are filled only for
 * PRODUCT and COLLECTION items and hidden for every other type. Each view is looked up once at
 * construction and reused on every bind.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.navigateToDestination
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType.COLLECTION
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType.INFLUENCER
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType.LOOKBOOK
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType.PAGES
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType.PRODUCT
import com.ixdaro.ecommerce.v2.product.models.TagsResponse
import com.orhanobut.logger.Logger
import java.util.Locale

/**
 * Every view is looked up as nullable and written through ?., so a subclass layout that lacks some
 * of these ids still binds without failing.
 */
abstract class GenericPersonalizedTextChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val productName: TextView? = itemView.findViewById(R.id.tvProductName)
    private val productImage: ImageView? = itemView.findViewById(R.id.productImage)
    private val description: TextView? = itemView.findViewById(R.id.productDescription)
    private val shade: TextView? = itemView.findViewById(R.id.productShade)
    private val actualPrice: TextView? = itemView.findViewById(R.id.productActualPrice)
    private val offerPrice: TextView? = itemView.findViewById(R.id.productOfferPrice)
    private val ratingLayout: ConstraintLayout? = itemView.findViewById(R.id.productRating)
    private val rating: TextView? = itemView.findViewById(R.id.tvRating)
    private val ratingCount: TextView? = itemView.findViewById(R.id.tvRatingCount)

    init {
        itemView.findViewById<TextView>(R.id.tvCategory)
    }

    private val tryOnImage: ImageView? = itemView.findViewById(R.id.ivTryOn)
    private val tryOnLayout: LinearLayout? = itemView.findViewById(R.id.llIvTryOn)
    private val productFlag: ImageView? = itemView.findViewById(R.id.ivProductFlag)

    /**
     * customParameter, widgetTitle, position and itemIndex are read only inside the click listener
     * for App.updateIcidData, while widgetTitle, showMiniPDP and pair are also forwarded to
     * navigateToDestination.
     */
    protected fun bindUI(
        item: PersonalizedWidgetChild,
        imageLoaderGlide: ImageLoaderGlide,
        interactor: PersonalizedPageInteractor,
        customParameter: String,
        position: Int,
        widgetTitle: String,
        itemIndex: Int,
        showMiniPDP: Boolean = false,
        cornerRadius: Int = 0,
        pair: Pair<String, String>? = null
    ) {
        with(itemView) {
            // PRODUCT, LOOKBOOK, PAGES, COLLECTION and a null type load a rounded image using
            // cornerRadius, INFLUENCER loads without rounding, and any other type loads no image
            // at all.
            when (item.widgetType) {
                PRODUCT -> {
                    imageLoaderGlide.loadImageRounded(item.image, productImage, cornerRadius)
                }

                LOOKBOOK, PAGES, COLLECTION -> {
                    imageLoaderGlide.loadImageRounded(item.image, productImage, cornerRadius)
                }

                INFLUENCER -> {
                    if (!item.image.isNullOrBlank()) {
                        imageLoaderGlide.loadImage(item.image, productImage)
                    } else {
                        // initial of the first name on a color derived from that name
                        val firstName = item.name?.split(" ")?.firstOrNull() ?: ""
                        // For example, the name "Asha Rao" gives the first name "Asha", the
                        // initial "A" and a MATERIAL colour chosen from "Asha", so the same first
                        // name always gets the same colour. The drawable is set as the view's
                        // background, not through Glide.
                        val builder = TextDrawable.builder()
                        val initial = firstName.first().toString().uppercase(Locale.getDefault())
                        val drawable = builder.buildRect(initial, ColorGenerator.MATERIAL.getColor(firstName))
                        productImage?.background = drawable
                    }
                }

                null -> imageLoaderGlide.loadImageRounded(item.image, productImage, cornerRadius)

                else -> {}
            }
            productName?.text = item.name ?: ""
            // A blank name or description hides the view with View.INVISIBLE, so it keeps its
            // space, while the try-on views below use View.GONE and give their space up.
            productName?.setVisibleOrGone(!item.name.isNullOrBlank(), View.INVISIBLE)
            description?.text = item.description
            description?.setVisibleOrGone(!item.description.isNullOrBlank(), View.INVISIBLE)
            tryOnImage?.setVisibleOrGone(item.isTryOn == true, View.GONE)
            tryOnLayout?.setVisibleOrGone(item.isTryOn == true, View.GONE)
            // product flag
            if (productFlag != null) {
                // A missing productTagData falls back to a hidden flag. The tag image is loaded
                // only in the onVisible callback, so a hidden flag triggers no load.
                val (showFlag, tagResponse) = item.productTagData ?: Pair(false, TagsResponse(tagUrl = ""))
                productFlag.setVisibleOrGone(showFlag, onVisible = {
                    imageLoaderGlide.loadImage(tagResponse.tagUrl, productFlag)
                })
            }
            // Navigation happens only when both destinationData and routingData are non-null. The
            // tracking data is updated first, and otherwise the click only logs.
            setOnClickListener {
                when {
                    item.destinationData != null && item.routingData != null -> {
                        App.updateIcidData(
                            sectionName = customParameter,
                            sourceName = widgetTitle,
                            widgetPosition = position,
                            widgetName = item.name ?: "",
                            itemPosition = itemIndex
                        )
                        interactor.navigateToDestination(item.destinationData, item.routingData, item.actualItem, showMiniPDP, widgetTitle, pair)
                    }
                    else -> Logger.d("The destination data is missing")
                }
            }
            // The else branch hides these views explicitly because a recycled holder may still
            // show the price or rating from an earlier PRODUCT item.
            when (item.widgetType) {
                PRODUCT, COLLECTION -> {
                    shade?.text = item.shadeName
                    shade?.setVisibleOrGone(!item.shadeName.isNullOrBlank(), View.INVISIBLE)
                    // If either price exists, the missing one is passed as 0.0. For example, price
                    // 499.0 with a null offerPrice sends 499.0 and 0.0. Nothing is shown unless
                    // both price views exist in the layout.
                    if (item.offerPrice != null || item.price != null) {
                        if (actualPrice != null && offerPrice != null) {
                            IxdaRoUtility.showSlashedAndFinalPriceRaw(
                                actualPrice,
                                item.price ?: 0.0,
                                offerPrice,
                                item.offerPrice ?: 0.0
                            )
                        }
                    } else {
                        actualPrice?.visibility = View.GONE
                        offerPrice?.visibility = View.GONE
                    }
                    // The rating row needs a non-blank rating that parses above zero and a
                    // non-empty count. For example, "4.2" with "120" shows it, and "0" hides it.
                    // The texts below are written either way.
                    ratingLayout?.setVisibleOrGone(item.rating.isNullOrBlank().not() && (item.rating?.toFloat() ?: 0f) > 0 && item.ratingCount.isNullOrEmpty().not(), View.INVISIBLE)
                    rating?.text = item.rating ?: ""
                    ratingCount?.text = item.ratingCount ?: ""
                }
                else -> {
                    shade?.visibility = View.GONE
                    actualPrice?.visibility = View.GONE
                    offerPrice?.visibility = View.GONE
                    ratingLayout?.visibility = View.GONE
                }
            }
        }
    }
}
