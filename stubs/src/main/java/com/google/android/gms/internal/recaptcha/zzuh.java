/* Stand-in for play-services-recaptcha's internal zzuh (WireFormat.FieldType), which is not served here: the field types the vendored map entries name. */
package com.google.android.gms.internal.recaptcha;

public enum zzuh {
    INT32,
    STRING,
    BYTES
}
