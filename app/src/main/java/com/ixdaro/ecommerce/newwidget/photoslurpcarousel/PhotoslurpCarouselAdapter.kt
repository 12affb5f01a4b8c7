/*
 * Shows a horizontal list of product results: rows are matched by id and diffed with equals, and
 * tapping a row hands its position, the widget id and the whole current list as JSON to the
 * interactor. A flag, set when the list is submitted, is also turned on by the caller while a
 * further page is being fetched.
 */
package com.ixdaro.ecommerce.newwidget.photoslurpcarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.home.PhotoslurpPDPItemViewHolder
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.v2.product.models.Result
import com.ixdaro.ecommerce.xowall.BasePageInteractor

open class PhotoslurpCarouselAdapter(
    private val widgetId: String?,
    private val imageLoaderGlide: ImageLoaderGlide,
    private val basePageInteractor: BasePageInteractor,
    private val gson: Gson = Gson(),
    private val circular:Boolean = false
) : ListAdapter<Result, PhotoslurpPDPItemViewHolder>(DIFF_CALLBACK) {

    /**
     * True when the last submitted list was null or empty, or after setEmpty(true); the holder's
     * scroll listener only starts a fetch while this is false.
     */
    private var empty = false

    companion object {
        /**
         * Rows are the same item when their ids match; a matched row is redrawn only if the two
         * objects are not equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Result>() {
            override fun areItemsTheSame(oldItem: Result, newItem: Result): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Result, newItem: Result): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun submitList(list: List<Result>?) {
        // Set before handing the list on, so every submit re-arms the fetch trigger when the new
        // list has items: e.g. 5 shown plus 3 appended gives false again.
        empty = list.isNullOrEmpty()
        super.submitList(list)
    }

    fun isEmpty() = empty

    override fun onBindViewHolder(holder: PhotoslurpPDPItemViewHolder, position: Int) {
        // getItem is treated as nullable, so a position with no item gets no binding and no click
        // listener.
        this.getItem(position)?.let {product ->
            holder.bindItem(imageLoaderGlide, product,circular)
            holder.itemView.setOnClickListener {
                // Without a widget id the tap does nothing; otherwise the full current list, not
                // just the tapped row, is serialized at tap time.
                if(!widgetId.isNullOrBlank()){
                    basePageInteractor.navigatePhotoslurpItem(position,widgetId,gson.toJson(currentList))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoslurpPDPItemViewHolder {
        return PhotoslurpPDPItemViewHolder.create(parent)
    }

    /** Appends a fetched page to the shown items. */
    fun addItems(items: List<Result>) {
        // Goes through the overridden submitList, so appending a non-empty page clears the flag
        // that setEmpty(true) set.
        submitList(currentList + items)
    }

    fun setEmpty(empty: Boolean) {
        this.empty = empty
    }
}
