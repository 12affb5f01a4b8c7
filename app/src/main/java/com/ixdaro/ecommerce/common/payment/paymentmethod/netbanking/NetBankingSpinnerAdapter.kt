/*
 * Supplies the rows of a net banking dropdown. Each row shows a bank logo, loaded through the
 * Glide wrapper, next to the option's name. Rows are inflated once and then recycled, and their
 * child views are cached in a holder kept in the row's tag.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.netbanking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide

class NetBankingSpinnerAdapter(
    private val mNetbankingOptions: ArrayList<PaymentMode.ChildPaymentMethod>?,
    private val imageLoaderGlide: ImageLoaderGlide
) :
    BaseAdapter() {

    override fun getItem(position: Int): Any {
        return mNetbankingOptions!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        // A null options list gives zero rows, so the dropdown shows nothing.
        return mNetbankingOptions?.size ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // A recycled row already carries its holder in its tag, so inflation and view lookups run
        // only for new rows.
        var view: View? = convertView
        val holder: ViewHolder
        if (view == null) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.net_banking_spinner_item, parent, false)
            holder = ViewHolder()
            holder.bankImage = view.findViewById(R.id.ivBank)
            holder.bankName = view.findViewById(R.id.tvBank)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        val url = mNetbankingOptions?.get(position)?.imageUrl
        // Only an option whose dummy-title flag is exactly false gets a logo. A flag that is true
        // or null hides the image with GONE, so the image takes no space.
        val showImage = mNetbankingOptions?.get(position)?.isDummyTitle == false
        if (showImage) {
            imageLoaderGlide.loadImage(url, holder.bankImage)
            holder.bankImage?.visibility = View.VISIBLE
        } else {
            holder.bankImage?.visibility = View.GONE
        }

        // A missing option or a null name shows an empty label instead.
        holder.bankName!!.text = mNetbankingOptions?.get(position)?.name ?: ""

        return view
    }

    inner class ViewHolder {
        internal var bankName: TextView? = null
        internal var bankImage: ImageView? = null
    }
}
