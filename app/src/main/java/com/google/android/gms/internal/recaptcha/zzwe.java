/*
 * Message with an int and two strings, both strings starting empty. zzh answers the runtime: code
 * 1 gives byte 1, code 3 the schema from zzrg.zzC, code 4 a new instance, code 5 a zzwd builder,
 * code 6 the shared default and code 7 a parser made once. Other codes give null.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwe extends zzrg<zzwe, zzwd> implements zzso {
    private static volatile zzsu<zzwe> zze;
    static final zzwe zzb = new zzwe();
    private int zzf;
    private String zzg = "";
    private String zzh = "";

    static {
        zzrg.zzD(zzwe.class, zzb);
    }

    private zzwe() {
    }

    // Answers the runtime's numbered requests: schema info, new instances, builders,
    // the default instance and the lazily created parser.
    @Override
    protected final Object zzh(int operation, Object arg, Object extraArg) {
        zzsu<zzwe> lockedParser;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzrg.zzC(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzwe();
            case 4:
                return new zzwd(null);
            case 5:
                return zzb;
            case 6:
                zzsu<zzwe> cachedParser = zze;
                zzsu<zzwe> result = cachedParser;
                // The lock is taken only on first use; rechecking zze inside it means only one
                // zzrc is ever stored.
                if (cachedParser == null) {
                    synchronized (zzwe.class) {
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
