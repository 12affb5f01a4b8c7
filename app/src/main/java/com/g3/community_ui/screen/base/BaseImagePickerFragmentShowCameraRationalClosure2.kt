package com.g3.community_ui.screen.base

/**
 * 아무 동작 안 함
 */
internal object BaseImagePickerFragmentShowCameraRationalClosure2 : () -> Unit {
    /**
     * Kept empty so that the camera rationale step shows nothing.
     */
    override fun invoke() {}
}
