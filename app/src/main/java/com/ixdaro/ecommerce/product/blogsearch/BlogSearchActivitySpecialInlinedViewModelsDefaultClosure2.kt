/*
 * Supplies the activity's ViewModelStore on demand as a zero-argument function, reading the
 * property each time it is invoked.
 */
package com.ixdaro.ecommerce.product.blogsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BlogSearchActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
  Function0<ViewModelStore> {

  /**
   * Returns the [ViewModelStore] corresponding to [activity].
   */
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
