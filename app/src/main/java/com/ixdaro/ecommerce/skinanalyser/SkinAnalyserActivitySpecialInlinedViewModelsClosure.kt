/*
 * Supplies the activity's default ViewModel factory on demand. The activity field must be assigned
 * before invoke, or the lateinit read throws.
 */
package com.ixdaro.ecommerce.skinanalyser

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SkinAnalyserActivitySpecialInlinedViewModelsClosure :
    () -> ViewModelProvider.Factory {

    internal lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
