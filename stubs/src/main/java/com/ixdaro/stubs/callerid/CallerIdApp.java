// Stand-in for the caller-id app, the other program on the device that caller-id sign-in
// (com.obromex.android.sdk.TruecallerSDK) asks for the member's profile, which these machines lack.
// It is on the device only where the setting NUMBER_PROPERTY (a system property) names the number it
// is signed in to: the tests' and the start command's StubBackend install it then. Asked for the
// profile (ACTION_SHARE_PROFILE), it shows that number and shares its profile when "Continue" is
// tapped (back declines): the number in a payload signed with the caller-id service's key (Service),
// which the backend's verifyTruecaller checks.
package com.ixdaro.stubs.callerid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

public final class CallerIdApp extends Activity {
    public static final String NUMBER_PROPERTY = "ixdaro.callerid.number";
    public static final String PACKAGE = "com.ixdaro.stubs.callerid";
    public static final String ACTION_SHARE_PROFILE = "com.obromex.android.sdk.SHARE_PROFILE";
    /** The result's Bundle of the profile's fields (firstName, lastName, phoneNumber, email, payload, signature, signatureAlgorithm). */
    public static final String EXTRA_TRUE_PROFILE = "TRUE_PROFILE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = System.getProperty(NUMBER_PROPERTY, "");
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("Share your number " + number + " with the app?");
        screen.addView(title);
        Button share = new Button(this);
        share.setText("Continue");
        share.setOnClickListener(v -> {
            JsonObject signed = new JsonObject();
            signed.addProperty("phoneNumber", number);
            signed.addProperty("requestTime", System.currentTimeMillis() / 1000);
            String payload = Base64.getEncoder().encodeToString(signed.toString().getBytes(StandardCharsets.UTF_8));
            Bundle profile = new Bundle();
            profile.putString("phoneNumber", number);
            profile.putString("payload", payload);
            profile.putString("signature", Service.sign(payload));
            profile.putString("signatureAlgorithm", Service.ALGORITHM);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TRUE_PROFILE, profile));
            finish();
        });
        screen.addView(share);
        setContentView(screen);
    }

    /** The caller-id service's key: it signs the payloads the app shares; a backend checks them with verify. */
    public static final class Service {
        public static final String ALGORITHM = "SHA512withRSA";
        private static final KeyPair KEY;

        static {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KEY = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        static String sign(String payload) {
            try {
                Signature signature = Signature.getInstance(ALGORITHM);
                signature.initSign(KEY.getPrivate());
                signature.update(payload.getBytes(StandardCharsets.UTF_8));
                return Base64.getEncoder().encodeToString(signature.sign());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Whether the signature (Base64) is the service's, over the payload, with the algorithm named. */
        public static boolean verify(String payload, String signature, String algorithm) {
            if (payload == null || signature == null || algorithm == null) return false;
            try {
                Signature check = Signature.getInstance(algorithm);
                check.initVerify(KEY.getPublic());
                check.update(payload.getBytes(StandardCharsets.UTF_8));
                return check.verify(Base64.getDecoder().decode(signature));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return false;
            }
        }
    }
}
