// Stand-in for Adobe Mobile Core's error (com.adobe.marketing.mobile:core), which can't be had here.
package com.adobe.marketing.mobile;

public class AdobeError {
    public static final AdobeError UNEXPECTED_ERROR = new AdobeError("general.unexpected", 0);
    private final String errorName;
    private final int errorCode;

    AdobeError(String errorName, int errorCode) { this.errorName = errorName; this.errorCode = errorCode; }

    public String getErrorName() { return errorName; }

    public int getErrorCode() { return errorCode; }
}
