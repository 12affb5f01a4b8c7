/*
 * Shows a list of widget children in a RecyclerView. Each row's holder hands the work to the
 * shared text-child binding in GenericPersonalizedTextChildViewHolder.bindUI. The parent widget
 * and its index come in once through the constructor and are passed with every bind, so all rows
 * of one adapter share the same widget name, title and index. The list can be swapped later
 * through updateItems, which the grid view holder uses to reveal more rows.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridthree

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridThreeChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleGridThreeChildAdapter(
    private var items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val index: Int
) :
    RecyclerView.Adapter<TextModuleGridThreeChildAdapter.ModuleGridThreeTextChildViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextModuleGridThreeChildAdapter.ModuleGridThreeTextChildViewHolder {
        val binding = ItemTextModuleGridThreeChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ModuleGridThreeTextChildViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TextModuleGridThreeChildAdapter.ModuleGridThreeTextChildViewHolder,
        position: Int
    ) {
        // A null designId, widgetName or title becomes an empty string, so bindUI always receives
        // non-null text for these arguments.
        holder.bindChild(
            items[position],
            item.designId?.widgetName ?: "",
            index,
            item.title ?: "",
            position
        )
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(items: List<PersonalizedWidgetChild>) {
        this.items = items
        // The whole list is replaced, so every visible row is rebound, not only the rows that were
        // added.
        notifyDataSetChanged()
    }

    /**
     * Inner so that bindChild can reach the adapter's image loader and interactor without each
     * holder keeping its own copy.
     */
    inner class ModuleGridThreeTextChildViewHolder(binding: ItemTextModuleGridThreeChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {
        fun bindChild(
            item: PersonalizedWidgetChild,
            customParameter: String,
            index: Int,
            widgetTitle: String,
            position: Int
        ) {
            bindUI(
                item,
                this@TextModuleGridThreeChildAdapter.imageLoaderGlide,
                this@TextModuleGridThreeChildAdapter.interactor,
                customParameter,
                index,
                widgetTitle,
                position
            )
        }
    }
}
