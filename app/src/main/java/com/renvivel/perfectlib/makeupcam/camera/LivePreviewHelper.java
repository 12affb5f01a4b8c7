/*
 * Works out how the camera preview must be rotated and flipped from the camera's sensor
 * orientation, its mirroring and the display rotation, and estimates device rotation from a
 * gravity or accelerometer sensor. start() and stop() register and unregister the sensor listener,
 * which is built with this helper and can reach the package-visible gravity array and lock.
 * setCameraInfo and then refreshRotation must run before the flip flags and getRotation mean
 * anything.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.torletro.clgpuimage.Rotation;
import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;

public final class LivePreviewHelper
{
    final Object lock = new Object();

    /**
     * Volatile, because they are written and read on different threads without a lock.
     */
    private volatile int sensorOrientation;
    private volatile boolean mirrored;
    private volatile int displayRotation;
    private volatile int rotationDegrees;

    private volatile Rotation rotation;
    private volatile boolean flipHorizontal;
    private volatile boolean flipVertical;

    final float[] gravity = new float[] { 0, 0, 0 };
    final WindowManager windowManager;

    private final SensorEventListener sensorListener = new OrientationSensorListener(this);
    private final SensorManager sensorManager =
            (SensorManager) PfCommons.getContext().getSystemService(Context.SENSOR_SERVICE);

    private final Sensor sensor;

    public LivePreviewHelper()
    {
        // Prefers the gravity sensor and falls back to the accelerometer. If both are missing,
        // start() registers nothing and computeRotation always returns 90.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        this.sensor = sensor;

        if (sensor == null) {
            Log.e("LivePreviewHelper", "sensor is null");
        }

        windowManager = Objects.requireNonNullWithMessage(
                (WindowManager) PfCommons.getContext().getSystemService(Context.WINDOW_SERVICE),
                "Can't get WINDOW_SERVICE.");
    }

    private final int computeRotation(final float[] g)
    {
        if (sensor == null) {
            return 90;
        }

        // A reading that is near zero on every axis, or with more than 9.2 on z (device lying
        // flat), gives no usable direction, so 90 is returned.
        if (Math.abs(g[0]) < 0.01 && Math.abs(g[1]) < 0.01 && Math.abs(g[2]) < 0.01) {
            return 90;
        }

        if (Math.abs(g[2]) > 9.2f) {
            return 90;
        }

        // x counts as dominant only when it beats y by more than 3. With rotationDegrees 90,
        // g=(8,1,2) gives (90+270)%360=0, and g=(1,-9,0) gives (90+180)%360=270.
        if (Math.abs(g[0]) > Math.abs(g[1]) + 3) {
            if (g[0] > 0) {
                return (rotationDegrees + 270) % 360;
            } else {
                return (rotationDegrees + 90) % 360;
            }
        } else {
            if (g[1] > 0) {
                return rotationDegrees;
            } else {
                return (rotationDegrees + 180) % 360;
            }
        }
    }

    private final void updateDisplayRotation()
    {
        final int displayRotationDegrees;
        // Any value not listed falls through to 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            default:
            case Surface.ROTATION_0:
                displayRotationDegrees = 0;
                break;
            case Surface.ROTATION_90:
                displayRotationDegrees = 90;
                break;
            case Surface.ROTATION_180:
                displayRotationDegrees = 180;
                break;
            case Surface.ROTATION_270:
                displayRotationDegrees = 270;
                break;
        }

        displayRotation = displayRotationDegrees;

        // Mirrored cameras turn the other way. Mirrored with sensor 270 and display 0 gives
        // (360-270)%360=90; unmirrored with sensor 90 and display 90 gives 0.
        rotationDegrees = mirrored ?
                (360 - (sensorOrientation + displayRotationDegrees) % 360) % 360 :
                (sensorOrientation - displayRotationDegrees + 360) % 360;
    }

    private final void updateFlip(int displayRotation, int gravityRotation)
    {
        // Any value other than 0, 90, 180 or 270 becomes NORMAL.
        switch (gravityRotation) {
            default:
            case 0:

                rotation = Rotation.NORMAL;
                break;

            case 90:
                rotation = Rotation.ROTATION_90;
                break;

            case 180:
                rotation = Rotation.ROTATION_180;
                break;

            case 270:
                rotation = Rotation.ROTATION_270;
                break;
        }

        final boolean isLandscape = PfCommons.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // r is 0 when sensor plus display rotation is a multiple of 180. Traced through every
        // branch, unmirrored flips both axes exactly when r is not 0; mirrored flips only
        // horizontal when r is 0 and only vertical otherwise.
        final int r = (sensorOrientation + displayRotation) % 180;

        if (!mirrored) {

            if (((isLandscape && r == 0) || (!isLandscape && r != 0))) {

                if (isLandscape) {
                    flipHorizontal = false;
                    flipVertical = false;
                } else {
                    flipHorizontal = true;
                    flipVertical = true;
                }

            } else {

                if (!isLandscape) {
                    flipHorizontal = false;
                    flipVertical = false;
                } else {
                    flipHorizontal = true;
                    flipVertical = true;
                }
            }

        } else {
            if (((isLandscape && r == 0) || (!isLandscape && r != 0))) {

                if (isLandscape) {
                    flipHorizontal = true;
                    flipVertical = false;
                } else {
                    flipHorizontal = false;
                    flipVertical = true;
                }

            } else {
                if (!isLandscape) {
                    flipHorizontal = true;
                    flipVertical = false;
                } else {
                    flipHorizontal = false;
                    flipVertical = true;
                }
            }
        }
    }

    public void refreshRotation()
    {
        // Must run first, because updateFlip reads the displayRotation and rotationDegrees that
        // this call sets.
        updateDisplayRotation();
        updateFlip(displayRotation, rotationDegrees);
    }

    public boolean isFlipHorizontal()
    {
        return flipHorizontal;
    }

    public boolean isFlipVertical()
    {
        return flipVertical;
    }

    public int getRotationDegrees()
    {
        // The three gravity components are read under lock, so they form one sample with respect
        // to any writer that holds the same lock.
        synchronized (lock) {
            return computeRotation(gravity);
        }
    }

    public Rotation getRotation()
    {
        return rotation;
    }

    public boolean isMirrored()
    {
        return mirrored;
    }

    /**
     * Only mirrored and the sensor orientation are stored; displayRotation and degrees are not
     * used. The derived values change only on the next refreshRotation.
     */
    public void setCameraInfo(
            final boolean mirrored, final int orientation,
            final int displayRotation, final int degrees)
    {
        this.mirrored = mirrored;
        sensorOrientation = orientation;
    }

    public void stop()
    {
        try {
            // A failure here is only logged, so stopping never throws.
            sensorManager.unregisterListener(sensorListener);
        } catch (Exception e) {
            Log.exception("LivePreviewHelper", "onPause", e);
        }
    }

    public void start()
    {
        try {
            if (sensor != null) {
                // Registers with SENSOR_DELAY_UI, and only when a sensor exists.
                sensorManager.registerListener(
                        sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        } catch (Exception e) {
            Log.exception("LivePreviewHelper", "onResume", e);
        }
    }
}
