/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.actions.render;

public class CarouselV1CallToAction extends CallToAction {
    private final String imageURL;

    public CarouselV1CallToAction(String text, String action, String imageURL) {
        super(text, action, TYPE.DEEP_LINK);
        this.imageURL = imageURL;
    }

    public String getImageURL() {
        return imageURL;
    }
}
