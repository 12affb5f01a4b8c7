/*
 * A single-item adapter that always shows one item_progress_bar row, suited to being appended
 * after a list while more items load.
 */
package com.ixdaro.ecommerce.common.utility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R

class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent,false)
        // An anonymous holder is enough because the row carries no data.
        return object : RecyclerView.ViewHolder(view) {
        }
    }

    /**
     * Nothing to bind, since the row is static.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return 1
    }
}
