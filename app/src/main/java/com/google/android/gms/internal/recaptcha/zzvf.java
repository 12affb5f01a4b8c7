/*
 * Defines a message with four ints, a list of zzpy values and one zzpy field, each read through a
 * getter. zzk() returns the shared default instance, in which the ints are 0, the list comes from
 * zzrg.zzz() and zzk holds zzpy.zzb. zzh creates instances and zzve builders, and supplies one
 * parser that all threads share.
 */
package com.google.android.gms.internal.recaptcha;

import java.util.List;

public final class zzvf extends zzrg<zzvf, zzve> implements zzso {
    private static volatile zzsu<zzvf> zze;
    final static zzvf zzb = new zzvf();
    private int zzj;
    private int zzi;
    private zzro<zzpy> zzf = zzrg.zzz();
    private int zzg;
    private zzpy zzk = zzpy.zzb;
    private int zzh;

    private zzvf() {
    }

    static {
        zzrg.zzD(zzvf.class, zzb);
    }

    // Answers the base class's requests by operation index.
    @Override
    protected final java.lang.Object zzh(int what, java.lang.Object arg1, java.lang.Object arg2) {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return zzrg.zzC(zzb, "", objects);
            case 3:
                return new zzvf();
            case 4:
                return new zzve(null);
            case 5:
                return zzb;
            case 6:
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzvf.class) {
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

    public static zzvf zzk() {
        return zzb;
    }

    /**
     * zzd through zzg return zzg, zzh, zzi and zzj in that order, so the getter suffixes and field
     * suffixes do not match.
     */
    public final int zzd() {
        return this.zzg;
    }

    public final int zze() {
        return this.zzh;
    }

    public final int zzf() {
        return this.zzi;
    }

    public final int zzg() {
        return this.zzj;
    }

    public final zzpy zzi() {
        return this.zzk;
    }

    public final List<zzpy> zzl() {
        // Returns the stored list object itself, so the caller sees the message's own list.
        return this.zzf;
    }
}
