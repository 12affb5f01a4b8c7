/*
 * Binds a personalized widget whose children appear as a two-column grid, four at first, with a
 * view-more button that reveals four more per tap. bind sets up an optional title, a new
 * TextModuleGridThreeChildAdapter over the first visibleCount children, and the button. The click
 * handler then raises visibleCount and gives the adapter a longer prefix of the same widgetItems.
 * The title and the button both change margins on one shared layout-params object of the grid.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridthree

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridThreeBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleGridThreeViewHolder(private val binding: ItemTextModuleGridThreeBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    // Number of children shown; grows by 4 on each "view more" tap
    private var visibleCount = 4

    /**
     * visibleCount is not set back to 4 here, so a later bind on this holder starts with as many
     * rows as were last revealed.
     */
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        index: Int,
        product: Product?,
        customParameter: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val widgetTitle = item.title

        // Both sets of callbacks below edit this one object and reassign it, so the top and bottom
        // margins take effect together.
        val layoutParams =
            binding.rvProduct.layoutParams as ConstraintLayout.LayoutParams

        // Clears the earlier title view so that a rebind does not stack a second title.
        binding.tvWidgetTitle.removeAllViews()
        binding.tvWidgetTitle.setVisibleOrGone(
            isVisible = !widgetTitle.isNullOrBlank(),
            onVisible = {
                binding.tvWidgetTitle.addView(
                    createTitleView(
                        item.widgetMetaInfo,
                        binding.root.context,
                        item.title ?: ""
                    )
                )
                layoutParams.topMargin =
                    binding.root.context.resources.getDimension(R.dimen._23sdp).toInt()
                binding.rvProduct.layoutParams = layoutParams
            },
            onHidden = {
                layoutParams.topMargin = 0
                binding.rvProduct.layoutParams = layoutParams
            }
        )

        val size = item.widgetItems?.size ?: 0
        // Example: with 10 children and visibleCount 4, only the first 4 are shown. With 3
        // children all 3 are shown, and null widgetItems becomes an empty list below.
        val list =
            if (size >= visibleCount) item.widgetItems?.subList(0, visibleCount) else item.widgetItems
        val adapter = TextModuleGridThreeChildAdapter(
            list ?: emptyList(),
            imageLoader,
            interactor,
            item,
            index
        )
        // A fresh two-span grid manager and adapter are attached on every bind.
        binding.rvProduct.layoutManager = GridLayoutManager(binding.rvProduct.context, 2)
        binding.rvProduct.adapter = adapter
        binding.btnViewMore.setVisibleOrGone(
            isVisible = visibleCount < size,
            onVisible = {
                layoutParams.bottomMargin =
                    binding.root.context.resources.getDimension(R.dimen._17sdp).toInt()
                binding.rvProduct.layoutParams = layoutParams
            },
            onHidden = {
                layoutParams.bottomMargin = 0
                binding.rvProduct.layoutParams = layoutParams
            }
        )
        binding.btnViewMore.text = sharedPreferencesManager.getStringResolved(
            "viewMore",
            R.string.view_more
        )
        binding.btnViewMore.setOnClickListener {
            val newList = arrayListOf<PersonalizedWidgetChild?>()
            // Nothing changes once every child is already shown.
            if (visibleCount >= size) {
                return@setOnClickListener
            } else {
                // Example with 10 children: one tap takes the grid from 4 to 8 rows. The next tap
                // raises the count to 12, and getOrNull returns null for indexes 10 and 11.
                // filterNotNull drops those nulls, so 10 rows show and the button hides.
                visibleCount += 4
                for (i in 0 until visibleCount) {
                    newList.add(item.widgetItems?.getOrNull(i))
                }
                adapter.updateItems(newList.filterNotNull())
            }
            binding.btnViewMore.setVisibleOrGone((visibleCount < size))
        }
    }
}
