/*
 * Binds one personalized widget into a layout made of a title container, a short description and a
 * three-column grid of its child items. Binding stops early when the widget has no children.
 * Otherwise it rebuilds the title, adjusts the grid margins when there is no title, shows or hides
 * the description, and then gives the grid a fresh layout manager and adapter. The adapter
 * receives the child list together with the image loader, the interactor, the whole widget and its
 * adapter position.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduletwo

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwoBinding
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleTwoViewHolder(binding: ItemMultimediaModuleTwoBinding): PersonalizedWidgetBaseViewHolder(binding.root){
    /**
     * Kept so that bind can reach the title container, description and grid views of the layout
     * this holder was created with.
     */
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
        // A null or empty child list returns before any view is touched, so views from an earlier
        // bind of this holder stay as they were.
        item.widgetItems?.let { children ->
            if (children.isNullOrEmpty()) return
            val title = item.title
            val description = item.shortDescription

            // Cleared first because bind can run again on the same holder, and each title view
            // would otherwise be added after the previous one.
            b.tvWidgetTitle.removeAllViews()
            b.tvWidgetTitle.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
                b.tvWidgetTitle.addView(
                    createTitleView(
                        item.widgetMetaInfo,
                        b.root.context,
                        item.title.orEmpty()
                    )
                )
            }, onHidden = {
                // Without a title, the grid margins depend on whether a short description is shown
                (b.rvProducts.layoutParams as ConstraintLayout.LayoutParams).apply {

                    // The margins are changed on the grid's existing params object and then
                    // assigned back to the grid, since assigning layout params is what makes the
                    // view take up the new values.
                    b.tvShortDescription.setVisibleOrGone(
                        !description.isNullOrBlank(), onVisible = {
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
                            b.rvProducts.layoutParams = this@apply
                        }, onHidden = {
                            topMargin = 0
                            bottomMargin = 0
                            b.rvProducts.layoutParams = this@apply
                        })
                }
            })

            // The title branch above only sets the description's visibility when there is no title; this block
            // decides the description's visibility in every case. A blank but non-empty description stays
            // visible here even though the margin logic treated it as absent.
            if (description.isNullOrEmpty()) {
                b.tvShortDescription.visibility = View.GONE
            } else {
                b.tvShortDescription.visibility = View.VISIBLE
                b.tvShortDescription.text = description
            }
            b.rvProducts.apply{
                // A new manager is built on every bind. With three columns laid out vertically,
                // for example, seven children fill rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(
                    context,
                    3,
                    GridLayoutManager.VERTICAL,
                    false
                )
                // Given item.widgetItems, the same list checked non-empty above, along with the
                // widget and its position so the child adapter can refer to them.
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
