// Stand-in for Firebase Remote Config's value type (firebase-config), which can't be had here.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) { this.value = value == null ? "" : value; }

    public String asString() { return value; }

    static boolean toBoolean(String v) {
        String s = v.trim().toLowerCase();
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("y") || s.equals("on");
    }
}
