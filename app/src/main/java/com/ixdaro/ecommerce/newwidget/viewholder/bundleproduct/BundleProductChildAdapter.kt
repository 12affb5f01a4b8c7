/*
 * Renders each child of a bundle widget as a row that reuses the shared personalized text-child
 * binding and adds a buy button that puts the child's product into the cart. The adapter stores
 * the parent widget and its position once and passes them, with each child and its index, to every
 * holder it binds. The inner holder reads the adapter's interactor, image loader and widget
 * directly.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.bundleproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemBundleProductChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.product.models.Product

class BundleProductChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val item: PersonalizedWidget,
    private val parentPosition: Int
) : RecyclerView.Adapter<BundleProductChildAdapter.BundleProductChildViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BundleProductChildViewHolder, position: Int) {
        // A null widget name and a null title are both sent as empty strings, so the holder never
        // receives null for them.
        holder.bindChild(items[position], item.designId?.widgetName.orEmpty(), parentPosition, item.title ?: "", position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleProductChildViewHolder {
        val binding = ItemBundleProductChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BundleProductChildViewHolder(binding)
    }

    inner class BundleProductChildViewHolder(private val binding: ItemBundleProductChildBinding) :
        GenericPersonalizedTextChildViewHolder(binding.root) {
        fun bindChild(item: PersonalizedWidgetChild, customParameter: String, parentPosition: Int, widgetTitle: String, position: Int) {
            bindUI(item, imageLoaderGlide, interactor, customParameter, parentPosition, widgetTitle, position)
            // The widget's own CTA is used only when it is non-blank. Otherwise the localized
            // add-to-bag text is used, and the whole expression is null when
            // App.sharedPreferencesManager is null.
            binding.buyRoutineText.text =
                if (this@BundleProductChildAdapter.item.meta?.cta?.isNotBlank() == true)
                    // The label qualifier is needed because the bindChild parameter named item
                    // shadows the adapter's widget field.
                    this@BundleProductChildAdapter.item.meta?.cta
                else
                    App.sharedPreferencesManager?.getStringResolved("addToBag", R.string.add_to_bag)

            binding.buyRoutineText.setOnClickListener {
                onItemClick(item)
            }
        }

        private fun onItemClick(item: PersonalizedWidgetChild) {
            // Children whose actualItem is not a Product are ignored, so the button does nothing
            // for them.
            if(item.actualItem is Product) {
                interactor.addProductToCart(item.actualItem as Product)
            }
        }
    }
}
