package com.renvivel.videoconsultsdk.api;

/**
 * A source of camera frames that a video call can stream, feeding the given kind of sink.
 *
 * @param <T> the sink the frames go to
 */
public interface VideoCaptureSource<T> {
}
