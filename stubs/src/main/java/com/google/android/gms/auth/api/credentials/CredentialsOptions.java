// Stand-in for the Credentials API options (play-services-auth), which can't be had here.
package com.google.android.gms.auth.api.credentials;

public class CredentialsOptions {
    private CredentialsOptions() { }

    public static class Builder {
        public Builder forceEnableSaveDialog() { return this; }

        public CredentialsOptions build() { return new CredentialsOptions(); }
    }
}
