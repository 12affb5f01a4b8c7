package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.ecommerce.base.BaseViewModel
import javax.inject.Inject

/**
 * The drawer shell's view model; the shell keeps its state in the activity and its presenter.
 */
class DrawerViewModel @Inject constructor() : BaseViewModel()
