/* Stand-in for play-services-recaptcha's internal zzrf (the message operations, MethodToInvoke), which is not served here: their numbers 1 to 7. */
package com.google.android.gms.internal.recaptcha;

public final class zzrf {
    public static int[] zza() {
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }
}
