/*
 * Shows each PersonalizedWidgetChild of one parent widget as a row inflated from the child layout.
 * Rows are drawn by GenericPersonalizedTextChildViewHolder.bindUI, which receives the child, the
 * shared image loader and interactor, the parent widget's design name and title, the widget's
 * index and the row position.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulefive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleFiveChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleFiveChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget, private val index: Int
) :
    RecyclerView.Adapter<TextModuleFiveChildAdapter.ModuleFiveTextChildViewHolder>() {

    override fun onBindViewHolder(holder: ModuleFiveTextChildViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleFiveTextChildViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val itemBinding =
            ItemTextModuleFiveChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModuleFiveTextChildViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ModuleFiveTextChildViewHolder(binding: ItemTextModuleFiveChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {

        fun bind(
            item: PersonalizedWidgetChild,
            position: Int
        ) {
            // A null design id, widget name or title is passed as an empty string, so bindUI
            // always gets non-null text.
            bindUI(
                item,
                imageLoaderGlide,
                interactor,
                this@TextModuleFiveChildAdapter.item.designId?.widgetName ?: "",
                index,
                this@TextModuleFiveChildAdapter.item.title ?: "",
                position
            )
        }
    }
}
