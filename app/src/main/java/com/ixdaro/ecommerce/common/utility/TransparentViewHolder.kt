/*
 * Holds a row view from one fixed layout. create inflates it with the parent's context and
 * attachToRoot false, because RecyclerView attaches rows itself.
 */
package com.ixdaro.ecommerce.common.utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R

class TransparentViewHolder (view: View) : RecyclerView.ViewHolder(view){

    companion object {

        fun create(parent: ViewGroup): TransparentViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_bottomappbar_transparent_bg,
                parent, false)
            return TransparentViewHolder(view)
        }
    }
}
