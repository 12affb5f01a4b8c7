/*
 * Shows the child entries of one personalized text widget in a list, one view holder per entry.
 * Each holder hands drawing to the shared bindUI of GenericPersonalizedTextChildViewHolder. Every
 * call also passes context from the parent widget: its design widgetName, its title, its position
 * on the page and the child's own position.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulethree

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleThreeChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleThreeChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoader: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val widget: PersonalizedWidget,
    private val widgetPosition: Int
) : RecyclerView.Adapter<TextModuleThreeChildAdapter.ModuleThreeTextChildViewHolder>() {

    /**
     * Declared inner so bind can reach the adapter's imageLoader and interactor without each
     * holder storing its own copy.
     */
    inner class ModuleThreeTextChildViewHolder(binding: ItemTextModuleThreeChildBinding) : GenericPersonalizedTextChildViewHolder(binding.root) {
        fun bind(item: PersonalizedWidgetChild, customParameter: String, widgetPosition: Int, widgetTitle: String, position: Int) = bindUI(item, imageLoader, interactor,customParameter, widgetPosition, widgetTitle,position)
    }

    override fun onBindViewHolder(holder: ModuleThreeTextChildViewHolder, position: Int) {
        val item = items[position]
        // A missing designId, widgetName or title becomes an empty string, so bindUI always gets
        // non-null text.
        holder.bind(item, widget.designId?.widgetName ?: "", widgetPosition, widget.title ?: "", position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ModuleThreeTextChildViewHolder(ItemTextModuleThreeChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
