/*
 * Forwards each invocation to the wrapped action, adding no behaviour.
 */
package com.g3.community_ui.screen.base

internal class BaseImagePickerFragmentShowStorageRationalClosure(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
