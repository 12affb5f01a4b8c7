/*
 * Binds a personalized widget into a horizontal carousel of cards that snaps one page at a time.
 * The carousel can show a title, a background taken from the widget's meta JSON, a page indicator
 * and a call-to-action button. bind first styles the container through applyBannerStyle, then
 * builds or hides the title and sets the list's top margin to match. It then attaches a new child
 * adapter, the snap helper and the indicator, and wires the button to the card that is first on
 * screen. A reused holder gets its title views, top margin and indicator state set again on each
 * bind.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleone

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.Indicator
import com.ixdaro.ecommerce.common.utility.parseJsonObject
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleIf
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemTextModuleOneBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.navigateToDestination
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger

class TextModuleOneViewHolder(private val binding: ItemTextModuleOneBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoaderGlide: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        productData: Product?,
        widgetName: String?,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ) {
        binding.apply {
            val title = item.title
            val widgetMetaInfo = item.widgetMetaInfo
            val resources = root.resources
            applyBannerStyle(
                json = widgetMetaInfo,
                resources = resources,
                recyclerView = rvProducts,
                rootLayout = clParent,
                imageView = ivBackground,
                imageLoader = imageLoaderGlide
            )

            // Clears title views left by an earlier bind of this holder; without this, each rebind
            // would add another title.
            tvWidgetTitle.removeAllViews()
            // Assumes rvProducts sits inside a ConstraintLayout; this params object is changed and
            // assigned back in both branches below so the new margin is applied.
            val layoutParams = rvProducts.layoutParams as ConstraintLayout.LayoutParams

            tvWidgetTitle.setVisibleOrGone(
                !title.isNullOrBlank(),
                onVisible = {
                    val titleView = createTitleView(
                        widgetMetaInfo = widgetMetaInfo,
                        context = root.context,
                        title = title.orEmpty()
                    )

                    tvWidgetTitle.addView(titleView)
                    layoutParams.topMargin = root.context.resources.getDimension(R.dimen._14sdp).toInt()
                    rvProducts.layoutParams = layoutParams
                }, onHidden = {
                    layoutParams.topMargin = 0
                    rvProducts.layoutParams = layoutParams
                }
            )

            // A null item list becomes an empty one, so the adapter always gets a non-null list.
            val adapter = TextModuleOneChildAdapter(item.widgetItems ?: listOf(),
                imageLoaderGlide, interactor, item, position)

            rvProducts.layoutManager = LinearLayoutManager(rvProducts.context, LinearLayoutManager.HORIZONTAL, false)
            rvProducts.adapter = adapter

            // The card count decides whether a page indicator is useful; with 0 or 1 card it stays
            // hidden.
            val indicatorConvig = item.widgetItems?.size ?: 0

            llIndicator.setVisibleIf(indicatorConvig > 1)

           val snapHelper = PagerSnapHelper()
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
            // listener. On a rebind the helper from the first bind is still attached, so a new one
            // is attached only on the first bind.
            if (rvProducts.onFlingListener == null) {
                snapHelper.attachToRecyclerView(rvProducts)
            }
            if(indicatorConvig > 1) {
                llIndicator.attachToRecyclerView(rvProducts)
                llIndicator.visibility = View.VISIBLE
            }else {
                llIndicator.reset()
            }

            btnViewMore.text = item.ctaName ?: ""
            btnViewMore.setVisibleIf(!item.ctaName.isNullOrBlank(), View.GONE)
            // Opens the destination of the first visible card
            btnViewMore.setOnClickListener {

                // The button uses the card nearest the start of the scroll as the current page,
                // which PagerSnapHelper keeps aligned.
                val layoutManager = binding.rvProducts.layoutManager as? LinearLayoutManager
                val firstPosition = layoutManager?.findFirstVisibleItemPosition()

                // findFirstVisibleItemPosition returns -1 when no card is laid out yet, so the
                // click does nothing then.
                if(firstPosition == null || firstPosition == -1){
                    return@setOnClickListener
                }
                // getOrNull returns null when the position has no matching item, so such a click
                // does nothing. For example, with 3 cards and the list scrolled to the last page,
                // position 2 selects the third card.
                val widgetItem =  item.widgetItems?.getOrNull(firstPosition)
               widgetItem?.let { innerWidget->

                    if(widgetItem.destinationData != null && widgetItem.routingData != null){
                        // Missing names are sent as empty strings, and this recording always
                        // happens before navigation.
                        val chkName = item.designId?.widgetName ?: ""
                        val tileName = item.title ?: ""
                        val vwmName = innerWidget.name ?: ""
                        App.updateIcidData(
                            sectionName = chkName,
                            sourceName = tileName,
                            widgetPosition = position,
                            widgetName = vwmName,
                            itemPosition = firstPosition
                        )

                        // Navigation happens only when both destination and routing data are
                        // present, and it does not add to the back stack.
                        interactor.navigateToDestination(widgetItem.destinationData, widgetItem.routingData, addToBackStack = false)

                    }else{
                        Logger.d("The destination data is missing")

                    }
                }
        }
    }
}

    /**
     * The "ui" entry is itself a JSON string, so it is parsed a second time. Image and color rules
     * both set the list's padding, and the color block runs last, so its padding is the one that
     * stays.
     */
    private fun applyBannerStyle(json: String?, resources: Resources , recyclerView: RecyclerView,
                                 rootLayout: ConstraintLayout, imageView: AppCompatImageView,
                                 imageLoader: ImageLoaderGlide) {
        json?.let {
            val jsonObj = it.parseJsonObject()
            if (jsonObj.has("ui")) {
                val ui = jsonObj.optString("ui").parseJsonObject()
                // Records whether a background image was loaded, so the color branch only sets the
                // padding when no image was.
                var imageBannerReady = false
                if (ui.has("backgroundImage")) {
                    val image = ui.optString("backgroundImage")
                    if (!image.isNullOrBlank()) {
                        recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), resources.getDimension(R.dimen._12sdp).toInt())
                        imageLoader.loadImageWithOption(image, imageView)
                        imageBannerReady = true
                    } else {
                        recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), 0)
                    }
                }
                if (ui.has("backgroundColor")) {
                    val backgroundColor = ui.optString("backgroundColor")
                    if(!backgroundColor.isNullOrBlank()) {
                        if(!imageBannerReady) {
                            recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), resources.getDimension(R.dimen._12sdp).toInt())
                        }
                        // The value must be a format Color.parseColor accepts, such as "#RRGGBB";
                        // other values make it throw.
                        rootLayout.setBackgroundColor(Color.parseColor(backgroundColor))
                    } else {
                        // A blank color overrides any padding set for an image. For example, a
                        // non-blank image with a blank color ends with a padding of 18sdp on the
                        // left, 5sdp on the right and no bottom padding.
                        recyclerView.setPadding(resources.getDimension(R.dimen._18sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), 0)
                    }
                }
            }
        }
    }
}
