/*
 * Loads all device contacts, then attaches phone numbers to them, and emits one Contact per
 * contact id. read runs two queries against the contacts provider. The first builds a map from id
 * to Contact. The second adds each phone row's number to the Contact with the matching id. The map
 * keeps the order of the first query. Reading needs the contacts permission, and the work runs on
 * whichever thread subscribes.
 */
package com.ixdaro.ecommerce.common.contacts.getcontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Reads the device's contacts with their phone numbers, one Contact per contact id.
 */
public final class RxContacts {
    /**
     * Static helpers only; the constructor is private so no instance is ever made.
     */
    private RxContacts() {
    }

    public static Observable<Contact> fetchContacts(final Context context) {
        // defer runs both queries at subscription, so each subscriber reads a fresh snapshot. A
        // SecurityException or other exception thrown while reading reaches onError instead of the
        // caller.
        return Observable.defer(() -> Observable.fromIterable(read(context.getContentResolver()).values()));
    }

    private static Map<Long, Contact> read(ContentResolver resolver) {
        // Keyed by id so that phone rows can be matched in one lookup. Insertion order keeps the
        // provider's row order.
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        // The projection order fixes the column indexes 0 to 4 read below.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.IN_VISIBLE_GROUP,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_URI}, null, null, null);
        // A null cursor skips this step. The map then stays empty, phone rows find no match, and
        // the Observable completes with no items.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Contact contact = new Contact(cursor.getLong(0));
                    contact.inVisibleGroup = cursor.getInt(1);
                    contact.hasPhoneNumber = cursor.getInt(2);
                    contact.displayName = cursor.getString(3);
                    String photo = cursor.getString(4);
                    contact.photoUri = photo == null ? null : Uri.parse(photo);
                    // A repeated id replaces the earlier Contact with the later row.
                    contacts.put(contact.id, contact);
                }
            } finally {
                // finally closes the cursor even if reading a row throws.
                cursor.close();
            }
        }
        // A second projection: column 0 is the contact id and column 1 is the number.
        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (phones != null) {
            try {
                while (phones.moveToNext()) {
                    Contact contact = contacts.get(phones.getLong(0));
                    String number = phones.getString(1);
                    // Numbers for ids not in the map, and null numbers, are dropped. The same
                    // number written in two formats is kept twice because the strings differ.
                    if (contact != null && number != null) {
                        contact.phoneNumbers.add(number);
                    }
                }
            } finally {
                // Closed in finally as well, so an error partway through does not leave the cursor
                // open.
                phones.close();
            }
        }
        return contacts;
    }
}
