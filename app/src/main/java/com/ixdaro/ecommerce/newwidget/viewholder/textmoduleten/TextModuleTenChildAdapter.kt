/*
 * Feeds the child entries of one personalized widget into a RecyclerView, one row per entry of
 * items. onCreateViewHolder inflates the child layout, and onBindViewHolder passes each child to
 * the holder. Along with it go the widget's design name, title and outer position, plus the
 * child's own index. The holder forwards all of this to the inherited bindUI with showMiniPDP off
 * and a corner radius from resources.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleten

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleTenChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleTenChildAdapter(private val items: List<PersonalizedWidgetChild>,
                                private val imageLoaderGlide: ImageLoaderGlide,
                                private val item: PersonalizedWidget,
                                private val interactor: PersonalizedPageInteractor,
                                private val position: Int
) :
    RecyclerView.Adapter<TextModuleTenChildAdapter.ModuleSevenTextChildViewHolder>() {
    /**
     * Declared inner so that bindChild can reach the adapter's imageLoaderGlide and interactor
     * without them being passed on every bind.
     */
    inner class ModuleSevenTextChildViewHolder(binding: ItemTextModuleTenChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {
        fun bindChild(
            item: PersonalizedWidgetChild,
            customParameter: String,
            widgetPosition: Int,
            widgetTitle: String,
            index: Int
        ) {
            // The corner radius is the _5sdp dimension cut to whole pixels by toInt. If any step
            // of the safe-call chain gives null, 0 is used.
            bindUI(
                item,
                imageLoaderGlide,
                interactor,
                customParameter,
                widgetPosition, widgetTitle, index, showMiniPDP = false,
                cornerRadius = itemView.context?.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 0
            )
        }
    }

    override fun onBindViewHolder(holder: ModuleSevenTextChildViewHolder, position: Int) {
        val child = items[position]
        // The qualified this@ is needed because the parameter position (the child's index in this
        // list) hides the adapter's position field (the widget's place on the page). A missing
        // designId or title becomes an empty string.
        holder.bindChild(child, item.designId?.widgetName ?: "", this@TextModuleTenChildAdapter.position, item.title ?: "", position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleSevenTextChildViewHolder {
        // attachToRoot is false because RecyclerView adds the returned view to parent itself.
        val binding = ItemTextModuleTenChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModuleSevenTextChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
