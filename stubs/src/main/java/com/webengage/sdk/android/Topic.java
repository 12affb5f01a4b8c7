/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

public enum Topic {
    EVENT, INTERNAL_EVENT, DATA, BOOT_UP, JOURNEY_CONTEXT, CONFIG_REFRESH, FETCH_PROFILE, AMPLIFY,
    GCM_MESSAGE, RENDER, EXCEPTION, SYNC_TO_SERVER, DEEPLINK, RULE_EXECUTION, REPORT
}
