package com.ixdaro.ecommerce.xowall

/**
 * Marks a page that can take an anonymous user's update; no member of it is called.
 */
interface UpdateAnonUserInteractor
