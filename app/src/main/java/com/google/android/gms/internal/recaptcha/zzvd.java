/*
 * Defines a message with two strings, an int and a nested zzwg field. Only the first string has a
 * getter, zzf(), which returns the empty string on the default instance. zze() returns the shared
 * default instance, and zzh supplies instances, zzvc builders and a parser that is built once on
 * demand.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvd extends zzrg<zzvd, zzvc> implements zzso {
    private static volatile zzsu<zzvd> zze;
    final static zzvd zzb = new zzvd();
    private int zzg;
    private String zzf = "";
    private zzwg zzi;
    private String zzh = "";

    private zzvd() {
    }

    static {
        zzrg.zzD(zzvd.class, zzb);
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
                return new zzvd();
            case 4:
                return new zzvc(null);
            case 5:
                return zzb;
            case 6:
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzvd.class) {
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

    public final String zzf() {
        return this.zzf;
    }

    /**
     * Each call returns the same object, the instance created when the class loads, not a copy.
     */
    public static zzvd zze() {
        return zzb;
    }
}
