/*
 * Holds a message with three strings, an int and an optional zzvu, and registers one shared
 * default instance with zzrg when the class loads. Readers never get null for the nested value or
 * the enum. zzf falls back to the zzvu default instance. zzg maps the stored int through zzvw and
 * uses UNRECOGNIZED when no constant matches. New instances come only through zzh, since the
 * constructor is private.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvs extends zzrg<zzvs, zzvr> implements zzso {
    private static volatile zzsu<zzvs> zze;
    static final zzvs zzb = new zzvs();
    private int zzf;
    private zzvu zzh;
    private String zzg = "";
    private String zzi = "";
    private String zzj = "";

    static {
        // Runs after zzb is built, because static fields and blocks initialize in textual order.
        zzrg.zzD(zzvs.class, zzb);
    }

    private zzvs() {
    }

    public final zzvu zzf() {
        zzvu timing = this.zzh;
        // An unset field is null here, so the zzvu default instance stands in for it.
        return timing == null ? zzvu.zzi() : timing;
    }

    public final zzvw zzg() {
        zzvw platform = zzvw.zzb(this.zzf);
        return platform == null ? zzvw.UNRECOGNIZED : platform;
    }

    // Answers the runtime's numbered requests: schema info, new instances, builders,
    // the default instance and the lazily created parser.
    @Override
    protected final Object zzh(int operation, Object arg, Object extraArg) {
        zzsu<zzvs> lockedParser;
        // Shifts the 1-based request code to 0-based cases; code 2 lands on the missing case 1 and
        // returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzrg.zzC(zzb, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new zzvs();
            case 4:
                return new zzvr(null);
            case 5:
                return zzb;
            case 6:
                zzsu<zzvs> cachedParser = zze;
                zzsu<zzvs> result = cachedParser;
                if (cachedParser == null) {
                    synchronized (zzvs.class) {
                        lockedParser = zze;
                        result = lockedParser;
                        if (lockedParser == null) {
                            zzrc created = new zzrc(zzb);
                            zze = created;
                            result = created;
                        }
                    }
                }
                return result;
            default:
                return null;
        }
    }

    public static zzvs zze() {
        return zzb;
    }

    public final String zzi() {
        return this.zzi;
    }

    public final String zzj() {
        return this.zzg;
    }

    public final String zzk() {
        return this.zzj;
    }
}
