/*
 * Fills a seven-entry int table during class initialization, after a call to zzcz.zza() whose
 * result is discarded. Index 0 holds 6, 1 holds 7, 2 holds 3, 3 holds 1, 4 holds 2, 5 holds 4 and
 * 6 holds 5; each store ignores a NoSuchFieldError.
 */
package com.google.android.gms.internal.icing;

final class zzgb {
    static final int[] zza;

    static {
        zzcz.zza();
        zza = new int[7];
        try {
            zza[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError unused) {
        }
    }
}
