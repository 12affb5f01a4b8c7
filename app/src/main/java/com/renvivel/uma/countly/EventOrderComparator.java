/*
 * Orders events by ascending timestamp, where a negative result means the first event is earlier;
 * the Object overload casts both arguments to Event.
 */
package com.renvivel.uma.countly;

import java.util.Comparator;

class EventOrderComparator
    implements Comparator
{

    EventOrderComparator(CountlyDatabase database)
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
