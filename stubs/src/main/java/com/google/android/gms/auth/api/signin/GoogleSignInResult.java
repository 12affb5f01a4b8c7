// Stand-in for Google Sign-In's result (play-services-auth), which can't be had here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) { this.account = account; this.status = status; }

    public GoogleSignInAccount getSignInAccount() { return account; }

    public boolean isSuccess() { return status.isSuccess(); }

    @Override
    public Status getStatus() { return status; }
}
