/*
 * Appends a newly loaded page of results after a list adapter's current items, so it can be passed
 * wherever a list callback is expected.
 */
package com.ixdaro.ecommerce.xowall

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.v2.product.models.Result

class BaseInteractorFragmentPhotoSlurChildItem(private val adapter: ListAdapter<Result, out RecyclerView.ViewHolder>) : (List<Result>) -> Unit {

    override fun invoke(result: List<Result>) {
        // Existing items keep their order; incoming duplicates are not removed.
        val mutablePage = adapter.currentList.toMutableList()
        mutablePage.addAll(result)
        adapter.submitList(mutablePage.toList())
    }
}
