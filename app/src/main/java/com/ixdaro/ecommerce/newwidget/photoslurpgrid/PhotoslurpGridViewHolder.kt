/*
 * Renders a Photoslurp grid widget with an optional title, a description, a grid of results and a
 * view-more button. bind does nothing unless the widget has a non-empty photoslurpItem list. It
 * then sets up the title area and reads the column count and view-more query parameters from the
 * widget's meta-info JSON. Next it installs a fresh GridLayoutManager and
 * PhotoslurpGridChildAdapter. The parsed gridCount and queryParams are captured by the view-more
 * listener, so the list screen gets the same column count as the grid.
 */
package com.ixdaro.ecommerce.newwidget.photoslurpgrid

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.showOrHide
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger
import org.json.JSONObject

class PhotoslurpGridViewHolder(private val binding: ItemPhotoslurpGridBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        logoUrl: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val photoslurpItem = item.photoslurpItem
        if (!photoslurpItem.isNullOrEmpty()) {
            // Clearing first keeps a recycled holder from stacking a second title view on rebind.
            binding.titleLayout.removeAllViews()
            // With a title, only the title view is added. Without one, the recycler's top margin
            // and the root padding depend on whether a short description exists: a _12sdp margin
            // and _13sdp top and _20sdp bottom padding when it does, all zero when it doesn't.
            binding.titleLayout.showOrHide(!item.title.isNullOrBlank(), doOnVisible = {
                binding.titleLayout.addView(
                    createTitleView(
                        item.widgetMetaInfo,
                        binding.root.context,
                        item.title ?: ""
                    )
                )
            }, doOnGone = {
                (binding.productsRecyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The layout params object is changed in place and then reassigned, because
                    // assigning layoutParams is what makes the view apply the new margin.
                    binding.descriptionText.showOrHide(!item.shortDescription.isNullOrBlank(),
                        doOnVisible = {
                            topMargin =
                                binding.root.context.resources.getDimension(R.dimen._12sdp)
                                    .toInt()
                            binding.productsRecyclerView.layoutParams = this
                            binding.rootLayout.setPadding(
                                0, binding.root.context.resources.getDimension(R.dimen._13sdp)
                                    .toInt(),
                                0, binding.root.context.resources.getDimension(R.dimen._20sdp)
                                    .toInt()
                            )
                        }, doOnGone = {
                            topMargin = 0
                            binding.productsRecyclerView.layoutParams = this
                            binding.rootLayout.setPadding(
                                0, 0,
                                0, 0
                            )
                        })
                }
            })

            binding.descriptionText.text = item.shortDescription

            // Meta info may carry the query params for the "view more" page and the grid's column count
            var queryParams = ""
            var gridCount = 2
            // Malformed meta-info JSON, a non-object queryparams or a non-numeric gridcount makes
            // JSONObject throw JSONException out of bind. For example,
            // {"queryparams":{"q":"x"},"gridcount":3} gives queryParams {"q":"x"} and three
            // columns. With neither key present, the defaults of an empty string and 2 stay.
            item.widgetMetaInfo?.let { metaInfoStr ->
                if (!metaInfoStr.isNullOrBlank()) {
                    val metaInfo = JSONObject(metaInfoStr)
                    if (metaInfo.has("queryparams")) {
                        val queryParamsObject = metaInfo.getJSONObject("queryparams")
                        queryParams = queryParamsObject.toString()
                    }
                    if (metaInfo.has("gridcount")) {
                        gridCount = metaInfo.getInt("gridcount")
                    }
                }
            }
            // GridLayoutManager rejects a span count below 1, so a gridcount of 0 or less from the
            // meta info throws here.
            val gridLayoutManager = GridLayoutManager(
                binding.root.context,
                gridCount
            )
            Logger.d("We have got list of photoslurp results bind data accordingly")
            binding.separatorAboveRv.visibility = View.GONE
            binding.separatorBelowRv.visibility = View.GONE
            binding.productsRecyclerView.layoutManager = gridLayoutManager
            // The meta-info string is what the child adapter receives as widgetId, so item taps
            // navigate only when the meta info is non-blank.
            binding.productsRecyclerView.adapter = PhotoslurpGridChildAdapter(
                imageLoader,
                item.widgetMetaInfo,
                photoslurpItem,
                interactor,
                item,
                position
            )
            binding.showAllButton.text = sharedPreferencesManager.getStringResolved(
                "viewMore",
                R.string.view_more
            )
            binding.showAllButton.setOnClickListener {
                // -1 is passed as the item position since no single cell was tapped.
                App.updateIcidData(
                    sectionName = item.designId?.widgetName ?: "",
                    sourceName = item.title ?: "",
                    widgetPosition = position,
                    widgetName = item.title ?: "",
                    itemPosition = -1
                )
                // Passes the full photoslurpItem list together with the query params and gridCount
                // parsed above.
                interactor.navigatePhotoslurpListScreen(
                    queryParams,
                    item.title ?: "",
                    item.shortDescription ?: "",
                    item.photoslurpItem,
                    gridCount
                )
            }
        }
    }
}
