/*
 * Feeds one widget's child items into a horizontal RecyclerView row. Each bind passes the child,
 * the widget's design name, the page index, the title and the position to the inherited bindUI. It
 * then fills the category label from the parent widget's relational data and widens the card when
 * it is the only one.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleeight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemTextModuleEightChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

class TextModuleEightChildAdapter constructor(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    sharedPreferencesManager: SharedPreferencesManager,
    pageIndex: Int
) : RecyclerView.Adapter<TextModuleEightChildAdapter.ModuleEightTextChildViewHolder>() {

    private val pageIndex: Int = pageIndex

    inner class ModuleEightTextChildViewHolder(private val binding: ItemTextModuleEightChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {

        /**
         * The customParameter slot receives the widget's design name from onBindViewHolder. The
         * imageLoaderGlide and interactor passed to bindUI are the adapter's constructor values.
         */
        fun bindChild(item: PersonalizedWidgetChild, customParameter: String, pageIndex: Int, widgetTitle: String, position: Int) {
            bindUI(item, imageLoaderGlide, interactor, customParameter, pageIndex, widgetTitle, position)
            binding.categoryText.text = getCmsText(item.categoryId)
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            // A lone child is stretched to the row width. With two or more children the inflated
            // width stays, so the cards scroll side by side. Reassigning the params afterwards
            // makes the view pick up the change.
            if (items.size == 1) {
                params.width = RecyclerView.LayoutParams.MATCH_PARENT
            }
            binding.root.layoutParams = params
        }

        /**
         * Reads the adapter's widget, not the child, keyed by the child's categoryId. A missing
         * map, a missing entry or an empty cms list yields an empty label.
         */
        fun getCmsText(categoryId: String?): String {
            return item.relationalDataResponse?.get(categoryId)?.cms?.getOrNull(0)?.content?.name
                ?: ""
        }
    }

    override fun onBindViewHolder(holder: ModuleEightTextChildViewHolder, position: Int) {
        val item = items[position]
        holder.bindChild(item, this.item.designId?.widgetName ?: "", pageIndex, this.item.title ?: "", position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleEightTextChildViewHolder {
        return ModuleEightTextChildViewHolder(ItemTextModuleEightChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size
}
