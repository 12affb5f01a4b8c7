/*
 * Returns the activity's ViewModelStore each time it is invoked, read at call time rather than
 * stored.
 */
package com.ixdaro.ecommerce.common.bounty

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BountyActivitySpecialInlinedViewModelsClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
