/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.utils;

public class WebEngageConstant {
    public enum STYLE {
        BIG_TEXT, BIG_PICTURE, CAROUSEL_V1, RATING_V1
    }
}
