/*
 * Shows itemCount identical rows, one by default, each built by TransparentViewHolder.create and
 * never bound, since the rows carry no data.
 */
package com.ixdaro.ecommerce.common.utility

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TransparentAdapter(private val itemCount: Int = 1) : RecyclerView.Adapter<TransparentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransparentViewHolder {
        return TransparentViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: TransparentViewHolder, position: Int) {}
}
