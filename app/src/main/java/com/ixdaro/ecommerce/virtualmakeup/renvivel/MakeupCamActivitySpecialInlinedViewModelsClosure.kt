/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, so a factory
 * can be looked up lazily.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MakeupCamActivitySpecialInlinedViewModelsClosure internal constructor() : () -> ViewModelProvider.Factory {
    /**
     * Must be assigned before invoke runs, because reading an unset lateinit property throws.
     */
    internal lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
