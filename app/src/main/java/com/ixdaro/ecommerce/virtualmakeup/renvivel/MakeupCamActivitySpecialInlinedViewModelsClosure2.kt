/*
 * Returns the activity's ViewModelStore when invoked, so view models built with it live as long as
 * that activity's store.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MakeupCamActivitySpecialInlinedViewModelsClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
