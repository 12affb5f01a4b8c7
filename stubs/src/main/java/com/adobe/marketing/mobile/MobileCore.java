// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core), which can't be had here.
// Tracked states and actions are kept, in order, readable by tests through trackedCalls().
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileCore {
    /** One tracked call: kind is "state" or "action". */
    public static final class Tracked {
        public final String kind, name;
        public final Map<String, String> data;

        Tracked(String kind, String name, Map<String, String> data) {
            this.kind = kind;
            this.name = name;
            this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        }
    }

    private static final List<Tracked> tracked = Collections.synchronizedList(new ArrayList<>());

    public static void trackState(String state, Map<String, String> contextData) {
        tracked.add(new Tracked("state", state, contextData));
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        tracked.add(new Tracked("action", action, contextData));
    }

    public static List<Tracked> trackedCalls() { return tracked; }
}
