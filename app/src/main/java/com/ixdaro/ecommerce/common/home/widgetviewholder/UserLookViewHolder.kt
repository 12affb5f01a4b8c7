/*
 * Binds a home-screen looks carousel. When the list is non-empty, it sets the category indicator
 * and title, works out an item width from the screen width, and gives the non-null looks, with
 * referral and deep-link data, to a LooksAdapter in a horizontal list with linear snapping. A
 * counter shows position/total. It starts at 1/size and is updated each time scrolling settles,
 * using the last fully visible look. A null or empty list leaves every view as it was.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.home.LooksAdapter
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeLooksHolderBinding
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.orhanobut.logger.Logger

import java.util.HashMap

class UserLookViewHolder(
    private val binding: ItemWidgetHomeLooksHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bindTo(
        categoryName: String?,
        lookLabel: String?,
        imageLoader: ImageLoaderGlide,
        list: List<LookDataResponse?>?,
        host: BaseActivityCustomer,
        mPrefs: SharedPreferencesManager,
        mView: HomeScreenContract.View,
        deepLinkReferQuery: String,
        referralStaticCampaignMap: HashMap<String, RelationalDataObjectResponse?>?,
        startNewLink: String?,
        origin: Int
    ) {
        val rootView: View = binding.root
        if (!list.isNullOrEmpty()) {
            list.filterNotNull()
            // size counts the list as passed in, and it decides both the item width and whether
            // the counter is shown.
            val size = list.size
            binding.tvIndicator.text = IxdaRoUtility.formatText(categoryName ?: "")
            binding.tvTitle.text = lookLabel

            val dm = DisplayMetrics()
            // getMetrics fills dm with the display size in pixels, and only widthPixels is used.
            host.windowManager.defaultDisplay.getMetrics(dm)
            // With more than one look, the width is the screen width minus 190 pixels. Example:
            // widthPixels 1080 with 3 looks gives 890; a single look passes -1.
            val width = if (size > 1) dm.widthPixels - 190 else -1

            Logger.d("Outer Look Total Size : $size")

            val looksAdapter = LooksAdapter(
                imageLoader,
                list.mapNotNull { it },
                width,
                host,
                mView,
                mPrefs,
                deepLinkReferQuery,
                referralStaticCampaignMap,
                categoryName,
                startNewLink,
                origin
            )
            binding.rvLooks.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
            binding.rvLooks.adapter = looksAdapter
            // LinearSnapHelper.attachToRecyclerView throws when a fling listener is already set,
            // so a recycled holder skips the attach.
            if (binding.rvLooks.onFlingListener == null) {
                val snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(binding.rvLooks)
            }
            // The counter starts at 1/size and is hidden for a single look.
            if (size > 1) {
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvDescription.text = "1/$size"
            } else {
                binding.tvDescription.visibility = View.GONE
            }
            binding.rvLooks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                @SuppressLint("SetTextI18n")
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The counter updates only when scrolling has fully stopped, not on each
                    // scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.layoutManager != null) {
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val index = (linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0) + 1
                        if (index != -1) {
                            Logger.d("Look Total Size : $size")
                            if (recyclerView.adapter != null) {
                                // The total comes from the adapter's itemCount when scrolling
                                // stops, not from size.
                                val itemSize: Int = recyclerView.adapter?.itemCount ?: 0
                                binding.tvDescription.text = "$index/$itemSize"
                            }
                        }
                    }
                }
            })
        }
    }
}
