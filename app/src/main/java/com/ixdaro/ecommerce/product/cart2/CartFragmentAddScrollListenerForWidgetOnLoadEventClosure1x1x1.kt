/*
 * Sends upsell widget impressions when cart scrolling comes to rest. Each time the list settles,
 * it checks whether each of up to two widget rows is completely visible. For each visible row
 * whose pair has an on-load event, it asks the cart view model to track it.
 */
package com.ixdaro.ecommerce.product.cart2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CartFragmentAddScrollListenerForWidgetOnLoadEventClosure1x1x1(
    private val indexOfFirst: Int,
    private val indexOfSecond: Int,
    private val mLayoutManager: LinearLayoutManager,
    private val firstWidgetParentPair: Pair<Int, CartItemNew>?,
    private val cartFragment: CartFragment,
    private val secondWidgetParentPair: Pair<Int, CartItemNew>?
) : RecyclerView.OnScrollListener(){

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // An index of -1 marks a widget that is absent; when both are -1, no positions are read.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (indexOfFirst > -1 || indexOfSecond > -1)) {
            val firstVisible = mLayoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisible = mLayoutManager.findLastCompletelyVisibleItemPosition()

            // 18 and 19 identify the first and second widget's on-load event
            if(firstVisible <= indexOfFirst && indexOfFirst<=lastVisible){
                firstWidgetParentPair?.second?.widgetOnLoadEvent?.let {
                    cartFragment.cartViewModel.triggerTrackForUpsellWidgetImpression(
                        18
                    )
                }
            }

            if(firstVisible <= indexOfSecond && indexOfSecond<=lastVisible){
                secondWidgetParentPair?.second?.widgetOnLoadEvent?.let {
                    cartFragment.cartViewModel.triggerTrackForUpsellWidgetImpression(
                        19
                    )
                }
            }

        }
    }
}
