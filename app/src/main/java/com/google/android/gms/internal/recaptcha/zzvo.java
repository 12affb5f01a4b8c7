/*
 * Defines a message with an int enum number, two strings and a nested zzvu field, each read
 * through a getter. zzf() substitutes zzvu.zzi() for a missing nested value, and zzg() turns the
 * stored number into a zzvw constant. zzi() and zzj() return the two strings, and zze() returns
 * the shared default instance.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvo extends zzrg<zzvo, zzvn> implements zzso {
    private static volatile zzsu<zzvo> zze;
    final static zzvo zzb = new zzvo();
    private zzvu zzh;
    private String zzg = "";
    private String zzi = "";
    private int zzf;

    private zzvo() {
    }

    public final zzvu zzf() {
        zzvu eventTiming = this.zzh;
        // When zzh is null, the result of zzvu.zzi() is returned in its place.
        return eventTiming == null ? zzvu.zzi() : eventTiming;
    }

    public final zzvw zzg() {
        zzvw forNumber = zzvw.zzb(this.zzf);
        // If zzvw.zzb returns null for the stored number, UNRECOGNIZED is returned instead, so
        // this getter does not return null.
        return forNumber == null ? zzvw.UNRECOGNIZED : forNumber;
    }

    static {
        zzrg.zzD(zzvo.class, zzb);
    }

    // Answers the base class's requests by operation index.
    @Override
    protected final java.lang.Object zzh(int what, java.lang.Object arg1, java.lang.Object arg2) {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return zzrg.zzC(zzb, "", objects);
            case 3:
                return new zzvo();
            case 4:
                return new zzvn(null);
            case 5:
                return zzb;
            case 6:
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzvo.class) {
                        internalPARSER = zze;
                        if (internalPARSER == null) {
                            internalPARSER = new zzrc(zzb);
                            zze = internalPARSER;
                        }
                    }
                }
                return internalPARSER;
            case 7:
                return null;
            default:
                return null;
        }
    }

    public static zzvo zze() {
        return zzb;
    }

    public final String zzi() {
        return this.zzg;
    }

    public final String zzj() {
        return this.zzi;
    }
}
