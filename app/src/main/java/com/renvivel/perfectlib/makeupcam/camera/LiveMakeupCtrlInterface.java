/*
 * Lets camera code reach the live makeup controller's engine, filter, mode, frame size and camera
 * facing, and pass it earring geometry and settings per face.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.renvivel.perfectlib.core2.BaseVenus;

import java.util.List;

public interface LiveMakeupCtrlInterface
{
    BaseVenus getVenus();

    CLMakeupLiveFilter getFilter();

    int getMode();

    /**
     * The finisher is handed over with the data; this contract does not say when it runs.
     */
    void setEarrings(List<PointF3D> facePoints, List<PointF3D> faceNormals, List<Integer> pointIds, List<Integer> color, List<Float> facePointsProjection, List<List<EarringObjectSettings>> faceObjectsSettings, Runnable finisher);

    LiveSettingCtrl getLiveSettingCtrl();

    int getFrameWidth();

    int getFrameHeight();

    void setSmoothEnabled(boolean enabled);

    void setMode(int mode);

    void waitForEyeModel();

    boolean isFrontFacing();
}
