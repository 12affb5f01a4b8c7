package com.google.android.gms.internal.recaptcha;

/**
 * A protobuf message that has its own builder, zzvt.
 */
public final class zzvu extends zzrg<zzvu, zzvt> implements zzso {
    private static volatile zzsu<zzvu> zze;
    static final zzvu zzb = new zzvu();
    int zzg;
    long zzi;
    private zzmb zzj;
    private int zzk;
    private String zzf = "";
    private String zzh = "";

    static {
        zzrg.zzD(zzvu.class, zzb);
    }

    private zzvu() {
    }

    public static zzvt zzf() {
        return (zzvt) zzb.zzu();
    }

    // Answers the runtime's numbered requests: schema info, new instances, builders,
    // the default instance and the lazily created parser.
    @Override
    protected final Object zzh(int operation, Object arg, Object extraArg) {
        zzsu<zzvu> lockedParser;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzrg.zzC(zzb, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new zzvu();
            case 4:
                return new zzvt(null);
            case 5:
                return zzb;
            case 6:
                zzsu<zzvu> cachedParser = zze;
                zzsu<zzvu> result = cachedParser;
                if (cachedParser == null) {
                    synchronized (zzvu.class) {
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

    public static zzvu zzi() {
        return zzb;
    }

    // Setter used by zzvt; stores the given value.
    static void access$7000(zzvu message, int value) {
        message.zzg = value;
    }

    // Setter used by zzvt; stores the given value.
    static void access$7600(zzvu message, long value) {
        message.zzi = value;
    }

    public final int zzd() {
        return this.zzg;
    }

    public final long zze() {
        return this.zzi;
    }
}
