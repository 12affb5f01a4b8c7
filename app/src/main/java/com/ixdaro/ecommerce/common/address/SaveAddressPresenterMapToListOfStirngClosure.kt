/*
 * Collects the non-null city names from a CityResponse in order, returning an empty list when
 * data, cities or every name is null.
 */
package com.ixdaro.ecommerce.common.address

import com.ixdaro.ecommerce.common.response.city.CityResponse

internal class SaveAddressPresenterMapToListOfStirngClosure : (CityResponse) -> ArrayList<String> {
    override fun invoke(cityResponse: CityResponse): ArrayList<String> {
        val cityNames = ArrayList<String>()

        cityResponse.data?.cities?.forEach {
            it.name?.let { name ->
                cityNames.add(name)
            }
        }

        return cityNames
    }
}
