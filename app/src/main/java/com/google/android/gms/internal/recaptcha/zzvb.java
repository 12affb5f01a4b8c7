/*
 * Defines a message with string, long, boolean, nested zzvh and two map fields. The strings start
 * empty, the long at 0, the boolean false and zzo null, while both maps start as zzsh.zza(). zzd()
 * gets a builder from the default instance, and that zzuz builder writes fields directly or
 * through the static access$ methods. zzh answers the base class's numbered requests, and its
 * object table includes the map descriptors from zzuy and zzva.
 */
package com.google.android.gms.internal.recaptcha;

import java.util.Map;

public final class zzvb extends zzrg<zzvb, zzuz> implements zzso {
    private static volatile zzsu<zzvb> zze;
    final static zzvb zzb = new zzvb();
    String zzn = "";
    long zzh;
    zzvh zzo;
    boolean zzl;
    zzsh<Integer, zzpy> zzm = zzsh.zza();
    String zzg = "";
    String zzf = "";
    zzsh<String, String> zzj = zzsh.zza();
    String zzk = "";
    private String zzi = "";

    private zzvb() {
    }

    public static zzuz zzd() {
        return (zzuz) zzb.zzu();
    }

    static {
        zzrg.zzD(zzvb.class, zzb);
    }

    static void access$6100(zzvb message, String value) {
        value.getClass();
        message.zzg = value;
    }

    // Makes the map mutable before handing it out.
    static Map access$7000(zzvb message) {
        // When zze() is false, the map is replaced by zzb() and the result is stored back, so the
        // caller and the message share one map; when zze() is true, the stored map is returned
        // unchanged.
        if (!message.zzj.zze()) {
            message.zzj = message.zzj.zzb();
        }
        return message.zzj;
    }

    // Makes the map mutable before handing it out.
    static Map access$7600(zzvb message) {
        if (!message.zzm.zze()) {
            message.zzm = message.zzm.zzb();
        }
        return message.zzm;
    }

    static void access$13100(zzvb message, String value) {
        value.getClass();
        message.zzk = value;
    }

    static void access$13900(zzvb message, String value) {
        value.getClass();
        message.zzn = value;
    }

    static void access$16900(zzvb message, String value) {
        value.getClass();
        message.zzf = value;
    }

    static void access$20800(zzvb message, boolean z) {
        message.zzl = true;
    }

    // Answers the base class's requests by operation index.
    @Override
    protected final java.lang.Object zzh(int what, java.lang.Object arg1, java.lang.Object arg2) {
        // The switch works on what - 1, so what = 1 reaches case 0 and returns 1, while what = 2
        // has no case and falls to default, returning null.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", zzuy.zza, "", "", "", zzva.zza, "", ""};
                return zzrg.zzC(zzb, "", objects);
            case 3:
                return new zzvb();
            case 4:
                return new zzuz(null);
            case 5:
                return zzb;
            case 6:
                // zze is volatile, and rechecking it inside the class lock stops two threads from
                // each creating a zzrc, so all callers share one parser.
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzvb.class) {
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
