package com.renvivel.perfectlib.face_tracking;

public final class R {
    private R() {
    }
}
