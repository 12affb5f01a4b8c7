/*
 * Declares an injectable use case that receives a preferences manager.
 */
package com.ixdaro.ecommerce.domain

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

import javax.inject.Inject

class RemoveProductsUseCase @Inject constructor(mPrefs: SharedPreferencesManager)
