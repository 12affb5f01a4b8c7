/*
 * Serves as a coroutine scope tied to a lifecycle owner, and cancels everything launched in it
 * when the owner is destroyed. Coroutines run under one SupervisorJob, so one failing child does
 * not cancel the others. The other lifecycle callbacks only call the defaults.
 */
package com.g3.community_ui.util.coroutine

import com.g3.community_core.G3CommunityCore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class ApplicationLifecycleObserver : DefaultLifecycleObserver, CoroutineScope {

    private val scopeContext: CoroutineContext = SupervisorJob()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        G3CommunityCore.instance.logger.debug("onDestroy")
        // Cancelling the job itself means nothing new can start in this scope after destroy.
        coroutineContext.cancel()
        coroutineContext.cancelChildren()
        super.onDestroy(owner)
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
