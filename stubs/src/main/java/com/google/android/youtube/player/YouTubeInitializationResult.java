// Stand-in for the YouTube Android Player API's initialization result (YouTubeAndroidPlayerApi), which can't be had here.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
