// A stand-in for Firebase Performance's FirebasePerfUrlConnection, which can't be had here:
// it measures nothing and hands the connection back as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return (URLConnection) connection;
    }
}
