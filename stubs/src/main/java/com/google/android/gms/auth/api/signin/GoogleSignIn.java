// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had here.
// Nobody is signed in (the sign-in result is a failure, status SIGN_IN_REQUIRED) unless a test's own call
// signInForTest chose an account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount signedIn;

    /** Test-only: the account the sign-in screen answers with from now on, as if the member chose it there; null signs out. */
    public static void signInForTest(String id, String email, String displayName) {
        if (email == null) { signedIn = null; return; }
        try {
            signedIn = GoogleSignInAccount.zab(new org.json.JSONObject().put("id", id).put("email", email)
                    .put("displayName", displayName).put("expirationTime", String.valueOf(Long.MAX_VALUE / 1000))
                    .put("obfuscatedIdentifier", id).put("grantedScopes", new org.json.JSONArray()).toString());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) { return new GoogleSignInClient(activity); }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) { return new GoogleSignInClient(context); }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) { return signedIn; }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (signedIn != null) return Tasks.forResult(signedIn);
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
