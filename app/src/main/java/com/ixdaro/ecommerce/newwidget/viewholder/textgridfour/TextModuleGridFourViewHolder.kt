/*
 * Binds a widget made of an optional header title, a call-to-action label and a grid of text
 * children. bind first rebuilds the title container and adjusts the grid's top margin to match. It
 * then shows the call-to-action row only when ctaName has text, and reads ctaClick and gridcount
 * from the widgetMetaInfo JSON. Finally it installs a GridLayoutManager with that column count and
 * a TextModuleGridFourChildAdapter over the widget items.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textgridfour

import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridFourBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class TextModuleGridFourViewHolder(private val binding: ItemTextModuleGridFourBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * A blank ctaClick opens the container screen, and any other value is passed to
     * navigateMultimediaWidget.
     */
    private fun onCtaClick(ctaClick: String, interactor: BasePageInteractor, view: View){
        if (ctaClick.isBlank()){
            interactor.openContainerScreen()
        }else{
            interactor.navigateMultimediaWidget(ctaClick, null)
        }
    }

    override fun bind(
            item: PersonalizedWidget,
            interactor: BasePageInteractor,
            imageLoader: ImageLoaderGlide,
            sharedPreferencesManager: SharedPreferencesManager,
            gridCount: Int,
            product:Product?,
            productList:String?,
            firebaseRC: FirebaseRemoteConfig
    ) {

        val title = item.title
        // The cast requires the RecyclerView's parent to be a ConstraintLayout. The same params
        // object is edited and reassigned in both branches below.
        val params = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams

        // Clearing the container first stops a recycled holder from stacking title views left over
        // from an earlier bind.
        binding.itemsContainer.removeAllViews()
        // The onVisible block adds the title view and gives the grid a top margin of _20sdp. The
        // onHidden block resets the margin to 0, so a recycled holder does not keep spacing from
        // an earlier title.
        binding.itemsContainer.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
            val context = binding.root.context
            val textView = createTitleView(item.widgetMetaInfo, context, item.title ?: "")
            binding.itemsContainer.addView(textView)


            val layoutParams = params
            layoutParams.topMargin = context.resources.getDimension(R.dimen._20sdp).toInt()
            binding.recyclerView.layoutParams = layoutParams


        }, onHidden = {
            val layoutParams = params
            layoutParams.topMargin = 0
            binding.recyclerView.layoutParams = layoutParams
        })


        val ctaName = item.ctaName

        binding.titleText.text = ctaName

        // The call-to-action row depends only on ctaName being non-blank.
        binding.rootLayout.showIf(!ctaName.isNullOrBlank(),8)

        var ctaClick = ""
        // The grid falls back to 3 columns when widgetMetaInfo is null or invalid JSON, lacks
        // gridcount, or holds a value that does not parse as an integer. For example, 4 gives 4,
        // while 4.0 becomes "4.0" and gives 3.
        var gridcount = 3
        if (item.widgetMetaInfo != null && item.widgetMetaInfo.isValidJson()) {
            val jsonObject = JSONObject(item.widgetMetaInfo)
            if (jsonObject.has("ctaClick")) {
                // toString turns any JSON value into text. A JSON null gives "null", which is not
                // blank, so it is sent to navigateMultimediaWidget.
                ctaClick = jsonObject.get("ctaClick").toString()
            }

            if (jsonObject.has("gridcount")) {
                gridcount = jsonObject.get("gridcount").toString().toIntOrNull() ?: 3
            }
        }

        // The listener captures the ctaClick value computed during this bind.
        binding.titleText.setOnClickListener {
            onCtaClick(ctaClick,interactor,it)
        }

        val recyclerView = binding.recyclerView
        // A new layout manager and adapter are set on every bind, replacing whatever a previous
        // widget left on this holder.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, gridcount)
        // The adapter receives the bind parameter gridCount, not the gridcount read from JSON,
        // which only sets the column count. Null widgetItems becomes an empty list.
        recyclerView.adapter = TextModuleGridFourChildAdapter(item.widgetItems?: listOf(), imageLoader, interactor, item, gridCount)

    }
}
