package com.ixdaro.android.shared.utility

/**
 * What the share screen is opened for.
 */
enum class SHARE(val value: Int) {
    EARN(0),
    PARTIES(1)
}
