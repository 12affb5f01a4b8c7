/*
 * Shows the child items of a multimedia widget as a list, one card per child, and records a banner
 * view for the first card. onCreateViewHolder inflates each card, and onBindViewHolder passes the
 * child, the parent widget, the widget's outer position and the child's index to the inherited
 * bind. Only the card at adapter position 0 is counted here. The viewCountIncreased flag on the
 * child object is shared with the scroll listener in MultimediaModuleTenViewHolder, so each child
 * is counted at most once.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleten

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTenChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedMultimediaViewHolder

class MultimediaModuleTenChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int,
    private val key: String?,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<MultimediaModuleTenChildAdapter.ModuleTenMultiMediaChildViewHolder>() {

    inner class ModuleTenMultiMediaChildViewHolder(private val binding: ItemMultimediaModuleTenChildBinding): GenericPersonalizedMultimediaViewHolder(binding.root) {
        fun bindChild(item: PersonalizedWidgetChild, widgetItem: PersonalizedWidget, adapterPosition: Int, index: Int) {
            bind(item, imageLoaderGlide, interactor, widgetItem, adapterPosition, index)
            // Only the first card is counted on bind, and only when it carries a non-zero
            // viewCount. Because the flag is stored on the shared child object, binding the card
            // again after recycling does not count it twice. A null key or itemId is passed as an
            // empty string.
            if (bindingAdapterPosition == 0 && !isNullOrZero(item.viewCount) && !item.viewCountIncreased) {
                mPrefs.incrementBannerCount(key ?: "",item.itemId ?: "")
                item.viewCountIncreased = true
            }
        }
    }

    override fun onBindViewHolder(holder: ModuleTenMultiMediaChildViewHolder, position: Int) {
        // this.position is the parent widget's position in the outer page; position is this
        // child's index in items.
        holder.bindChild(items[position], item, this.position, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleTenMultiMediaChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemMultimediaModuleTenChildBinding.inflate(inflater, parent, false)
        return ModuleTenMultiMediaChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
