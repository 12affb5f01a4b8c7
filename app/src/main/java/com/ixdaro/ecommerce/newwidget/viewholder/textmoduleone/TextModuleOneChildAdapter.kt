/*
 * Turns a widget's child entries into text rows, inflating one binding per row and passing drawing
 * and interaction to the shared text child view holder. Each row also receives the parent widget's
 * design name, title and position along with its own index.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleOneChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleOneChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val position: Int
) : RecyclerView.Adapter<TextModuleOneChildAdapter.ModuleOneTextChildViewHolder>() {

    /**
     * Here `item` is the adapter's widget, so the title comes from the parent widget. The first
     * position argument is the constructor's widget position, and the last is the row index. A
     * missing design id or name becomes an empty string.
     */
    override fun onBindViewHolder(holder: ModuleOneTextChildViewHolder, position: Int) {
        holder.bindItem(
            item = items[position],
            customParameter = this.item.designId?.widgetName ?: "",
            position = this.position,
            item.title ?: "",
            position
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ModuleOneTextChildViewHolder {
        val itemViewBinding = ItemTextModuleOneChildBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ModuleOneTextChildViewHolder(itemViewBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder is an inner class, so bindItem can reach the adapter's image loader and
     * interactor.
     */
    inner class ModuleOneTextChildViewHolder(binding: ItemTextModuleOneChildBinding) : GenericPersonalizedTextChildViewHolder(binding.root) {
        fun bindItem(item: PersonalizedWidgetChild, customParameter: String, position: Int, widgetTitle: String, index: Int) {
            bindUI(item, imageLoaderGlide, interactor, customParameter, position, widgetTitle, index)
        }
    }
}
