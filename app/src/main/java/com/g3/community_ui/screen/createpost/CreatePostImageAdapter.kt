/*
 * Lists the images picked for a new post and lets the user remove one. The adapter hands
 * diffCallback to the project's ListAdapter, whose getItem supplies each row. Each row loads its
 * image URI with a placeholder. Its remove button only reports the row's current position to the
 * interactor, which handles the removal.
 */
package com.g3.community_ui.screen.createpost

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.viewmodel.SelectedImage
import com.g3.community_ui.databinding.ItemPostImageBinding
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import com.g3.community_ui.util.pagination.ListAdapter

class CreatePostImageAdapter(
    private val interactor: CreatePostImageInteractor
) : ListAdapter<SelectedImage, CreatePostImageAdapter.CreatePostImageViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SelectedImage>() {
            // Rows count as the same image when their ids match, so a changed entry with the same
            // id is handled as an update rather than as a new row.
            override fun areItemsTheSame(oldItem: SelectedImage, newItem: SelectedImage): Boolean =
                oldItem.id == newItem.id

            // Contents are compared with ==, so a row rebinds whenever SelectedImage equality
            // reports a difference.
            override fun areContentsTheSame(
                oldItem: SelectedImage,
                newItem: SelectedImage
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: CreatePostImageViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreatePostImageViewHolder {
        val binding = ItemPostImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CreatePostImageViewHolder(binding)
    }

    inner class CreatePostImageViewHolder(
        private val binding: ItemPostImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(selectedImage: SelectedImage) {
            binding.ivImage.loadImageWithPlaceholder(
                selectedImage.uri
            )

            binding.ivRemoveImage.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the row is
                // bound, so it reflects any moves since binding.
                interactor.onRemoveImage(bindingAdapterPosition)
            }
        }
    }
}
