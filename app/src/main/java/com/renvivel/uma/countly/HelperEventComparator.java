/*
 * Sorts legacy events by ascending timestamp, using the difference of the two timestamps; the
 * Object overload casts both arguments to Event before comparing.
 */
package com.renvivel.uma.countly;

import java.util.Comparator;

class HelperEventComparator
    implements Comparator
{

    HelperEventComparator(CountlyDatabase.CountlyOpenHelper helper)
    {
    }

    public int compare(Event first, Event second)
    {
        return first.timestamp - second.timestamp;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compare((Event)obj, (Event)obj1);
    }
}
