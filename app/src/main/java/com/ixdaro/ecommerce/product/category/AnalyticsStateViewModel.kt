package com.ixdaro.ecommerce.product.category

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The category screen's view model; it holds no state of its own. */
class AnalyticsStateViewModel @Inject constructor() : ViewModel()
