/*
 * Binds one personalized widget row holding a horizontally scrolling Photoslurp carousel. It
 * builds the optional title and description and moves the list's top margin to match them. It
 * reads the tile shape from the widget's meta JSON and puts a new carousel adapter on the list. A
 * scroll listener asks the interactor for the next page once the user nears the right end. The
 * adapter's empty flag serves as a lock, so the listener makes only one request until a new list
 * is submitted.
 */
package com.ixdaro.ecommerce.newwidget.photoslurpcarousel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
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
        // With no Photoslurp items nothing is rebound, so the views keep whatever an earlier bind
        // left in them.
        if (!item.photoslurpItem.isNullOrEmpty()) {
            val title = item.title
            val description = item.shortDescription
            // Clearing first keeps a recycled holder from stacking a second title view on top of
            // the old one.
            binding.titleLayout.removeAllViews()
            binding.titleLayout.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
                //show header view
                binding.titleLayout.addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?:""))
            }, onHidden = {
                val constraintSet = binding.productsRecyclerView.layoutParams as ConstraintLayout.LayoutParams
                binding.descriptionText.setVisibleOrGone(!description.isNullOrBlank(), onVisible = {
                    constraintSet.topMargin = binding.root.resources.getDimension(R.dimen._12sdp).toInt()
                    binding.productsRecyclerView.layoutParams = constraintSet
                }, onHidden = {
                    constraintSet.topMargin = 0
                    binding.productsRecyclerView.layoutParams = constraintSet
                })
            })
            binding.descriptionText.setVisibleOrGone(!description.isNullOrBlank(), onVisible = {
                binding.descriptionText.text = description
            })
            Logger.d("We have got list of photoslurp results bind data accordingly")
            // A new horizontal manager is set on every bind, and the scroll listener below reads
            // this same instance.
            val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.productsRecyclerView.layoutManager = layoutManager
            // Parsing a malformed meta string throws JSONException. For example,
            // {"tileType":"circle"} gives circular tiles, while any other tileType, a missing key
            // or null meta gives false.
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
            // A new adapter replaces the old one on every bind, filled with the widget's items,
            // and widgetMetaInfo serves as its widget id for clicks.
            val adapter = PhotoslurpCarouselAdapter(
                widgetId = item.widgetMetaInfo,
                imageLoaderGlide = imageLoader,
                basePageInteractor = basePageInteractor,
                circular = ifCircle
            ).apply {
                binding.productsRecyclerView.adapter = this
                this@apply.submitList(item.photoslurpItem)
            }
            // Removes the listener from an earlier bind, which would otherwise keep fetching for a
            // stale adapter and widget.
            binding.productsRecyclerView.clearOnScrollListeners()
            binding.productsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Logger.d("recyclerView, dx $dx, dy $dy")
                    // Only rightward scrolls can trigger a fetch; scrolling left or vertical
                    // deltas never do.
                    if (dx > 0) { // scrolling to right side
                        val lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        // The fetch fires when at most one item lies beyond the last fully visible
                        // one. For example, with 10 items and index 8 fully visible, 10 <= 10 is
                        // true. If nothing is fully visible the position is -1, so only a list of
                        // one item or fewer qualifies.
                        if (layoutManager.itemCount <= (lastVisibleItemPosition + 2) && !adapter.isEmpty()) {
                            // Locks further requests before the call, so repeated scroll events
                            // don't fire duplicates. The lock lifts only when a non-empty list is
                            // submitted to this adapter.
                            adapter.setEmpty(true)
                            Logger.d("make the next photoslurp child api call")
                            // The interactor receives this adapter instance along with the widget
                            // id.
                            basePageInteractor.fetchPhotoslurpCarouselChildItem(item.widgetMetaInfo, adapter)
                        }
                    }
                }
            })
        }
    }
}
