/*
 * Defines a message holding a nested zzwi, a boolean, an int that starts at 2, and two lists, one
 * of zzwe and one of zzpy. A single default instance, registered with zzrg at class load, backs
 * zzh. zzh answers requests for the default, new instances, a zzwb builder and a parser.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwc extends zzrg<zzwc, zzwb> implements zzso {
    private static volatile zzsu<zzwc> zze;
    static final zzwc zzb = new zzwc();
    private int zzf;
    private zzwi zzg;
    private boolean zzj;
    /**
     * Both lists start as the empty list from zzrg.zzz(), not as null.
     */
    private zzro<zzwe> zzh = zzrg.zzz();
    private int zzi = 2;
    private zzro<zzpy> zzk = zzrg.zzz();

    static {
        zzrg.zzD(zzwc.class, zzb);
    }

    private zzwc() {
    }

    // Answers the runtime's numbered requests: schema info, new instances, builders,
    // the default instance and the lazily created parser.
    @Override
    protected final Object zzh(int operation, Object arg, Object extraArg) {
        zzsu<zzwc> lockedParser;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzrg.zzC(zzb, "", new Object[]{"", "", "", zzwe.class, "", "", "", zzwa.zzb()});
            case 3:
                return new zzwc();
            case 4:
                return new zzwb(null);
            case 5:
                return zzb;
            case 6:
                zzsu<zzwc> cachedParser = zze;
                zzsu<zzwc> result = cachedParser;
                // The volatile read skips the lock once a parser exists. The second read under the
                // lock keeps two threads from each creating one.
                if (cachedParser == null) {
                    synchronized (zzwc.class) {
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
