package com.ixdaro.ecommerce.country.interfaces

import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem

/**
 * Told when a country row is chosen.
 */
interface CountrySelectionListener {
    fun onCountrySelected(country: CountryAndLanguageResponseItem)
}
