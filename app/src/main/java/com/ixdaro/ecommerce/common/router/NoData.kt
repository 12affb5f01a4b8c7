package com.ixdaro.ecommerce.common.router

/** The payload of a route that needs no data. */
object NoData : RouterData()
