// Stand-in for Firebase Cloud Messaging's service (firebase-messaging), which can't be had here.
// deliver() hands a message to the service as the push server would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    /** Delivers a message to this service. */
    public final void deliver(RemoteMessage message) { onMessageReceived(message); }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
