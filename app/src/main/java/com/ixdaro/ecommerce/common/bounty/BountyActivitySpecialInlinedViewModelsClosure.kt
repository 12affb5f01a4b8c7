/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it when invoked rather than
 * capturing it at construction.
 */
package com.ixdaro.ecommerce.common.bounty

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BountyActivitySpecialInlinedViewModelsClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
