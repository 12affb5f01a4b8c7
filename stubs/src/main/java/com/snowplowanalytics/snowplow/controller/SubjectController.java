// Stand-in for the Snowplow tracker's subject (snowplow-android-tracker's SubjectController), which can't be had here.
package com.snowplowanalytics.snowplow.controller;

public class SubjectController {
    private String userId;

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
