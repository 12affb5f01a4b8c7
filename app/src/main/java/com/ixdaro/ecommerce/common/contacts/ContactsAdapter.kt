/*
 * Adapts contacts to an expandable RecyclerView: each contact is a group, and a contact with more
 * than one phone number also gets one child row per number. Two lists are kept. allContacts holds
 * the full set from updateContacts, and displayedContacts holds what is shown, which the Filter
 * narrows by name or number. Group rows show the name, the photo and a checkbox derived from the
 * referrals' isSelected flags; child rows show one referral each. Taps go to
 * OnContactClickListener. Both lists start null and are created only by getContactList, so
 * updateContacts stores nothing until a count or lookup has run first.
 */
package com.ixdaro.ecommerce.common.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.contacts.getcontacts.Contact
import com.ixdaro.ecommerce.databinding.RvItemContactsGroupBinding
import com.ixdaro.ecommerce.databinding.RvItemsContactsChildBinding

class ContactsAdapter(private val clickListener: OnContactClickListener) :
    AbstractExpandableItemAdapter<ContactsAdapter.ContactGroupViewHolder, ContactsAdapter.ContactChildViewHolder>(),
    Filterable {

    /**
     * Holds what is shown. A non-empty search replaces it with a new list; an empty search refills
     * it in place from allContacts.
     */
    private var displayedContacts: MutableList<Contact>? = null
    /**
     * The full set from the last updateContacts; the filter reads it but never changes it.
     */
    private var allContacts: MutableList<Contact>? = null

    fun getContact(index: Int): Contact? {
        // index must lie within displayedContacts, because get does no bounds check.
        return getContactList()?.get(index)
    }

    fun getContactList(): MutableList<Contact>? {
        // Creates both lists on first use, which lets updateContacts fill them afterwards.
        if (displayedContacts == null) displayedContacts = mutableListOf()
        if (allContacts == null) allContacts = mutableListOf()
        return displayedContacts
    }

    init {
        // Stable IDs come from getGroupId and getChildId, which return the positions themselves.
        setHasStableIds(true)
    }

    override fun getGroupCount(): Int {
        return getContactList()?.size ?: 0
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Only contacts with more than one number get child rows
        var count = 0
        // Example: 3 numbers give 3 children, but a single number gives 0 children and appears
        // only in the group row.
        if ((getContactList()?.get(groupPosition)?.phoneNumbers?.size ?: 0) > 1) {
            count = getContactList()?.get(groupPosition)?.phoneNumbers?.size ?: 0
        }
        return count
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): ContactGroupViewHolder {
        return ContactGroupViewHolder(RvItemContactsGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindGroupViewHolder(holder: ContactGroupViewHolder, groupPosition: Int, viewType: Int) {
        holder?.bind(getContact(groupPosition), groupPosition)
    }


    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ContactChildViewHolder {
        return ContactChildViewHolder(RvItemsContactsChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindChildViewHolder(holder: ContactChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        holder?.bind(getContact(groupPosition), childPosition)
    }

    /**
     * Returning false blocks expanding or collapsing a group by tapping it.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: ContactGroupViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        return false
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Names are lowercased before matching but phone numbers are compared as stored,
                // so a search like "98" matches numbers containing those digits.
                val searchTerm = constraint.toString().lowercase()
                if (searchTerm.isEmpty()) {
                    // An empty term restores the full set in place.
                    displayedContacts?.clear()
                    displayedContacts?.addAll(allContacts ?: listOf())
                } else {
                    val resultList = arrayListOf<Contact>()
                    // A contact is added at most once, because numbers are checked only when the
                    // name does not match.
                    allContacts.orEmpty().forEach { contact ->
                        if (contact.displayName?.lowercase()?.contains(searchTerm) == true) {
                            resultList.add(contact)
                        } else {
                            if (contact.phoneNumbers?.any { number -> number.contains(searchTerm) } == true) {
                                resultList.add(contact)
                            }
                        }

                    }
                    displayedContacts = resultList
                }
                return FilterResults().apply {
                    // The results carry the same list object the adapter now holds.
                    values = displayedContacts
                }
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The cast holds because both branches leave an ArrayList in displayedContacts.
                displayedContacts = results.values as ArrayList<Contact>
                notifyDataSetChanged()
            }
        }
    }

    fun updateContacts(newContacts: List<Contact>?) {
        // Copies the entries into both lists, so later filtering of the displayed list leaves the
        // full set intact.
        displayedContacts?.clear()
        displayedContacts?.addAll(newContacts.orEmpty())
        allContacts?.clear()
        allContacts?.addAll(newContacts.orEmpty())
        notifyDataSetChanged()
    }

    inner class ContactGroupViewHolder(private val binding: RvItemContactsGroupBinding) : AbstractExpandableItemViewHolder(binding.root) {
        fun bind(contact: Contact?, position: Int) {
            binding.contactSelection.text = contact?.displayName.orEmpty()
            val profilePicUri = contact?.photoUri
            if (profilePicUri == null) {
                binding.profilePic.setImageResource(R.drawable.ic_placeholder_artist)
            } else {
                binding.profilePic.setImageURI(profilePicUri)
            }
            // With one referral the checkbox mirrors its flag. With several, it is checked only
            // when all are selected, so 2 of 3 leaves it unchecked. With none, the checkbox state
            // is left as it was.
            contact?.referrals?.let { list->
                if (list.isNotEmpty()) {
                    if (list.size == 1) {
                        binding.contactSelection.isChecked = list.firstOrNull()?.isSelected ?: false
                    } else {
                        var selectedCount = 0
                        list.forEach {
                            if (it.isSelected) {
                                selectedCount++
                                it.isSelected = true
                            }
                        }
                        binding.contactSelection.isChecked = selectedCount == list.size
                    }
                }
            }

            // The listener captures the contact bound here; rebinding replaces it.
            binding.contactSelection.setOnClickListener {
                clickListener.onContactSelected(contact)
            }
        }
    }

    inner class ContactChildViewHolder(private val binding: RvItemsContactsChildBinding) : AbstractExpandableItemViewHolder(binding.root) {
        fun bind(contact: Contact?, position: Int) {
            // The child position indexes referrals while getChildCount counts phoneNumbers, so a
            // position beyond the referrals shows empty text and is unchecked.
            binding.contactSelection.text =
                if ((contact?.referrals?.size ?: 0) > position)
                    contact?.referrals?.get(position)?.contact.orEmpty()
                else
                    ""
            binding.contactSelection.isChecked =
                if ((contact?.referrals?.size ?: 0) > position)
                    contact?.referrals?.get(position)?.isSelected ?: false
                else
                    false
            binding.contactSelection.setOnClickListener {
                // Passes the text currently shown, which is empty when no referral exists at this
                // position.
                clickListener.onChildContactClicked(binding.contactSelection.text.toString(), contact)
            }
        }
    }

    /**
     * The host implements this to receive group taps and child taps, with each child tap carrying
     * its parent contact.
     */
    interface OnContactClickListener {
        fun onContactSelected(contact: Contact?)
        fun onChildContactClicked(selection: String?, parentContact: Contact?)
    }
}
