package com.renvivel.perfectlib;

/**
 * Operator to access the camera.
 */
/*package*/ interface CameraOperator {

}
