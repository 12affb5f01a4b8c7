package com.ixdaro.ecommerce.newwidget.photoslurpcarousel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toggleVisibility
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpCarouselBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger
import org.json.JSONObject

class PhotoslurpCarouselViewHolder(private val binding: ItemPhotoslurpCarouselBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {


    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        source: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // With no items nothing is rebound, so a recycled holder keeps its earlier views.
        if (!item.photoslurpItems.isNullOrEmpty()) {
            val title = item.title
            val description = item.shortDescription
            // Cleared first so a rebound holder does not stack a second title view.
            binding.tvWidgetTitle.removeAllViews()
            binding.tvWidgetTitle.toggleVisibility(!title.isNullOrBlank(), onShow = {
                //show header view
                binding.tvWidgetTitle.addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?:""))
            }, onHide = {
                val constraintSet = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
                binding.tvDescription.toggleVisibility(!description.isNullOrBlank(), onShow = {
                    constraintSet.topMargin = binding.root.resources.getDimension(R.dimen._12sdp).toInt()
                    binding.recyclerView.layoutParams = constraintSet
                }, onHide = {
                    constraintSet.topMargin = 0
                    binding.recyclerView.layoutParams = constraintSet
                })
            })
            binding.tvDescription.toggleVisibility(!description.isNullOrBlank(), onShow = {
                binding.tvDescription.text = description
            })
            Logger.d("We have got list of photoslurp results bind data accordingly")
            binding.loadingIndicator.visibility = View.GONE
            binding.loadingPlaceholder.visibility = View.GONE
            val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
            // Tiles are circular only when widgetMeta has tileType "circle". Missing meta gives
            // false, and a string that is not valid JSON throws here.
            val ifCircle = item.meta?.widgetMeta?.let{
                var isCircle = false
                JSONObject(it).apply {
                    if(has("queryparams")){
                        val queryObject = getJSONObject("queryparams")
                        queryObject.toString()
                    }
                    if(has("tileType")){
                        val tileType = getString("tileType")
                        isCircle = tileType == "circle"
                    }
                }
                isCircle
            } ?: false
            // A fresh adapter per bind, so the paging flag starts from this widget's list.
            val adapter = PhotoslurpCarouselAdapter(
                widgetId = item.widgetMetaInfo,
                imageLoaderGlide = imageLoader,
                basePageInteractor = basePageInteractor,
                circular = ifCircle
            ).apply {
                binding.recyclerView.adapter = this
                this@apply.submitList(item.photoslurpItems)
            }
            // Dropped first so rebinding does not leave older listeners that page through a stale
            // adapter.
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Logger.d("recyclerView, dx $dx, dy $dy")
                    if (dx > 0) { // scrolling to right side
                        val lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        // Fires near the end. For example, with 10 items, a last fully visible
                        // position of 8 gives 10 <= 10. If no item is fully visible the position
                        // is -1, so this fires only when itemCount is 1 or less.
                        if (layoutManager.itemCount <= (lastVisibleItemPosition + 2) && !adapter.isEmpty()) {
                            // Set before the request so later scroll events do not send duplicate
                            // loads.
                            adapter.setEmpty(true)
                            Logger.d("make the next photoslurp child api call")
                            basePageInteractor.fetchPhotoslurpCarouselChildItem(item.widgetMetaInfo, adapter)
                        }
                    }
                }
            })
        }
    }
}
