/*
 * Holds the process-wide UI entry point as a lazily created singleton. Its initialize call sets up
 * the core module, Branch and the Dagger component, in that order. The base fragments read that
 * component when they attach, so initialize must run before any of them attach.
 */
package com.g3.community_ui

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.config.G3Config
import com.g3.community_ui.di.DaggerG3CommunityUIComponent
import com.g3.community_ui.di.G3CommunityUIComponent
import com.g3.community_ui.util.coroutine.ApplicationLifecycleObserver
import io.branch.referral.Branch
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class G3CommunityUI private constructor() {

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            G3CommunityUI()
        }

        fun getInstance() = lazyInstance
    }

    /**
     * Reading this before initialize runs throws UninitializedPropertyAccessException, and each
     * initialize call replaces it with a new component.
     */
    lateinit var component: G3CommunityUIComponent
    val lifecycleObserver = ApplicationLifecycleObserver()
    private var initialized = false

    fun initialize(application: Application, g3Config: G3Config, runnable: Runnable?) {
        G3CommunityCore.instance.initialize(application, g3Config, runnable)

        if (G3CommunityCore.instance.config?.isDebuggable == true) {
            Branch.enableLogging()
        }

        Branch.getAutoInstance(application)

        // Built from the core component, so it is read only after the core has been initialized
        // above.
        this.component = DaggerG3CommunityUIComponent.factory()
            .create(G3CommunityCore.instance.g3CommunityCoreComponent)

        // The process lifecycle observer is registered only once
        if (!initialized) {
            initialized = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        }
    }

}
