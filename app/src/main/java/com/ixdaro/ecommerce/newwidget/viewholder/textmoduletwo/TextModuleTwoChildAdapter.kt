/*
 * Adapts a widget's child items into rows of ItemTextModuleTwoChildBinding. Each row hands its
 * child, along with the parent widget's name, title and index and the child's own index, to
 * GenericPersonalizedTextChildViewHolder.bindUI.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleTwoChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleTwoChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int
) : RecyclerView.Adapter<TextModuleTwoChildAdapter.ModuleTwoTextChildViewHolder>() {

    override fun onBindViewHolder(holder: ModuleTwoTextChildViewHolder, position: Int) {
        val child = items[position]
        // Here position is the child's index, which shadows the constructor's widget index, so
        // this.position is needed to pass the widget index. A null widget name or title is passed
        // as an empty string.
        holder.bindChild(child, item.designId?.widgetName ?: "", this.position,
            item.title ?: "", position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleTwoTextChildViewHolder {
        val binding = ItemTextModuleTwoChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModuleTwoTextChildViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * The class is inner so that bindChild can use the adapter's imageLoaderGlide and interactor
     * without being given them.
     */
    inner class ModuleTwoTextChildViewHolder(
       binding: ItemTextModuleTwoChildBinding
    ) : GenericPersonalizedTextChildViewHolder(binding.root) {

        fun bindChild(item: PersonalizedWidgetChild, customParameter: String, widgetPosition: Int,
        widgetTitle: String, childPosition: Int) {
            // The last argument is always the fixed value true for rows of this adapter.
            bindUI(item, imageLoaderGlide, interactor, customParameter, widgetPosition, widgetTitle,
            childPosition, true)
        }
    }
}
