/*
 * Reports each uncaught exception of a coroutine whose context holds this element to the shared
 * core logger at error level.
 */
package com.g3.community_ui.screen.base

import com.g3.community_core.G3CommunityCore
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BaseImagePickerFragmentHandleImageRequestInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // The message is empty, so only the throwable is logged.
        G3CommunityCore.instance.logger.error("", exception)
    }
}
