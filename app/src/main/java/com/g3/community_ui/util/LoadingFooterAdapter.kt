/*
 * Supplies a single row holding a progress bar, usable as a loading footer in a RecyclerView.
 * Every bind makes the nested progress bar visible, whatever visibility the inflated layout gives
 * it.
 */
package com.g3.community_ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_ui.databinding.ItemG3ProgressBarBinding

class LoadingFooterAdapter : RecyclerView.Adapter<LoadingFooterAdapter.LoadingFooterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingFooterViewHolder {
        val binding = ItemG3ProgressBarBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return LoadingFooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadingFooterViewHolder, position: Int) {
        holder.showProgress()
    }

    /**
     * The count is fixed at one, so this adapter never shows zero rows.
     */
    override fun getItemCount(): Int = 1

    inner class LoadingFooterViewHolder(
        private val binding: ItemG3ProgressBarBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun showProgress() {
            binding.progressBar.progressBar.visibility = View.VISIBLE
        }
    }
}
