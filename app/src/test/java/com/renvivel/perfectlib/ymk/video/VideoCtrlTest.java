/*
 * Drives VideoCtrl over a temporary folder, feeding small YUV frames through its frame listener
 * and collecting encoded presentation times and failures in Listener. configure runs before
 * setRecordingListener, after which the controller reports encoding. After release, frames produce
 * no callback. Without configure, setting the listener reports exactly one failure and leaves the
 * controller failed and not encoding.
 */
package com.renvivel.perfectlib.ymk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torletro.clgpuimage.GPUImageRenderer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording the try-on camera: once configured, setting a listener starts the recording and each
 * frame reports its time since the first one; without a configuration the recording fails.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCtrlTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private static final class Listener implements VideoCtrl.RecordingListener {
        final List<Long> encoded = new ArrayList<>();
        final List<Throwable> failures = new ArrayList<>();

        @Override public void onFrameEncoded(long presentationTimeUs) { encoded.add(presentationTimeUs); }
        @Override public void onFailure(Throwable t) { failures.add(t); }
    }

    private static GPUImageRenderer.YUVBuffer frame(long timestampUs) {
        // 6 bytes is width × height × 3 / 2 for a 2 × 2 frame.
        return GPUImageRenderer.YUVBuffer.builder().setData(new byte[6]).setWidth(2).setHeight(2).setTimestamp(timestampUs).build();
    }

    @Test
    public void framesAreTimedFromTheFirstOneWhileRecording() throws Exception {
        final VideoCtrl ctrl = new VideoCtrl(folder.newFolder());
        ctrl.configure(folder.getRoot() + "/out.mp4", 720, 1280, 4_000_000, 128_000);
        final Listener listener = new Listener();
        ctrl.setRecordingListener(listener);
        assertTrue(ctrl.isEncoding());

        ctrl.getFrameListener().onFrameAvailable(frame(1_000));
        ctrl.getFrameListener().onFrameAvailable(frame(34_000));
        assertEquals(2, listener.encoded.size());
        assertEquals(0L, (long) listener.encoded.get(0));
        // Times count from the first frame: 1,000 µs maps to 0, and 34,000 µs maps to 34,000 −
        // 1,000 = 33,000.
        assertEquals(33_000L, (long) listener.encoded.get(1));

        ctrl.release();
        assertFalse(ctrl.isEncoding());
        // A frame after release is ignored: the count stays at two and no failure is reported.
        ctrl.getFrameListener().onFrameAvailable(frame(67_000));
        assertEquals(2, listener.encoded.size());
        assertTrue(listener.failures.isEmpty());
    }

    @Test
    public void recordingWithoutConfigurationFails() throws Exception {
        final VideoCtrl ctrl = new VideoCtrl(folder.newFolder());
        final Listener listener = new Listener();
        ctrl.setRecordingListener(listener);
        assertTrue(ctrl.isFailed());
        assertEquals(1, listener.failures.size());
        assertFalse(ctrl.isEncoding());
    }
}
