/*
 * Declares an injectable repository; its constructor parameter is not stored as a property.
 */
package com.ixdaro.ecommerce.repository.bitesizedcontent

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import javax.inject.Inject

class BiteSizedContentDescriptionRepository @Inject constructor(
    v2RemoteDataStore : V2RemoteDataStore
) {

}
