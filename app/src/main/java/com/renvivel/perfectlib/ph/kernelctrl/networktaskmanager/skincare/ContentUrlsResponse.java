/*
 * Models the skincare content-URLs reply and turns its base URLs into full survey and
 * recommendation-setting addresses by appending an id query parameter.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import android.net.Uri;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

@Gsonlizable
public final class ContentUrlsResponse extends GsonBaseResponse
{
    /**
     * Null unless the reply has a result key, so callers must check it, and must check baseURLs
     * inside it the same way.
     */
    public final ContentUrlsResult result = null;

    @Gsonlizable
    public static class ContentUrlsResult
    {
        public final BaseUrls baseURLs = null;

        public final long lastModified;

        public ContentUrlsResult()
        {
            // A value of -1 marks a reply without lastModified.
            lastModified = -1L;
        }

        @Gsonlizable
        public static class BaseUrls
        {
            public final String surveyContentUrl;

            public final String surveyZipUrl;
            public final String recommendationSettingUrlV2;

            public BaseUrls()
            {
                surveyContentUrl = "";
                surveyZipUrl = "";
                recommendationSettingUrlV2 = "";
            }

            public String buildSurveyUrl(String surveyId)
            {
                // Appends surveyId through Uri.Builder, which encodes the value and keeps any
                // existing query. For example, a base ending in ?a=1 with id 42 gives
                // ?a=1&surveyId=42.
                return Uri.parse(surveyContentUrl).buildUpon().appendQueryParameter("surveyId", surveyId).build().toString();
            }

            public String buildRecommendationSettingUrl(String settingId)
            {
                return Uri.parse(recommendationSettingUrlV2).buildUpon().appendQueryParameter("settingId", settingId).build().toString();
            }
        }
    }
}
