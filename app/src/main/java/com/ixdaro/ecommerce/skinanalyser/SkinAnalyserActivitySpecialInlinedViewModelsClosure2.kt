/*
 * Returns the given activity's ViewModelStore, so ViewModels stored there live as long as the
 * activity's ViewModel scope.
 */
package com.ixdaro.ecommerce.skinanalyser

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SkinAnalyserActivitySpecialInlinedViewModelsClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
