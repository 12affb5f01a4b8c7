/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.actions.render;

public class RatingV1 {
    private final String contentTitle;
    private final String contentMessage;
    private final String bigContentTitle;
    private final String message;
    private final String imageUrl;

    public RatingV1(String contentTitle, String contentMessage, String bigContentTitle, String message, String imageUrl) {
        this.contentTitle = contentTitle;
        this.contentMessage = contentMessage;
        this.bigContentTitle = bigContentTitle;
        this.message = message;
        this.imageUrl = imageUrl;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentMessage() {
        return contentMessage;
    }

    public String getBigContentTitle() {
        return bigContentTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
