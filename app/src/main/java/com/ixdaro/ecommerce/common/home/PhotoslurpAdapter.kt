/*
 * Feeds photo posts into a list whose cell layout is chosen by the viewType given at construction,
 * not by the type RecyclerView asks for. setResults replaces the whole list and redraws every row.
 * A tap on any row opens PhotoslurpActivity with that row's index and the full list serialised to
 * JSON.
 */
package com.ixdaro.ecommerce.common.home

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.v2.product.models.Result

class PhotoslurpAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val host: Activity,
    private val screenName: String?,
    private val viewType: Int, private val gson: Gson
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setResults is first called, so the list shows zero rows before then.
     */
    private var results: List<Result>? = null

    fun setResults(widgets: List<Result>) {
        results = widgets
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return results?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is PhotoslurpItemViewHolder -> {
                // With a non-empty list, every position comes from getItemCount, so the index
                // stays in range.
                if (results != null && results!!.isNotEmpty()) {
                    holder.bind(imageLoader, results!![position])
                }
                holder.binding.root.setOnClickListener {
                    // The list is serialised to JSON at the moment of the tap, not at bind time.
                    // The row index is the one captured when the row was bound.
                    host.startActivity(PhotoslurpActivity.newIntent(host, position, screenName,gson.toJson(results)))
                }
            }
            is PhotoslurpPDPItemViewHolder -> {
                if (results != null && results!!.isNotEmpty()) {
                    holder.bindItem(imageLoader, results!![position])
                }
                holder.binding.root.setOnClickListener {
                    host.startActivity(PhotoslurpActivity.newIntent(host, position, screenName,gson.toJson(results)))
                }
            }
        }
    }

    /**
     * The second parameter carries the view type RecyclerView requests. It is ignored, so every
     * row gets the layout picked by the constructor's viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // 59 uses the PDP layout; 58 and any other type use the home feed layout
        return when (viewType) {
            58 -> {
                PhotoslurpItemViewHolder.create(parent)
            }
            59 -> {
               PhotoslurpPDPItemViewHolder.create(parent)
            }
            else -> {
                PhotoslurpItemViewHolder.create(parent)
            }
        }
    }
}
