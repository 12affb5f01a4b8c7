/*
 * Acts as a coroutine scope whose lifetime ends with the observed lifecycle. Coroutines launched
 * from it share one job until onDestroy logs and cancels that job.
 */
package com.g3.community_core.util.coroutine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.g3.community_core.G3CommunityCore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

/**
 * Lifecycle observer that cancels all coroutines of this scope when the observed lifecycle is destroyed.
 */
class ApplicationLifecycleObserver : DefaultLifecycleObserver, CoroutineScope {
    /**
     * A SupervisorJob lets one child fail without cancelling its siblings; it is the whole
     * context, so no dispatcher is set here.
     */
    private val scopeContext = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override fun onDestroy(owner: LifecycleOwner) {
        G3CommunityCore.instance.logger.debug("onDestroy")
        coroutineContext.cancel()
        coroutineContext.cancelChildren()
        super.onDestroy(owner)
    }

}
