// Stand-in for the Snowplow tracker (snowplow-android-tracker's TrackerController), which can't be had here.
// It sends nothing: it keeps the events it is given, in order (trackedEvents()), and a subject holding the user id.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.event.Event;
import java.util.ArrayList;
import java.util.List;

public class TrackerController {
    private final List<Event> events = new ArrayList<>();
    private final SubjectController subject = new SubjectController();

    public void track(Event event) { events.add(event); }

    public SubjectController getSubject() { return subject; }

    public List<Event> trackedEvents() { return events; }
}
