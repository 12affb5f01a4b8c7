/*
 * Binds a personalized widget that shows photo results in a grid, with an optional title and a
 * show-more button. Each bind rebuilds the title, the grid layout manager and a fresh child
 * adapter, then submits the widget's items. Both the adapter's callback and a direct size check
 * set the button's visibility, and the later check wins for the first page. Tapping show more
 * marks the adapter as waiting, shows the progress indicator and asks the interactor to fetch the
 * next page, passing the widget meta and the adapter.
 */
package com.ixdaro.ecommerce.newwidget.photoslurpgridtwo

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridTwoBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger
import org.json.JSONObject

class PhotoslurpGridTwoViewHolder(
    private val binding: ItemPhotoslurpGridTwoBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        coupons: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // A null or empty item list leaves every view as the previous bind set it.
        if(item.photoslurpItem != null && item.photoslurpItem.isNotEmpty()){
            with(binding){
                val title = item.title
                val constraintRecyclerViewProps = productsRecyclerView.layoutParams as ConstraintLayout.LayoutParams
                // Cleared first because holders are reused; without this each bind would stack
                // another title view.
                titleLayout.removeAllViews()

                // With a non-blank title, the title view is added, the grid is pushed down by
                // _12sdp, and the root is padded 13sdp at the top and 20sdp at the bottom. The
                // trailing block sets both to zero for untitled widgets.
                titleLayout.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
                    titleLayout.addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?: "",))
                    constraintRecyclerViewProps.topMargin = binding.root.context.resources.getDimension(
                        R.dimen._12sdp
                    ).toInt()
                    productsRecyclerView.layoutParams = constraintRecyclerViewProps
                    rootLayout.setPadding(
                        0,
                        binding.root.context.resources.getDimension(R.dimen._13sdp).toInt(),
                        0,
                        binding.root.context.resources.getDimension(R.dimen._20sdp).toInt())
                }){
                    constraintRecyclerViewProps.topMargin = 0
                    productsRecyclerView.layoutParams = constraintRecyclerViewProps
                    rootLayout.setPadding(0,0,0,0)
                }

                // Unlike the child adapter, this reads the page limit from the whole meta string,
                // even when it holds "queryparams".
                val pageLimit : Int = if(!item.widgetMetaInfo.isNullOrBlank()){
                    PhotoslurpDataSource.readPageLimit(item.widgetMetaInfo)
                }else{
                    10
                }

                val gridCount = if(item.widgetMetaInfo.isNullOrBlank()){
                    3
                }else{
                    // A missing "gridcount" key falls back to 3 columns.
                    JSONObject(item.widgetMetaInfo).takeIf { it.has("gridcount") }?.getInt("gridcount") ?: 3
                }

                val manager = GridLayoutManager(binding.root.context, gridCount)

                Logger.d("We have got list of photoslurp results bind data accordingly")

                productsRecyclerView.layoutManager = manager
                val adapter = PhotoSlurpGridTwoChildAdapter(
                    imageLoader,
                    basePageInteractor,
                    item,
                    position
                ){it ->
                    progressIndicator.visibility = View.GONE
                    // Called on every submitList, including later pages, so it also ends the
                    // loading state started by the click below.
                    showMoreButton.visibility = if(it) View.VISIBLE else View.GONE
                }
                productsRecyclerView.adapter = adapter

                adapter.submitList(item.photoslurpItem)

                showMoreButton.text = sharedPreferencesManager.getStringResolved("showMore", R.string.show_more)
                // This overwrites the visibility the callback set during submitList above. With
                // pageLimit 10 and 15 items, the callback reports false because 15 is not a
                // multiple of 10, but the button shows here because 15 is at least 10.
                showMoreButton.visibility = if(item.photoslurpItem.orEmpty().size > pageLimit || item.photoslurpItem.orEmpty().size == pageLimit) View.VISIBLE else View.GONE
                showMoreButton.setOnClickListener{
                    // isListEmpty doubles as an in-flight guard. It is set true here and only
                    // returns to false when a later submitList receives a non-empty list, so
                    // repeated taps before then do nothing.
                    if(!adapter.isListEmpty) {
                        adapter.isListEmpty = true
                        progressIndicator.visibility = View.VISIBLE
                        showMoreButton.visibility = View.GONE
                        Logger.d("make the next photoslurp child api call")
                        basePageInteractor.fetchPhotoslurpGridChildItem(item.widgetMetaInfo, adapter)
                    }
                }
            }
        }
    }
}
