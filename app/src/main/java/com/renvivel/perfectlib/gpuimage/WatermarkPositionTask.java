/*
 * Runnable that sets a watermark blender's position and recomputes its vertices.
 * WatermarkImageBlender.setPosition queues one, and draw2 runs it just before drawing, so both
 * changes happen on the drawing thread.
 */
package com.renvivel.perfectlib.gpuimage;

import com.renvivel.perfectlib.WatermarkPosition;

final class WatermarkPositionTask implements Runnable {

    private final GLImageBlender.WatermarkImageBlender target;
    private final WatermarkPosition position;

    private WatermarkPositionTask(GLImageBlender.WatermarkImageBlender target, WatermarkPosition position) {

        this.target = target;
        this.position = position;
    }

    public static Runnable create(GLImageBlender.WatermarkImageBlender target, WatermarkPosition position) {

        return new WatermarkPositionTask(target, position);
    }

    @Override
    public void run() {
        target.position = position;
        target.updateVertices();
    }
}
