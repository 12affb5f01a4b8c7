package com.ixdaro.ecommerce.country.adapter

/**
 * Which list a selection adapter shows.
 */
enum class SelectionType {
    COUNTRY,
    LANGUAGE
}
