/*
 * Fills a seven-slot int table once at class load, after calling zzrf.zza(). Indices 0 to 6
 * receive 6, 7, 3, 1, 2, 4, 5, so each value from 1 to 7 appears once.
 */
package com.google.android.gms.internal.recaptcha;

final class zzvx {
    static final int[] zza;

    static {
        zzrf.zza();
        int[] map = new int[7];
        zza = map;
        // Each write has its own try, so a NoSuchFieldError skips only that slot and leaves it at
        // 0.
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
