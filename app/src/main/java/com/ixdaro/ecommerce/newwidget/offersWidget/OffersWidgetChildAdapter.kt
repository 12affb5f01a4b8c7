/*
 * Binds a list of active offers into offer cards, compared by offerDiffCallback, and handles the
 * copy-code tap. onBindViewHolder leaves filling the card and the shop-now click to
 * OffersWidgetChildViewHolder, then gives the copy image and the promo text one shared listener.
 * That listener animates the shop-now button wider and reports the coupon code to the caller's
 * function with COPY_CODE. previousPosition and currentPosition are shared across all bindings and
 * change only when an animation ends.
 */
package com.ixdaro.ecommerce.newwidget.offersWidget

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemOfferItemBinding
import com.ixdaro.ecommerce.product.offers.OffersFragment
import com.ixdaro.ecommerce.product.offers.offerDiffCallback
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class OffersWidgetChildAdapter(
    private val basePageInteractor: BasePageInteractor,
    private val imageLoader: ImageLoaderGlide,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val function: (
        deepLink: String,
        offerId: String,
        offerClickAction: OffersFragment.Companion.OfferClickAction,
    ) -> Unit,
) : ListAdapter<ActiveOffersResponse, OffersWidgetChildViewHolder>(
    offerDiffCallback()
) {
    /**
     * These hold the adapter positions of the last two expanded items, and -1 means no item has
     * been expanded yet.
     */
    private var previousPosition = -1
    private var currentPosition = -1

    private fun animateButtonWidth(
        fromWidth: Int,
        toWidth: Int,
        position: Int,
        onUpdate: (Int) -> Unit,
    ) {
        // Animates an integer from fromWidth to toWidth over 200 ms (for example 48 to 300) and
        // passes each intermediate width to onUpdate, which writes it into the layout params.
        val animator = ValueAnimator.ofInt(fromWidth, toWidth).apply {
            addUpdateListener { animation ->
                onUpdate(animation.animatedValue as Int)
            }
            duration = 200
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Remember the newly expanded item and refresh the previously expanded one
            override fun onAnimationEnd(animation: Animator) {
                previousPosition = currentPosition
                currentPosition = position
                notifyItemChanged(previousPosition)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    private fun copyCouponCode(
        holder: OffersWidgetChildViewHolder,
        position: Int,
        offersItem: ActiveOffersResponse?,
        it: View,
    ) {
        // The start width is the measured width of the copy image and the end width is the
        // laid-out width of the container, so the button grows from the copy-area size until it
        // fills the container.
        animateButtonWidth(
            holder.binding.copyCodeImage.measuredWidth,
            holder.binding.flOfferOrShop.width,
            position
        ) { value ->
            holder.binding.btnOfferShopNow.layoutParams = holder.binding.btnOfferShopNow.layoutParams.apply {
                width = value
            }
        }
        // The coupon code is sent in the offerId parameter with an empty deep link, and the
        // COPY_CODE action tells the receiver which kind of tap this was.
        function(
            "",
            offersItem?.couponCode ?: "",
            OffersFragment.Companion.OfferClickAction.COPY_CODE
        )
    }

    override fun onBindViewHolder(holder: OffersWidgetChildViewHolder, position: Int) {
        val offersItem: ActiveOffersResponse = getItem(position)
        // The flag is set on the list element itself, and this happens every time the item is
        // bound.
        offersItem.isDiscountObject = true
        holder.bind(
            offersItem,
            basePageInteractor,
            imageLoader,
            sharedPreferencesManager,
            function
        )

        // One listener instance is shared by the image and the text, so a tap on either runs the
        // same copy flow with the position captured at bind time.
        val copyCouponCodeListener = View.OnClickListener {
            copyCouponCode(
                holder,
                position,
                offersItem,
                it
            )
        }
        holder.binding.copyCodeImage.setOnClickListener(copyCouponCodeListener)
        holder.binding.promoCodeText.setOnClickListener(copyCouponCodeListener)
    }

    /**
     * The item is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersWidgetChildViewHolder {
        val binding = ItemOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OffersWidgetChildViewHolder(binding)
    }


}
