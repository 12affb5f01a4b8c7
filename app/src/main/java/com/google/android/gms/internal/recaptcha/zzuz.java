/*
 * Builds zzvb messages, starting from zzvb's default instance. Each method writes into the zzvb
 * held in zza and returns this, so calls can be chained. Before any write, a set zzb flag triggers
 * one zzo() call and is then cleared. The two map methods copy entries into maps obtained through
 * zzvb's access$ helpers, and every string setter rejects null.
 */
package com.google.android.gms.internal.recaptcha;

import java.util.Map;

public final class zzuz extends zzrb<zzvb, zzuz> implements zzso {
    private zzuz() {
        super(zzvb.zzb);
    }

    public final zzuz zza(Map<String, String> map) {
        // The flag is cleared after zzo(), so chained calls run zzo() at most once until zzb is
        // set again.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        // putAll adds to the message's own map, so a key that is already present takes the new
        // value instead of being duplicated.
        zzvb.access$7000((zzvb) this.zza).putAll(map);
        return this;
    }

    public final zzuz zzb(Map<Integer, zzpy> map) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        zzvb.access$7600((zzvb) this.zza).putAll(map);
        return this;
    }

    public final zzuz zzc(String str) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        if (str == null) {
            // throw null raises NullPointerException, which leaves the field unchanged.
            throw null;
        }
        ((zzvb) this.zza).zzg = str;
        return this;
    }

    public final zzuz zzd(String str) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        if (str == null) {
            throw null;
        }
        ((zzvb) this.zza).zzf = str;
        return this;
    }

    public final zzuz zze(zzvh settings) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvb) this.zza).zzo = settings;
        return this;
    }

    public final zzuz zzq(boolean z) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvb) this.zza).zzl = true;
        return this;
    }

    public final zzuz zzr(String str) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        if (str == null) {
            throw null;
        }
        ((zzvb)this.zza).zzn = str;
        return this;
    }

    public final zzuz zzs(String str) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        if (str == null) {
            throw null;
        }
        ((zzvb)this.zza).zzk = str;
        return this;
    }

    public final zzuz zzt(long j) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvb) this.zza).zzh = j;
        return this;
    }

    zzuz(zzuo constructorMarker) {
        this();
    }
}
