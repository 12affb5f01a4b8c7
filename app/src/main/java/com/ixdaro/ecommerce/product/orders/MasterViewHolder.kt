/*
 * Abstract RecyclerView holder base that adds no behaviour of its own.
 */
package com.ixdaro.ecommerce.product.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MasterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
