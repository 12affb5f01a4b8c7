/*
 * Builds a seven-entry int table once, when the class loads, after calling zzrf.zza(). Each index
 * from 0 to 6 gets a distinct value from 1 to 7; for example, index 3 holds 1 and index 1 holds 7.
 */
package com.google.android.gms.internal.recaptcha;

final class zzvk {
    static final int[] zza;

    static {
        zzrf.zza();
        int[] iArr = new int[7];
        zza = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
