package com.torletro.clgpuimage;

/**
 * Draws the camera frame unchanged while the hand is tracked; the tracking itself is done by the
 * native engine, which fills the hand metadata.
 */
public class HandTrackingFilter extends GPUImageFilter {
}
