package com.g3.community_ui.screen.base

/**
 * 아무 동작 안 함
 */
internal object BaseImagePickerFragmentShowStorageDeniedForeverClosure2 : () -> Unit {
    /**
     * Kept empty so that a storage permission denied forever leads to no action.
     */
    override fun invoke() {}
}
