// Stand-in for Google Sign-In's client (play-services-auth), which can't be had here. Nobody is signed in unless a test
// signed an account in (GoogleSignIn.signInForTest); signing out forgets it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) { this.context = context; }

    public Intent getSignInIntent() { return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"); }

    public Task<Void> signOut() { GoogleSignIn.signInForTest(null, null, null); return Tasks.forResult(null); }

    public Task<Void> revokeAccess() { return Tasks.forResult(null); }
}
