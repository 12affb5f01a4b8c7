/*
 * Adapter that shows a parent widget's child items in generic multimedia view holders. Each holder
 * passes its child, the parent widget, the widget's outer position and the child index to the
 * shared base bind. When a holder is created, the image's aspect ratio is taken from the first
 * asset of the first child item, so every child gets that same ratio.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduletwo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwoChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder

class MultimediaModuleTwoChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int
) :
    RecyclerView.Adapter<MultimediaModuleTwoChildAdapter.ModuleTwoMultiMediaChildViewHolder>() {

    /**
     * One ConstraintSet is reused for every holder creation, and clone overwrites its contents
     * each time.
     */
    private val constraintSet: ConstraintSet = ConstraintSet()

    inner class ModuleTwoMultiMediaChildViewHolder(binding: ItemMultimediaModuleTwoChildBinding) :
        GenericPersonalizedMultimediaViewHolder(binding.root) {

        fun bindItem(
            item: PersonalizedWidgetChild,
            widgetItem: PersonalizedWidget,
            position: Int,
            index: Int
        ) {
            bind(
                item, imageLoaderGlide, interactor, widgetItem, position, index
            )
        }
    }

    override fun onBindViewHolder(holder: ModuleTwoMultiMediaChildViewHolder, position: Int) {
        // this.position is the widget's position in the outer list, while position is this child's
        // index within the carousel.
        holder.bindItem(items[position], item, this.position, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleTwoMultiMediaChildViewHolder {
        val binding = ItemMultimediaModuleTwoChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Only the first item's first asset sets the ratio. If that item, its asset or its
        // properties are missing, the layout keeps its default sizing.
        items.firstOrNull()?.asset?.firstOrNull()?.properties?.also {
            with(binding.image) {
                if (it.width != null && it.height != null) {
                    // For example, width 1080 and height 540 give "1080:540", so ConstraintLayout
                    // sizes the image at 2:1.
                    val ratio = String.format(
                        "%d:%d",
                        it.width ?: 0,
                        it.height ?: 0
                    )
                    // Cloning copies the layout's current constraints, so applyTo changes only the
                    // image ratio and keeps everything else.
                    constraintSet.clone(binding.rootLayout)
                    constraintSet.setDimensionRatio(binding.image.id, ratio)
                    constraintSet.applyTo(binding.rootLayout)
                }
            }
        }
        return ModuleTwoMultiMediaChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
