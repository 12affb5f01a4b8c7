package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to extract UTM parameters from a query string.
 */
class UtmParser {
    Map<String, String> utmKeys = null;

    /**
     * Constructor to initialise the utm keys that should be considered while parsing traffic sources
     */
    public UtmParser() {
        utmKeys = new HashMap<String, String>();
        utmKeys.put("utm_campaign", CampaignParam.CAMPAIGN_ID.toString());
        utmKeys.put("utm_source", CampaignParam.CAMPAIGN_SOURCE.toString());
        utmKeys.put("utm_medium", CampaignParam.CAMPAIGN_MEDIUM.toString());
        utmKeys.put("utm_term", CampaignParam.CAMPAIGN_TERM.toString());
        utmKeys.put("utm_content", CampaignParam.CAMPAIGN_CONTENT.toString());
        utmKeys.put("gclid", CampaignParam.CAMPAIGN_GCLID.toString());

    }

    /**
     * Parses the query string for utm keys
     *
     * @param query query string to be parsed
     * @return Map containing key value pairs
     */
    public Map<String, Object> parseQuery(String query) {
        Map<String, Object> tsParams = new HashMap<>();
        // A null query throws. An empty query yields one empty parameter that matches no key, so
        // the result is an empty map.
        String[] qps = query.split("&");

        for (String parameter : qps) {
            // Values are used as given, without URL-decoding. For "utm_term=a=b" only "a" is kept.
            String[] params = parameter.split("=");
            // A key with no value, like "utm_source" or "utm_source=", is skipped. If a key
            // repeats, its last value wins. For example, "utm_source=news&x=1" gives
            // {CAMPAIGN_SOURCE: "news"}.
            if (utmKeys.containsKey(params[0]) && params.length > 1)
                tsParams.put(utmKeys.get(params[0]), params[1]);
        }

        return tsParams;
    }
}
