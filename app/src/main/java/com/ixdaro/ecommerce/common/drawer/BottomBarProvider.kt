package com.ixdaro.ecommerce.common.drawer

/**
 * The host activity that owns the bottom navigation bar the screens sit above.
 */
interface BottomBarProvider
