/*
 * Turns a list of PersonalizedWidgetChild entries into grid cells, inflating one child layout per
 * cell. Each entry goes, along with the parent widget's type name, its title and the cell's
 * position, to the shared bindUI logic of GenericPersonalizedTextChildViewHolder.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textgridfour

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridFourChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

/**
 * items supplies the cells. item is the parent widget whose type name and title go with every
 * cell, and gridCount is forwarded to bindUI unchanged.
 */
class TextModuleGridFourChildAdapter(private val items: List<PersonalizedWidgetChild>, private val imageLoaderGlide: ImageLoaderGlide, private val interactor: PersonalizedPageInteractor,private val item: PersonalizedWidget, private val gridCount: Int) : RecyclerView.Adapter<TextModuleGridFourChildAdapter.ModuleGridFourTextChildViewHolder>() {

    override fun onBindViewHolder(holder: ModuleGridFourTextChildViewHolder, position: Int) {
        // The adapter position is passed through so bindUI receives the cell's index.
        holder.bindItem(items[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleGridFourTextChildViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val binding = ItemTextModuleGridFourChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModuleGridFourTextChildViewHolder(binding)
    }


    override fun getItemCount(): Int {
        // An empty list produces no cells.
        return items.count()
    }


    /**
     * The holder is inner so that bindItem can reach the adapter's image loader, interactor,
     * parent widget and gridCount.
     */
    inner class ModuleGridFourTextChildViewHolder(binding: ItemTextModuleGridFourChildBinding): GenericPersonalizedTextChildViewHolder(binding.root) {
        fun bindItem(item: PersonalizedWidgetChild, position: Int){
            val widget = this@TextModuleGridFourChildAdapter.item
            // A null widget type or a null title becomes an empty string before it reaches bindUI.
            bindUI(item,imageLoaderGlide,interactor,widget.widgetType?.name ?: "",gridCount, widget.title ?: "", position)
        }
    }
}
