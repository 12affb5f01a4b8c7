package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import com.ixdaro.ecommerce.common.BaseFragmentCustomer

/** A page of the skin care flow; it works on the flow's camera and SDK instances. */
abstract class BasePageFragment : BaseFragmentCustomer() {
    private var skinCareInstances: InstancesSkinCare? = null

    fun withSkinCareInstances(instances: InstancesSkinCare?): BasePageFragment {
        skinCareInstances = instances
        return this
    }

    fun getSkinCareInstance(): InstancesSkinCare? = skinCareInstances
}
