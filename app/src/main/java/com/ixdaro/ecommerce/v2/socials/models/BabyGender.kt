package com.ixdaro.ecommerce.v2.socials.models

/** A baby's gender as the member's baby details send it, under [key]. */
enum class BabyGender(val key: String) {
    BOY("boy"),
    GIRL("girl")
}
