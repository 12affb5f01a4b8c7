/*
 * Supplies the activity's default ViewModelProvider.Factory on demand as a zero-argument function,
 * reading the property on each call.
 */
package com.ixdaro.ecommerce.product.blogsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BlogSearchActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
  Function0<ViewModelProvider.Factory> {

  /**
   * Returns the default [ViewModelProvider.Factory] of [activity].
   */
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
