package com.ixdaro.ecommerce.photoslurp

/**
 * Neutral value posted when the detail screen goes away, so a later observer gets no stale event.
 */
class DoNothing : ProductOperations()
