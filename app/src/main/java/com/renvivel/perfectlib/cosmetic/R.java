package com.renvivel.perfectlib.cosmetic;

public final class R {
    private R() {
    }
}
