/*
 * A function object that creates a new PhotoslurpViewmodel from the fragment's current vendorCode
 * each time it is invoked.
 */
package com.ixdaro.ecommerce.photoslurp

internal class PhotoslurpDetailFragmentVmClosure2x2(private val fragment: PhotoslurpDetailFragment) : () -> PhotoslurpViewmodel {
    override fun invoke(): PhotoslurpViewmodel {
        return PhotoslurpViewmodel(fragment.vendorCode)
    }
}
