package com.g3.community_ui.screen.createpost

/** Removal of a selected image from the new post. */
interface CreatePostImageInteractor {
    fun onRemoveImage(position: Int)
}
