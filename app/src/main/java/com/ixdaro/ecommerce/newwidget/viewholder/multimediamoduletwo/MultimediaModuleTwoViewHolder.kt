package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduletwo

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toggleVisibility
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwoBinding
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleTwoViewHolder(binding: ItemMultimediaModuleTwoBinding): PersonalizedWidgetBaseViewHolder(binding.root){
    private val b = binding
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        sectionContext: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // A null or empty widget list leaves the views exactly as a previous bind left them, since
        // the return happens before anything is reset.
        item.widgetItems?.let { children ->
            if (children.isNullOrEmpty()) return
            val title = item.title
            val description = item.shortDescription

            // Views are recycled, so any title view from a previous bind is cleared before a new
            // one may be added.
            b.L.removeAllViews()
            b.L.toggleVisibility(!title.isNullOrBlank(), ifTrue = {
                b.L.addView(
                    createTitleView(
                        item.widgetMetaInfo,
                        b.root.context,
                        item.title.orEmpty()
                    )
                )
            }, ifFalse = {
                // Without a title, the grid margins depend on whether a short description is shown
                (b.J.layoutParams as ConstraintLayout.LayoutParams).apply {

                    // The layout params are written back inside both branches because reassigning
                    // them is what requests a new layout.
                    b.K.toggleVisibility(
                        !description.isNullOrBlank(), ifTrue = {
                            topMargin = (
                                    b.root
                                        .context
                                        .resources
                                        .getDimension(R.dimen._14sdp)).toInt()

                            bottomMargin = (
                                    b.root
                                        .context
                                        .resources
                                        .getDimension(R.dimen._23sdp)).toInt()
                            b.J.layoutParams = this
                        }, ifFalse = {
                            topMargin = 0
                            bottomMargin = 0
                            b.J.layoutParams = this
                        })
                }
            })

            // The title branch above only sets K's visibility when there is no title; this block
            // decides K's visibility in every case. A blank but non-empty description stays
            // visible here even though the margin logic treated it as absent.
            if (description.isNullOrEmpty()) {
                b.K.visibility = View.GONE
            } else {
                b.K.visibility = View.VISIBLE
                b.K.text = description
            }
            b.J.apply{
                // Each bind builds a new layout manager and adapter, so the grid always shows
                // three columns per row for the current item's children.
                layoutManager = GridLayoutManager(
                    context,
                    3,
                    GridLayoutManager.VERTICAL,
                    false
                )
                adapter = MultimediaModuleTwoChildAdapter(
                    item.widgetItems,
                    imageLoader,
                    interactor,
                    item,
                    position
                )
            }
        }
    }
}
