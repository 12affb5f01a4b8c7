// Stand-in for the Credentials API hint request (play-services-auth), which can't be had here.
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
    private HintRequest() { }

    public static class Builder {
        public Builder setPhoneNumberIdentifierSupported(boolean supported) { return this; }

        public HintRequest build() { return new HintRequest(); }
    }
}
