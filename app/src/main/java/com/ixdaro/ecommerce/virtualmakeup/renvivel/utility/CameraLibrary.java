/*
 * Selects which implementation PfCamera.open builds, and so which Android camera API backs it.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility;

public enum CameraLibrary {
    CAMERA_1,
    CAMERA_2
}
