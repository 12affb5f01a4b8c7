package com.torletro.clgpuimage;

/**
 * Rotation of the camera image on the output, clockwise in steps of 90 degrees.
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
