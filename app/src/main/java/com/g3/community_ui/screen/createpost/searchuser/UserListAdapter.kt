/*
 * Shows a fixed list of user search results with a profile image and name, and passes the tapped
 * user to userSelectedAction. The user list is supplied once in the constructor and indexed
 * directly by position. Nothing here replaces it, so a new result set needs a new adapter. Each
 * bind loads the image, fills both text lines and resets the click listener for that row.
 */
package com.g3.community_ui.screen.createpost.searchuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_ui.databinding.ItemSearchUserBinding
import com.g3.community_ui.util.extension.loadImage

class UserListAdapter(
    private val listOfUser: List<UserResponse>,
    private val userSelectedAction: (UserResponse) -> Unit
) : RecyclerView.Adapter<UserListAdapter.UserListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListViewHolder {
        val binding =
            ItemSearchUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfUser.size
    }

    override fun onBindViewHolder(holder: UserListViewHolder, position: Int) {
        holder.bind(listOfUser[position])
    }

    inner class UserListViewHolder(private val binding: ItemSearchUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: UserResponse) {
            // A missing profile image URL becomes an empty string, so loadImage always receives a
            // non-null value.
            binding.ivUserProfile.loadImage(user.profileImageUrl.orEmpty())

            // The header and the sub-header both show displayName, so a null name leaves both
            // lines blank together.
            binding.tvNameHeader.text = user.displayName
            binding.tvNameSubHeader.text = user.displayName

            // The listener is replaced on every bind so that a recycled row reports the user it is
            // showing now.
            binding.root.setOnClickListener {
                onUserClicked(user, it)
            }
        }

        private fun onUserClicked(user: UserResponse, view: View) {
            userSelectedAction(user)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UserResponse>() {

            override fun areContentsTheSame(
                oldItem: UserResponse,
                newItem: UserResponse
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: UserResponse,
                newItem: UserResponse
            ): Boolean {
                // Users match by identifier alone; any other field change counts as a content
                // change of the same row.
                return oldItem.identifier == newItem.identifier
            }
        }
    }
}
