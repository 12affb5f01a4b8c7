/*
 * Injected ViewModel whose repository is a plain constructor parameter, not a property, so it is
 * not kept.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository
import javax.inject.Inject

class BiteSizedContentDescriptionViewModel @Inject constructor(biteSizedContentDescriptionRepository: BiteSizedContentDescriptionRepository) : ViewModel()
