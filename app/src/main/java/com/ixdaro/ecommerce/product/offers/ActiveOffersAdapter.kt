/*
 * Binds paged active-offer items to item views and keeps two kinds of expansion state in the
 * adapter, not in the items: a list of positions whose description is expanded, and one current
 * position whose shop-now button is expanded. Each bind copies the item with both flags set from
 * that state, so the view holder draws from the copy. Tapping the price toggles its position in
 * the list and rebinds it. Tapping the icon or the copy button animates the shop-now button wider
 * and sends a copy-code action to the callback. When the animation ends, that position becomes
 * current and the one that was current before is rebound.
 */
package com.ixdaro.ecommerce.product.offers

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemOfferBinding
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse

class ActiveOffersAdapter(
    private val imageLoader: ImageLoaderGlide,
    mPrefs: SharedPreferencesManager,
    private val function : (cartId: String, code: String, action: OffersFragment.Companion.OfferClickAction, showMiniPdpForCategoyFiltering: Boolean) -> Unit
) : PagedListAdapter<ActiveOffersResponse, ActiveOffersViewHolder>(offerDiffCallback()) {
    private val sharedPreferencesManager = mPrefs

    /**
     * Both start at NO_POSITION, so at first no row has its shop-now button expanded.
     */
    private var previousPosition = RecyclerView.NO_POSITION
    private var currentPosition = RecyclerView.NO_POSITION

    /**
     * More than one position can be held at once; the contains check before each add keeps
     * duplicates out.
     */
    private val selectedPositions: ArrayList<Int> = arrayListOf()

    /**
     * Animates from fromWidth to toWidth over 200 ms and passes each in-between value to onWidth.
     * When the animation ends, it moves the current position to the tapped row.
     */
    private fun animateWidth(fromWidth: Int, toWidth: Int, position: Int, onWidth: (width: Int) -> Unit) {
        val anim = ValueAnimator.ofInt(fromWidth, toWidth)
        anim.addUpdateListener {
            onWidth.invoke(it.animatedValue as Int)
        }
        anim.duration = 200
        anim.start()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // The old current position must be saved before it is overwritten, or the rebind
                // below would hit the new row instead of collapsing the old one.
                previousPosition = currentPosition
                currentPosition = position
                notifyItemChanged(previousPosition)
            }

            override fun onAnimationCancel(animation: Animator?) {
                // No Need
            }

            override fun onAnimationRepeat(animation: Animator?) {
                // No Need
            }

            override fun onAnimationStart(animation: Animator?) {
                // No Need
            }
        })
    }

    override fun onBindViewHolder(holder: ActiveOffersViewHolder, position: Int) {
        var item = getItem(holder.bindingAdapterPosition)
        // The flags come from adapter state, not from the paged data. A null item, such as a
        // placeholder, stays null.
        item = item?.copy(
            isOfferDescriptionExpanded = selectedPositions.contains(position),
            isShopNowExpanded = position == currentPosition
        )
        holder.bindTo(imageLoader, item, sharedPreferencesManager, function)
        holder.binding.offerPrice.setOnClickListener {
            // Discount objects never toggle their description.
            if (item != null && !item.isDiscountObject) {
                if (!selectedPositions.contains(holder.bindingAdapterPosition)) {
                    selectedPositions.add(holder.bindingAdapterPosition)
                } else {
                    selectedPositions.remove(holder.bindingAdapterPosition)
                }
                // Rebinding runs onBindViewHolder again, which reads the updated list into the
                // item's expanded flag.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        holder.binding.offerIcon.setOnClickListener {
            val myView = holder.binding

            // widen the shop-now button from the icon's width to the offer layout's width
            animateWidth(it.measuredWidth, myView.flOfferOrShop.width, position) { width: Int ->
                val layoutParams = myView.btnOfferShopNow.layoutParams
                layoutParams.width = width
                myView.btnOfferShopNow.layoutParams = layoutParams
            }
            // The cart id is always empty here. The coupon code falls back to "" and showMiniPDP
            // to false when there is no item.
            function.invoke("", item?.couponCode ?: "", OffersFragment.Companion.OfferClickAction.COPY_CODE, item?.showMiniPDP?: false)
        }
        holder.binding.offerCopyButton.setOnClickListener {
            val myView = holder.binding

            // widen the shop-now button from the icon's width to the offer layout's width
            animateWidth(myView.offerIcon.measuredWidth, myView.flOfferOrShop.width, position) { width: Int ->
                val layoutParams = myView.btnOfferShopNow.layoutParams
                layoutParams.width = width
                myView.btnOfferShopNow.layoutParams = layoutParams
            }
            function.invoke("", item?.couponCode ?: "", OffersFragment.Companion.OfferClickAction.COPY_CODE, item?.showMiniPDP?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOffersViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        val itemBinding = ItemOfferBinding.inflate(inflater, parent, false)
        return ActiveOffersViewHolder(itemBinding)
    }

}
