/*
 * Binds one personalized widget as a titled horizontal list of child cards. bind runs
 * applyBackground first, which reads the widget's JSON metadata to set the background image or
 * colour and the list padding. It then rebuilds the optional title and moves the list's top margin
 * to match. Last, it attaches a horizontal layout manager and a fresh TextModuleTwelveChildAdapter
 * built from the widget's items and the shared interactor, preferences and image loader.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwelve

import android.content.res.Resources
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.databinding.ItemTextModuleTwelveBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleTwelveViewHolder(
	private val binding: ItemTextModuleTwelveBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {

	override fun bind(
		item: PersonalizedWidget,
		basePageInteractor: BasePageInteractor,
		imageLoader: ImageLoaderGlide,
		sharedPreferencesManager: SharedPreferencesManager,
		adapterPosition: Int,
		product: Product?,
		widgetTitle: String?,
		firebaseRC: FirebaseRemoteConfig
	) {
		binding.apply {
			val title = item.title
			val widgetMetaInfo = item.widgetMetaInfo
			root.resources.apply {
				applyBackground(widgetMetaInfo, this, rvSkinAnalyser, rootLayout, ivBackground, imageLoader)
				val layoutParams = rvSkinAnalyser.layoutParams as ConstraintLayout.LayoutParams
				// The holder is reused for other widgets, so old title views are cleared first;
				// without this each rebind would stack another title.
				titleLayout.removeAllViews()
				// A title that is null or blank hides the layout and sets the list's top margin to
				// 0. Otherwise a title view is added and the margin becomes 12sdp.
				titleLayout.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
					titleLayout.addView(createTitleView(widgetMetaInfo, root.context, title ?: "",
						fontRes = R.font.montserrat_regular,
						textSize = root.context.resources.getDimension(R.dimen._14_g3_ssp)))
					layoutParams.topMargin = root.context.resources.getDimension(R.dimen._12sdp).toInt()
					rvSkinAnalyser.layoutParams = layoutParams
				}) {
					layoutParams.topMargin = 0
					rvSkinAnalyser.layoutParams=layoutParams
				}
			}
			// A new layout manager and adapter are set on every bind, so recycled holders never
			// keep the previous widget's items; null widgetItems gives an empty list.
			rvSkinAnalyser.layoutManager =
				LinearLayoutManager(rvSkinAnalyser.context, LinearLayoutManager.HORIZONTAL, false)
			rvSkinAnalyser.adapter = TextModuleTwelveChildAdapter(
				items = item.widgetItems ?: emptyList(),
				imageLoaderGlide = imageLoader,
				interactor = basePageInteractor,
				item = item,
				widgetIndex = adapterPosition,
				mPrefs = sharedPreferencesManager
			)
		}
	}

	/**
	 * Does nothing when widgetMetaInfo is null or has no "ui" key. The list always gets 12sdp left
	 * and 5sdp right padding, and only the bottom varies. A non-blank image gives 12sdp bottom,
	 * and a blank image gives 0.
	 */
	private fun applyBackground(
		widgetMetaInfo: String?,
		resources: Resources,
		recyclerView: RecyclerView,
		rootLayout: ConstraintLayout,
		backgroundImage: AppCompatImageView,
		imageLoader: ImageLoaderGlide
	) {
		widgetMetaInfo?.let {
			val widgetMeta = it.toJsonObject()
			if (widgetMeta.has("ui")){
				val ui = widgetMeta.optString("ui").toJsonObject()
				// Stays true unless a non-blank image URL was found, so the colour branch below
				// adds bottom padding only when the image branch did not.
				var isBackgroundImageEmpty = true
				if(ui.has("backgroundImage")) {
					val imageUrl = ui.optString("backgroundImage")
					if(imageUrl.isNotBlank()){
						recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), resources.getDimension(R.dimen._12sdp).toInt())
						isBackgroundImageEmpty = false
						imageLoader.loadImageWithOption(imageUrl, backgroundImage)
					}else{
						recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), 0)
					}
				}
				if(ui.has("backgroundColor")){
					// Example: a blank image with colour "#FFFFFF" gives 12sdp bottom padding and
					// a white root. A blank colour sets the bottom padding to 0 whatever the image
					// branch set.
					ui.optString("backgroundColor").let{ bgColor: String ->
						if (bgColor.isNotBlank()) {
							// Bottom padding is only added here when no background image set it already
							if(isBackgroundImageEmpty) recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), resources.getDimension(R.dimen._12sdp).toInt())
							// Color.parseColor throws IllegalArgumentException for a string it
							// cannot parse, such as a colour name it does not know.
							rootLayout.setBackgroundColor(Color.parseColor(bgColor))
						}else{
							recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), 0)
						}
					}

				}
			}
		}
	}

}
