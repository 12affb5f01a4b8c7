/*
 * Turns a widget's list of children into RecyclerView rows, inflating one child layout per row.
 * Each row is bound through the shared text-child binding, along with the parent widget's design
 * name, title and page position. The inner holder reads the image loader and interactor straight
 * from the adapter, so every row shares the instances passed in at construction.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridtwo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridTwoChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleGridTwoChildAdapter(private var items: List<PersonalizedWidgetChild>, private val imageLoader: ImageLoaderGlide, private val interactor: PersonalizedPageInteractor,private val widget:PersonalizedWidget,private val widgetPosition: Int) : RecyclerView.Adapter<TextModuleGridTwoChildAdapter.ModuleGridTwoTextChildViewHolder>() {
    override fun onBindViewHolder(holder: ModuleGridTwoTextChildViewHolder, position: Int) {
        val item = items[position]
        // A missing design id or title is passed as an empty string. Position is the child's index
        // inside this widget, while widgetPosition is the widget's place on the page.
        holder.bind(item,widget.designId?.widgetName ?: "",widgetPosition,widget.title ?: "",position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleGridTwoTextChildViewHolder {
        // Inflates with attachToParent false because RecyclerView attaches the row view itself
        // when it lays the row out.
        return ModuleGridTwoTextChildViewHolder(ItemTextModuleGridTwoChildBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Declared inner so bind can hand the adapter's imageLoader and interactor to bindUI without
     * the holder storing its own copies.
     */
    inner class ModuleGridTwoTextChildViewHolder(binding: ItemTextModuleGridTwoChildBinding):
        GenericPersonalizedTextChildViewHolder(binding.root) {
            fun bind(item: PersonalizedWidgetChild,customParameter: String,widgetPosition: Int,widgetTitle: String,position: Int) {
                bindUI(item,imageLoader,interactor,customParameter,widgetPosition,widgetTitle,position)
        }
    }
}
