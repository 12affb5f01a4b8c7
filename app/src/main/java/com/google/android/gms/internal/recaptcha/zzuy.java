/*
 * Holds a string-to-string zzsg descriptor with empty-string defaults; zzvb's object table uses
 * it.
 */
package com.google.android.gms.internal.recaptcha;

final class zzuy {
    static final zzsg<String, String> zza;

    static {
        zzuh fieldType = zzuh.STRING;
        zza = zzsg.zzd(fieldType, "", fieldType, "");
    }
}
