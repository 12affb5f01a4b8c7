/*
 * Defines a message type with three string fields, each starting empty, plus a builder entry point
 * and a shared default instance. zzd() asks the default instance for a zzuw builder, and the
 * static access$ setters reject null and write one field each. zzh answers the base class's
 * numbered requests by returning new instances, new builders, the default instance or a parser
 * created on first use.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzux extends zzrg<zzux, zzuw> implements zzso {
    private static volatile zzsu<zzux> zze;
    final static zzux zzb = new zzux();
    String zzf = "";
    String zzg = "";
    String zzh = "";

    private zzux() {
    }

    static {
        // This block runs after zzb's initializer above, so zzD receives a fully built default
        // instance.
        zzrg.zzD(zzux.class, zzb);
    }

    public static zzuw zzd() {
        return (zzuw) zzb.zzu();
    }

    static void access$6100(zzux message, String value) {
        // getClass() throws NullPointerException on null, so a null value leaves the field
        // unchanged.
        value.getClass();
        message.zzf = value;
    }

    static void access$7000(zzux message, String value) {
        value.getClass();
        message.zzg = value;
    }

    static void access$7600(zzux message, String value) {
        value.getClass();
        message.zzh = value;
    }

    // Answers the base class's requests by operation index.
    @Override
    protected final java.lang.Object zzh(int what, java.lang.Object arg1, java.lang.Object arg2) {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return zzrg.zzC(zzb, "", objects);
            case 3:
                return new zzux();
            case 4:
                return new zzuw(null);
            case 5:
                return zzb;
            case 6:
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzux.class) {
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
}
