/*
 * Decodes animated images per group id. Results come back through IntHolder out-parameters: the
 * frame interval, the current frame index and the next frame index. The only implementation,
 * ApngDecoder, passes every call straight to the matching APNG method on the BaseVenus it holds.
 * VenusDecoder.create is how callers get one.
 */
package com.renvivel.perfectlib.ymk.decoder;

import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.ymk.engine.IntHolder;

import java.nio.ByteBuffer;

public interface Decoder {

    boolean open(int gid, String filePath, boolean startLoop, IntHolder interval, IntHolder nextIndex);

    boolean decodeFrame(int index, ByteBuffer directByteBuffer, int width, int height, IntHolder currentIndex, IntHolder nextIndex, IntHolder interval);

    boolean release(int gid);

    boolean isReady(int gid);

    abstract class VenusDecoder implements Decoder {

        final BaseVenus venus;

        VenusDecoder(BaseVenus venus) {
            this.venus = venus;
        }

        /**
         * Always returns an ApngDecoder, whatever the venus passed in.
         */
        public static Decoder create(BaseVenus venus) {
            return new ApngDecoder(venus);
        }
    }

    final class ApngDecoder extends VenusDecoder {

        ApngDecoder(BaseVenus venus) {
            super(venus);
        }

        @Override
        public boolean open(int gid, String filePath, boolean startLoop, IntHolder interval, IntHolder nextIndex) {
            return venus.asyncDecodeApng(gid, filePath, startLoop, interval, nextIndex);
        }

        @Override
        public boolean decodeFrame(int index, ByteBuffer directByteBuffer, int width, int height, IntHolder currentIndex, IntHolder nextIndex, IntHolder interval) {
            return venus.getNextApngImage(index, directByteBuffer, width, height, currentIndex, nextIndex, interval);
        }

        @Override
        public boolean release(int gid) {
            return venus.resetApngDecoder(gid);
        }

        /**
         * Returns the result of venus.stopDecodeApng for the group.
         */
        @Override
        public boolean isReady(int gid) {
            return venus.stopDecodeApng(gid);
        }
    }

}
