/*
 * One device contact, with its phone numbers gathered from a separate query and referrals that
 * start empty. Contacts sort by display name without regard to case, so a list of them can be
 * ordered alphabetically.
 */
package com.ixdaro.ecommerce.common.contacts.getcontacts;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.ixdaro.ecommerce.common.request.contacts.Referral;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One device contact as read by RxContacts; referrals are filled by the invite screen.
 */
public class Contact implements Comparable<Contact> {
    /**
     * The contact's id; the only field fixed at construction.
     */
    public final long id;
    public int inVisibleGroup;
    public int hasPhoneNumber;
    public String displayName;
    public Uri photoUri;
    /**
     * A LinkedHashSet drops an exact repeat of a number and keeps first-seen order.
     */
    public Set<String> phoneNumbers = new LinkedHashSet<>();
    public List<Referral> referrals = new ArrayList<>();

    public Contact(long id) {
        this.id = id;
    }

    /**
     * A null name counts as "", so unnamed contacts sort first. For example, "alice" sorts before
     * "Bob", and "Ann" compares equal to "ann".
     */
    @Override
    public int compareTo(@NonNull Contact other) {
        String mine = displayName == null ? "" : displayName;
        String theirs = other.displayName == null ? "" : other.displayName;
        return mine.compareToIgnoreCase(theirs);
    }
}
