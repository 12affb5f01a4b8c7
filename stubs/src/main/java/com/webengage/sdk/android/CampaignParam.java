/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

public enum CampaignParam {
    CAMPAIGN_ID, CAMPAIGN_SOURCE, CAMPAIGN_MEDIUM, CAMPAIGN_TERM, CAMPAIGN_CONTENT, CAMPAIGN_GCLID
}
