/*
 * An ArrayAdapter over a fixed product list used as a drop-down. getView fills one TextView per
 * row with the product name and wires up the tap. The Filter returns the whole list for any typed
 * text and only refreshes the rows.
 */
package com.g3.community_ui.screen.productbottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_ui.R

/**
 * Lists the searched products under the product name field; a tap hands the product to onProductClick.
 * The server already filtered them, so the filter keeps every entry.
 */
class ProductDropDownAdapter(
    context: Context,
    private val products: List<ProductResponse?>,
    private val onProductClick: (ProductResponse?) -> Unit
) : ArrayAdapter<ProductResponse?>(context, R.layout.item_product_dropdown, products) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows are reused. The cast requires item_product_dropdown to have a TextView as
        // its root.
        val view = (convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_product_dropdown, parent, false)) as TextView
        val product = getItem(position)
        // A null product shows empty text, and a tap on that row still passes null to
        // onProductClick.
        view.text = product?.name
        view.setOnClickListener { onProductClick(product) }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        // The constraint is ignored, so any typed text keeps every entry.
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply { values = products; count = products.size }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) =
            notifyDataSetChanged()

        // Choosing an entry writes its name into the field. A null entry or a null name gives
        // empty text.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? ProductResponse)?.name.orEmpty()
    }
}
