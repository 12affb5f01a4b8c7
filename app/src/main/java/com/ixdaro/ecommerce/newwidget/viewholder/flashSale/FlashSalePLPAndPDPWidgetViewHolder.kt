/*
 * Binds a flash sale strip shown on listing and product pages through
 * FlashSalePLPAndPDPWidgetViewBindingAdapter, so the same code serves the vertical and horizontal
 * layouts. bind loads the first child's background image, sets the localized ends-in label and
 * starts the countdown from meta.endDate. It can recolour the label and timer from widgetMetaInfo
 * JSON. Only the MULTIMEDIA_FLASH_SALE_1 design makes the whole strip clickable, routing through
 * shareMultimedia to WidgetNavigator.navigate.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.flashSale

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.WidgetNavigator
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.utility.WidgetDesign
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

/**
 * The adapter must wrap at least one binding; a null root throws NullPointerException at
 * construction.
 */
class FlashSalePLPAndPDPWidgetViewHolder(
    private val bindingAdapter: FlashSalePLPAndPDPWidgetViewBindingAdapter,
    val widgetDesign: WidgetDesign
) : PersonalizedWidgetBaseViewHolder(bindingAdapter.root!!) {

    private fun shareMultimedia(
        multimediaWidget: PersonalizedWidgetChild, basePageInteractor: BasePageInteractor,
        view: View
    ) {
        // The link is resolved from url with targetLink as the second argument; a null or blank
        // result means the tap does nothing.
        IxdaRoUtility.resolveJsonOrDefault(
            multimediaWidget.url,
            multimediaWidget.targetLink
        ).let {
            if (!it.isNullOrBlank())
                WidgetNavigator.navigate(basePageInteractor, it)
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
        val widgetChild = item.widgetItems?.firstOrNull()
        // Unlike the home-page card, a missing child or image is not skipped but passed to the
        // loader as an empty string.
        imageLoader.loadImage(
            widgetChild?.image ?: "",
            bindingAdapter.imageView
        )
        bindingAdapter.textView?.text =
            sharedPreferencesManager.getStringResolved("endsIn", R.string.ends_in)
        item.meta?.let {
            if (!it.endDate.isNullOrBlank()) {
                val time = try {
                    DateUtil.parseTimestamp(
                        it.endDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                } catch (e: Exception) {
                    // As on the home-page card, a malformed endDate still reaches setTimer as 0L
                    // and the timer is started.
                    0L
                }
                bindingAdapter.countdownTimer?.setTimer(time)
                bindingAdapter.countdownTimer?.startTimer()
            }
        }

        item.widgetMetaInfo?.let {
            val widgetJson = try {
                JSONObject(it)
            } catch (e: Exception) {
                null
            }
            widgetJson?.let { metaInfo ->
                if (metaInfo.has("timerTextColor")) {
                    // The bittersweet default is used when parseColor throws; for example,
                    // "#FF0000" or "blue" parse, while "notacolor" throws IllegalArgumentException
                    // and the default is kept.
                    var countDownColor =
                        ContextCompat.getColor(bindingAdapter.root!!.context, R.color.bittersweet)
                    try {
                        countDownColor = Color.parseColor(
                            metaInfo.getString("timerTextColor")
                        )
                    } catch (e: Exception) {
                    }
                    // Label and timer get the same colour; when timerTextColor is absent both keep
                    // their current colour.
                    bindingAdapter?.textView?.setTextColor(countDownColor)
                    bindingAdapter?.countdownTimer?.setTextcolor(countDownColor)
                }
            }

        }

        // Other designs set no listener here, so a listener left by an earlier
        // MULTIMEDIA_FLASH_SALE_1 bind on the same view stays in place.
        when (widgetDesign) {
            WidgetDesign.MULTIMEDIA_FLASH_SALE_1 -> {
                item.widgetItems?.firstOrNull()?.apply {
                    // The whole root is the click target, bound to the first child.
                    bindingAdapter.root?.setOnClickListener { view ->
                        shareMultimedia(
                            this,
                            basePageInteractor,
                            view
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    companion object
}
