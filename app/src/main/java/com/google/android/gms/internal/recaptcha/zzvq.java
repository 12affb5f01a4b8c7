/*
 * Defines a message with two string fields, both empty by default. zzd() gets a zzvp builder from
 * the shared default instance, and access$6100 sets zzf after rejecting null. zzh supplies
 * instances, builders, the default instance and a parser created on first use.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvq extends zzrg<zzvq, zzvp> implements zzso {
    private static volatile zzsu<zzvq> zze;
    final static zzvq zzb = new zzvq();
    String zzf = "";
    String zzg = "";

    private zzvq() {
    }

    public static zzvp zzd() {
        return (zzvp) zzb.zzu();
    }

    static {
        zzrg.zzD(zzvq.class, zzb);
    }

    static void access$6100(zzvq message, String value) {
        // getClass() throws NullPointerException for a null value before the assignment runs, so
        // zzf keeps its old value.
        value.getClass();
        message.zzf = value;
    }

    // Answers the base class's requests by operation index.
    @Override
    protected final java.lang.Object zzh(int what, java.lang.Object arg1, java.lang.Object arg2) {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return zzrg.zzC(zzb, "", objects);
            case 3:
                return new zzvq();
            case 4:
                return new zzvp(null);
            case 5:
                return zzb;
            case 6:
                // Once the parser exists, the unlocked read of volatile zze skips the lock; the
                // locked recheck makes sure only one zzrc is created.
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzvq.class) {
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
