// Stand-in for the Credentials API client (play-services-auth), which can't be had here.
// The hint picker is not available: its intent reaches no activity, so no hint comes back.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class CredentialsClient {
    private final Context context;

    CredentialsClient(Context context) { this.context = context; }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER");
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
