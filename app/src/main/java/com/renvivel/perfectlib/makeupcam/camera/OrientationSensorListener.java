/*
 * Copies each sensor reading into preview.gravity, remapping the x and y axes to the display's
 * current rotation while z passes through unchanged. Writes happen under preview.lock, so readers
 * holding that lock never see a half-updated vector.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Surface;

class OrientationSensorListener implements SensorEventListener
{
    final LivePreviewHelper preview;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        synchronized (preview.lock) {
            // A rotation value outside the four listed cases leaves gravity unchanged.
            switch (preview.windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    preview.gravity[0] = event.values[0];
                    preview.gravity[1] = event.values[1];
                    preview.gravity[2] = event.values[2];
                    break;
                case Surface.ROTATION_180:
                    preview.gravity[0] = -event.values[0];
                    preview.gravity[1] = -event.values[1];
                    preview.gravity[2] = event.values[2];
                    break;
                // At ROTATION_90, a reading of (3, 7, 9) is stored as (-7, 3, 9).
                case Surface.ROTATION_90:
                    preview.gravity[0] = -event.values[1];
                    preview.gravity[1] = event.values[0];
                    preview.gravity[2] = event.values[2];
                    break;
                // At ROTATION_270, the same reading of (3, 7, 9) is stored as (7, -3, 9).
                case Surface.ROTATION_270:
                    preview.gravity[0] = event.values[1];
                    preview.gravity[1] = -event.values[0];
                    preview.gravity[2] = event.values[2];
                    break;
            }
        }
    }

    OrientationSensorListener(LivePreviewHelper preview)
    {
        this.preview = preview;
    }
}
