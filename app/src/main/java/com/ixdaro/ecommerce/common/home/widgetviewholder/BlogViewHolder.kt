package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.home.BlogsAdapter
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeBlogHolderBinding
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.SingleBlogCategoryResponse
import com.orhanobut.logger.Logger

class BlogViewHolder(private val binding: ItemWidgetHomeBlogHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bindTo(mHost: BaseActivityCustomer, title: String?, description: String?, imageLoader: ImageLoaderGlide, blogs: List<SingleBlogCategoryResponse?>?,
               host: BaseActivityCustomer, mPrefs: SharedPreferencesManager, mView: HomeScreenContract.View, deepLinkReferQuery: String,
               configWebUrl: String, relationalDataMap: HashMap<String?, RelationalDataObjectResponse>?,
               source: String?, position: Int) {

        blogs?.reversed()
        binding.tvTitle.text = IxdaRoUtility.getPaddedSpannable(title.orEmpty())
        binding.tvDescription.text = description
        val displayMetrics = DisplayMetrics()
        // Fills displayMetrics with the current display's pixel size, which sizes the cards below.
        host.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // With more than one blog each item leaves room for the next one to peek in
        val width = blogs?.size.let {n ->
            Logger.d("Outer Blog Total Size : $n")
            n?.takeIf { it > 1 }?.let {
                // For example, on a 1080-pixel-wide screen with three blogs each card gets 890
                // pixels; with one blog, or a null list, width is -1.
                displayMetrics.widthPixels - 190
            } ?: -1
        }
        // Null entries are dropped here, so the adapter may hold fewer items than blogs.size.
        val adapter = BlogsAdapter(mHost, imageLoader, blogs?.filterNotNull()?.let { ArrayList(it) },
                width, host, mView, mPrefs, deepLinkReferQuery, configWebUrl, relationalDataMap,
                title.orEmpty(), source, position)
        binding.rvBlogs.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBlogs.adapter = adapter
        // attachToRecyclerView throws if a fling listener is already set, so on rebinding the snap
        // helper is attached only once.
        if (binding.rvBlogs.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(binding.rvBlogs)
        }
        if ((blogs?.size?:0) > 1) {
            binding.tvIndicator.visibility = View.VISIBLE
            "1/${blogs?.size ?: 0}".also { binding.tvIndicator.text = it }
            binding.rvBlogs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The count is only updated once the scroll has settled, not on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.layoutManager != null) {
                        val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val pastVisibleItems = mLayoutManager?.findFirstCompletelyVisibleItemPosition()?:0
                        // Converts to a 1-based count: position 2 of five items reads "3/5".
                        val i = pastVisibleItems + 1
                        if (i != -1) {
                            Logger.d("Blog Total Size : ${blogs?.size}")
                            if (recyclerView.adapter != null) {
                                val itemCount = recyclerView.adapter?.itemCount?:0
                                // The total comes from the adapter's count, which excludes null
                                // blogs, not from blogs.size.
                                binding.tvIndicator.text = "$i/$itemCount"
                            }
                        }
                    }
                }
            })
        } else {
            // A single blog or none needs no position indicator.
            binding.tvIndicator.visibility = View.GONE
        }

    }
}
