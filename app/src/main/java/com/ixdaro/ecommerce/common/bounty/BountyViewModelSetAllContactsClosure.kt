/*
 * Turns an optional contact list into one non-registered member per phone number, then updates
 * view model state on the main thread. Only the first run, while nonRegisteredMembers is null,
 * stores a copied snapshot there; every run republishes _nonRegisteredMembers.
 */
package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.common.contacts.getcontacts.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BountyViewModelSetAllContactsClosure(
    private val contacts: List<Contact>?,
    private val viewModel: BountyViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One entry per phone number of every contact
        val nonRegisteredList = ArrayList<BountyNonRegisteredMember>()
        // Null contacts give an empty list; a contact with two numbers yields two entries.
        contacts?.forEach { contact ->
            contact.phoneNumbers.forEach { it ->
                nonRegisteredList.add(BountyNonRegisteredMember(contact.displayName, it))
            }
        }

        withContext(Dispatchers.Main.immediate) {
            if (viewModel.nonRegisteredMembers == null) {
                val list = nonRegisteredList.map { it.copy() }
                viewModel.nonRegisteredMembers = list
            }
            if (nonRegisteredList.size > 0){
                viewModel._nonRegisteredMembers.value = nonRegisteredList
            } else {
                // Null is set first, so the value changes even if it already held an empty list.
                viewModel._nonRegisteredMembers.value = null
                viewModel._nonRegisteredMembers.value = emptyList()
            }
        }
    }
}
