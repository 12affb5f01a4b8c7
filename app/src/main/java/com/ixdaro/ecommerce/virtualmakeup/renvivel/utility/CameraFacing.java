/*
 * Names which way a camera points, front or back, when one is opened.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility;

public enum CameraFacing {
    BACK,
    FRONT
}
