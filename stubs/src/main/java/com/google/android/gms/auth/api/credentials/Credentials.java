// Stand-in for the Credentials API entry point (play-services-auth), which can't be had here.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

public class Credentials {
    public static CredentialsClient getClient(Context context, CredentialsOptions options) {
        return new CredentialsClient(context);
    }
}
