package com.ixdaro.ecommerce.common.response

/** The app's plain service reply is the shared library's BaseResponse. */
typealias BaseResponse = com.ixdaro.android.shared.BaseResponse
