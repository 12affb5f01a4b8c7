/* Stand-in for firebase-ml's internal zzqo (the SDK event logger), which is not served here: it keeps the events it is given. */
package com.google.android.gms.internal.firebase_ml;

import java.util.ArrayList;
import java.util.List;

public class zzqo {
    final List<zznq.zzad.zza> events = new ArrayList<>();

    public final void zza(zznq.zzad.zza event, zzoe type) {
        events.add(event);
    }
}
