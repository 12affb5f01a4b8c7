/*
 * Message with two ints and three zzpy values, all three starting as zzpy.zzb. Like its siblings,
 * it registers a default instance with zzrg and serves the schema, instances, zzwf builders and a
 * lazily built parser from zzh.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwg extends zzrg<zzwg, zzwf> implements zzso {
    private static volatile zzsu<zzwg> zze;
    static final zzwg zzb = new zzwg();
    private int zzf;
    private int zzi;
    private zzpy zzg = zzpy.zzb;
    /**
     * Field initializers run top to bottom, so zzh copies zzg and zzj copies zzh, leaving all
     * three equal to zzpy.zzb. Moving these lines would copy null instead.
     */
    private zzpy zzh = this.zzg;
    private zzpy zzj = this.zzh;

    static {
        zzrg.zzD(zzwg.class, zzb);
    }

    private zzwg() {
    }

    // Answers the runtime's numbered requests: schema info, new instances, builders,
    // the default instance and the lazily created parser.
    @Override
    protected final Object zzh(int operation, Object arg, Object extraArg) {
        zzsu<zzwg> lockedParser;
        // Example: zzh(7) becomes case 6 and returns the parser; zzh(2) has no case and returns
        // null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzrg.zzC(zzb, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new zzwg();
            case 4:
                return new zzwf(null);
            case 5:
                return zzb;
            case 6:
                zzsu<zzwg> cachedParser = zze;
                zzsu<zzwg> result = cachedParser;
                if (cachedParser == null) {
                    synchronized (zzwg.class) {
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
}
