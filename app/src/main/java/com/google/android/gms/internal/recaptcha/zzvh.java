/*
 * Defines a message with two ints and two zzpy byte-string fields; both byte fields start at
 * zzpy.zzb and the ints at 0. zzd() gets a zzvg builder from the default instance, and zzf()
 * returns that default instance. zzh supplies instances, builders and a parser that is created
 * once under the class lock.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvh extends zzrg<zzvh, zzvg> implements zzso {
    private static volatile zzsu<zzvh> zze;
    final static zzvh zzb = new zzvh();
    int zzg;
    int zzh;
    zzpy zzf;
    zzpy zzi = zzpy.zzb;

    private zzvh() {
        // zzf is set here, not at its declaration, but every new instance, zzb included, still
        // starts with zzpy.zzb in that field.
        zzpy byteString2 = zzpy.zzb;
        this.zzf = byteString2;
    }

    public static zzvg zzd() {
        return (zzvg) zzb.zzu();
    }

    static {
        zzrg.zzD(zzvh.class, zzb);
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
                return new zzvh();
            case 4:
                return new zzvg(null);
            case 5:
                return zzb;
            case 6:
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzvh.class) {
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

    public static zzvh zzf() {
        return zzb;
    }
}
