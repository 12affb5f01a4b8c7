/* Stand-in for play-services-recaptcha's internal zzro (ProtobufList), which is not served here: the list type the vendored messages hold. */
package com.google.android.gms.internal.recaptcha;

import java.util.List;

public interface zzro<E> extends List<E> {
}
