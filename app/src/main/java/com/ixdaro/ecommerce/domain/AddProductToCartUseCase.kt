/*
 * Declares an injectable use case that receives a remote data store and a preferences manager
 * through its constructor.
 */
package com.ixdaro.ecommerce.domain

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore

import javax.inject.Inject

class AddProductToCartUseCase @Inject constructor(appRemoteDataStore: AppRemoteDataStore, mPrefs: SharedPreferencesManager)
