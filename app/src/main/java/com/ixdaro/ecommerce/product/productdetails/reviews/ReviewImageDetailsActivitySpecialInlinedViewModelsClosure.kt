/*
 * Wraps a ComponentActivity as a function that returns that activity's default factory each time
 * it is called.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory
class ReviewImageDetailsActivitySpecialInlinedViewModelsClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
