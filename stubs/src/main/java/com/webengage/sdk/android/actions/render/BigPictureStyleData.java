/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.actions.render;

public class BigPictureStyleData {
    private final String bigContentTitle;
    private final String message;
    private final String bigPictureUrl;

    public BigPictureStyleData(String bigContentTitle, String message, String bigPictureUrl) {
        this.bigContentTitle = bigContentTitle;
        this.message = message;
        this.bigPictureUrl = bigPictureUrl;
    }

    public String getBigContentTitle() {
        return bigContentTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getBigPictureUrl() {
        return bigPictureUrl;
    }
}
