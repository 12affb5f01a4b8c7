/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.actions.render;

import android.os.Bundle;

import com.webengage.sdk.android.utils.WebEngageConstant;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * A push payload: "identifier", "title", "message", "style" and the "custom" key/value object are
 * read from it; the style parts are given by the caller.
 */
public class PushNotificationData {
    private final JSONObject pushPayloadJSON;
    private final Bundle customData = new Bundle();
    public WebEngageConstant.STYLE style;
    public List<CallToAction> actions;
    public CallToAction primeCallToAction;
    public BigPictureStyleData bigPictureStyleData;
    public CarouselV1Data carouselV1Data;
    public RatingV1 ratingV1;

    public PushNotificationData(JSONObject pushPayloadJSON) {
        this.pushPayloadJSON = pushPayloadJSON;
        final String styleName = pushPayloadJSON.optString("style");
        for (WebEngageConstant.STYLE value : WebEngageConstant.STYLE.values()) {
            if (value.name().equals(styleName)) style = value;
        }
        final JSONObject custom = pushPayloadJSON.optJSONObject("custom");
        if (custom != null) {
            for (Iterator<String> keys = custom.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                customData.putString(key, custom.optString(key));
            }
        }
    }

    public JSONObject getPushPayloadJSON() {
        return pushPayloadJSON;
    }

    public String getVariationId() {
        return pushPayloadJSON.optString("identifier");
    }

    public String getTitle() {
        return pushPayloadJSON.optString("title");
    }

    public String getContentText() {
        return pushPayloadJSON.optString("message");
    }

    public Bundle getCustomData() {
        return customData;
    }

    public WebEngageConstant.STYLE getStyle() {
        return style;
    }

    public List<CallToAction> getActions() {
        return actions;
    }

    public List<CallToAction> getCallToActions() {
        return actions;
    }

    public CallToAction getPrimeCallToAction() {
        return primeCallToAction;
    }

    public BigPictureStyleData getBigPictureStyleData() {
        return bigPictureStyleData;
    }

    public CarouselV1Data getCarouselV1Data() {
        return carouselV1Data;
    }

    public RatingV1 getRatingV1() {
        return ratingV1;
    }
}
