package com.lansaro.android.fingerprint;

public final class R {
    private R() {
    }

}
