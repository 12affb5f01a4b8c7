/*
 * Feeds a fixed list of personalized widget children into a RecyclerView. Each row inflates the
 * text grid child layout and hands all drawing and click handling to bindUI, which it inherits
 * from GenericPersonalizedTextChildViewHolder. The adapter passes along the parent widget's
 * position, title and custom parameter together with the row's own index. No method shown here
 * replaces the list after construction.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridOneChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleGridOneChildAdapter(
    private var items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val widgetPosition: Int,
    private val widgetTitle: String,
    private val customParameter: String
) : RecyclerView.Adapter<TextModuleGridOneChildAdapter.ModuleGridOneTextChildViewHolder>() {

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleGridOneTextChildViewHolder =
        ModuleGridOneTextChildViewHolder(
            ItemTextModuleGridOneChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ModuleGridOneTextChildViewHolder, position: Int) {
        // position is the child's index inside this grid, while widgetPosition is the parent
        // widget's position on the page, so both reach bindUI.
        holder.bind(items[position], widgetPosition, widgetTitle, position, customParameter)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Being an inner class lets bind reach the adapter's imageLoaderGlide and interactor without
     * taking them as arguments.
     */
    inner class ModuleGridOneTextChildViewHolder(binding: ItemTextModuleGridOneChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {
        fun bind(
            item: PersonalizedWidgetChild,
            widgetPosition: Int,
            widgetTitle: String,
            position: Int,
            customParameter: String
        ) {
            bindUI(item, imageLoaderGlide, interactor, customParameter, widgetPosition, widgetTitle, position)
        }
    }

}
