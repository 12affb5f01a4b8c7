/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.actions.render;

import java.util.List;

public class CarouselV1Data {
    private final String mode;
    private final String bigContentTitle;
    private final String message;
    private final List<CarouselV1CallToAction> callToActions;

    public CarouselV1Data(String mode, String bigContentTitle, String message, List<CarouselV1CallToAction> callToActions) {
        this.mode = mode;
        this.bigContentTitle = bigContentTitle;
        this.message = message;
        this.callToActions = callToActions;
    }

    public String getMode() {
        return mode;
    }

    public String getBigContentTitle() {
        return bigContentTitle;
    }

    public String getMessage() {
        return message;
    }

    public List<CarouselV1CallToAction> getCallToActions() {
        return callToActions;
    }
}
