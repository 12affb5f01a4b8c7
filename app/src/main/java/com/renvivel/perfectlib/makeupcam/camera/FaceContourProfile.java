/*
 * Holds a byte plane described by width, height, row stride and the start point of a region of
 * interest, all kept in public fields.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.graphics.Point;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepClassMembers;

import java.util.Arrays;

/**
 * User can't build the instance of FaceContourProfile
 */
@Keep
@KeepClassMembers
public class FaceContourProfile {
    public byte m_data[] = null;
    public Point m_roi_start = new Point(0, 0);
    public int m_width = 0;
    public int m_height = 0;
    public int m_stride = 0;

    FaceContourProfile(){

    }
    public void AllocByteArray(int width, int height, int stride)
    {
    	// Reallocates only when width, height or stride changes, to stride * height zeroed bytes;
    	// otherwise the old buffer and its contents stay. Example: stride 128 and height 50 give
    	// 6400 bytes.
    	if (m_width != width || m_height != height || m_stride != stride) {
    		m_width = width;
    		m_height = height;
    		m_stride = stride;
    		m_data = new byte[m_stride * m_height];
    	}
    }
    public void InitWithDummyData()
    {
        // Sets a 16 by 16 plane with stride 16, every byte 2, and the region start at the origin.
        m_stride = 2 * 8;
        m_height = 2 * 8;
        m_width = 2 * 8;
        m_data = new byte[m_stride * m_height];
        Arrays.fill(m_data, (byte)2);
        m_roi_start = new Point(0, 0);
    }
}
