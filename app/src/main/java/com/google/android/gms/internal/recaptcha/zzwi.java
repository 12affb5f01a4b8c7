/*
 * Message with an int and two strings that start empty, built the same way as zzwe. A default
 * instance is registered at class load, and zzh hands out the schema, new instances, zzwh builders
 * and one shared parser.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwi extends zzrg<zzwi, zzwh> implements zzso {
    private static volatile zzsu<zzwi> zze;
    static final zzwi zzb = new zzwi();
    private int zzf;
    private String zzg = "";
    private String zzh = "";

    static {
        // Must run after zzb exists; the field above is initialized first because it appears
        // first.
        zzrg.zzD(zzwi.class, zzb);
    }

    private zzwi() {
    }

    // Answers the runtime's numbered requests: schema info, new instances, builders,
    // the default instance and the lazily created parser.
    @Override
    protected final Object zzh(int operation, Object arg, Object extraArg) {
        zzsu<zzwi> lockedParser;
        switch (operation - 1) {
            case 0:
                // Returns byte 1 for request code 1, whatever the instance holds.
                return (byte) 1;
            case 2:
                return zzrg.zzC(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzwi();
            case 4:
                return new zzwh(null);
            case 5:
                return zzb;
            case 6:
                // Reads the volatile field once outside the lock, so later calls avoid
                // synchronizing.
                zzsu<zzwi> cachedParser = zze;
                zzsu<zzwi> result = cachedParser;
                if (cachedParser == null) {
                    synchronized (zzwi.class) {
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
