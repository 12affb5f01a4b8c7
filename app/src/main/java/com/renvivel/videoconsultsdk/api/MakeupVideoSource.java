package com.renvivel.videoconsultsdk.api;

/**
 * A camera whose makeup a video call can change.
 */
public interface MakeupVideoSource {
}
