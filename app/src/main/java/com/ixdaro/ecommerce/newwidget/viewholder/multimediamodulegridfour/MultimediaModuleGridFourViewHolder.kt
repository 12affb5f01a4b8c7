/*
 * Binds one grid-four multimedia widget. It rebuilds the optional title header, sets the list's
 * margins to match whether a header is shown, and installs a MultimediaModuleGridFourChildAdapter
 * for the widget's children. Since holders are recycled, each bind clears the header and sets both
 * margin states explicitly, so nothing carries over from the previous widget.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridfour

import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFourBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleGridFourViewHolder(
    private val binding: ItemMultimediaModuleGridFourBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        maxDiscount: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        with(binding) {
            val sectionTitle = item.title
            // Clearing first stops a recycled holder from collecting one extra title view on every
            // bind.
            headerLayout.removeAllViews()
            // Casting assumes looksList's parent is a ConstraintLayout. The same params object is
            // changed and then reassigned so the new margins take effect.
            val params = looksList.layoutParams as ConstraintLayout.LayoutParams
            // A non-blank title shows the header with top and bottom list margins of 23sdp and
            // 17sdp. Otherwise both margins go back to zero.
            headerLayout.setVisibleOrGone(
                !sectionTitle.isNullOrBlank(),
                onVisible = {
                    headerLayout.addView(
                        createTitleView(
                            item.widgetMetaInfo,
                            root.context,
                            title = item.title.orEmpty()
                        )
                    )
                    params.topMargin = root.context.resources.getDimension(com.ixdaro.ecommerce.R.dimen._23sdp).toInt()
                    params.bottomMargin = root.context.resources.getDimension(com.ixdaro.ecommerce.R.dimen._17sdp).toInt()
                    looksList.layoutParams = params
                },
                onHidden = {
                    params.topMargin = 0
                    params.bottomMargin = 0
                    looksList.layoutParams = params
                }
            )
            // If widgetItems is null or empty, no new adapter is set on the list.
            item.widgetItems?.let { widgetItems ->
                if (widgetItems.isNotEmpty()) {
                    looksList.adapter =
                        MultimediaModuleGridFourChildAdapter(widgetItems, imageLoader, interactor as PersonalizedPageInteractor, item, position)
                    // Nested scrolling is turned off so the grid moves with the outer page instead
                    // of scrolling on its own.
                    looksList.isNestedScrollingEnabled = false
                    looksList.setHasFixedSize(true)
                }
            }
        }
    }
}
