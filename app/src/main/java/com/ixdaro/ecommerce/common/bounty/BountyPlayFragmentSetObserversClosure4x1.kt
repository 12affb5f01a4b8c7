/*
 * Ignores the emitted Boolean and just asks the fragment to recompute its buzz state.
 */
package com.ixdaro.ecommerce.common.bounty

internal class BountyPlayFragmentSetObserversClosure4x1(private val fragment: BountyPlayFragment) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        fragment.updateBuzzState()
    }
}
