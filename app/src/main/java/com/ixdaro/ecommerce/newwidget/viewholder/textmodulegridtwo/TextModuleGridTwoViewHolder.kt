/*
 * Binds one grid-two widget on the page. When the widget has a non-blank title, it shows a title
 * block and spaces the child list below it; otherwise it drops that spacing. It then lays the
 * widget's children out in a two-row horizontal grid, backed by a fresh child adapter on each
 * bind.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridtwo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridTwoBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleGridTwoViewHolder(private val binding: ItemTextModuleGridTwoBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        widgetPosition: Int,
        product: Product?,
        customParameter: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val title = item.title
        // The cast needs rvProducts to sit directly in a ConstraintLayout. The same params object
        // is edited in whichever branch runs and then reassigned, so the new margins take effect.
        val params = binding.rvProducts.layoutParams as ConstraintLayout.LayoutParams
        // Clearing the container first stops a recycled holder from keeping or stacking the
        // previous widget's title view.
        binding.tvWidgetTitle.removeAllViews()
        // The visible branch adds the title view and sets the list's
        // margins, while the hidden branch resets both margins to zero.
        binding.tvWidgetTitle.setVisibleOrGone(!title.isNullOrBlank(),
            onVisible = {
                binding.tvWidgetTitle.addView(createTitleView(item.widgetMetaInfo, binding.root.context,title ?: ""))
                params.topMargin = binding.root.context.resources.getDimension(R.dimen._23sdp).toInt()
                params.bottomMargin = binding.root.context.resources.getDimension(R.dimen._17sdp).toInt()
                binding.rvProducts.layoutParams = params
        },
            onHidden = {
                params.topMargin = 0
                params.bottomMargin = 0
                binding.rvProducts.layoutParams = params
            })
        // When widgetItems is null, nothing is set on the list in this bind.
        item.widgetItems?.let {
            binding.rvProducts.apply {
                // With two spans and horizontal orientation, spans are rows and items fill column
                // by column: items 0 and 1 form the first column, and items 2 and 3 form the
                // second.
                layoutManager = GridLayoutManager(context,2, GridLayoutManager.HORIZONTAL,false)
                // The whole widget is passed so each row can read the design name and title
                // itself.
                adapter = TextModuleGridTwoChildAdapter(it,imageLoader,interactor,item,widgetPosition)
            }
        }
    }
}
