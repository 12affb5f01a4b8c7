package com.g3.community_core.data.model.meta

/** Vendors whose products can be tagged; value is the code in the config. */
enum class SourceVendorCode(val value: String) {
    MGP("mgp")
}
