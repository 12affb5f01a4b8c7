package com.renvivel.perfectlib;

import android.annotation.SuppressLint;

import com.renvivel.videoconsultsdk.api.StreamingSinkMakeupCam;
import com.renvivel.videoconsultsdk.api.VideoCaptureSource;
import com.renvivel.videoconsultsdk.streaming.StreamingMakeupFilter;

/**
 * Holds one streaming filter created with the instance; the lint suppression covers restricted API use.
 */
@SuppressLint("RestrictedApi")
final class VideoCaptureSourceImpl
    implements VideoCaptureSource<StreamingSinkMakeupCam> {
  /* package */ final StreamingMakeupFilter streamer =
      new StreamingMakeupFilter();
}
