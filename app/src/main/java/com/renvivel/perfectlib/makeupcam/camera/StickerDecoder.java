/*
 * Decodes an animated sticker frame by frame through a Decoder built on helper.venus. Each frame
 * is written into a direct buffer sized at 4 bytes per pixel, and the subclass's applySticker
 * hands that buffer to the live filter. Builder gathers ids and sticker data from a template
 * sticker. OffsetDecoder also passes the face index, while PlainDecoder passes only the layer.
 * decodeFrame paces decoding by the frame times the decoder reports. When the sticker has a face
 * distortion, that face's distortion is switched on as each frame is applied, and off when the
 * camera is not ready or decoding fails.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.decoder.Decoder;
import com.renvivel.perfectlib.ymk.engine.IntHolder;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;

import java.nio.ByteBuffer;

abstract class StickerDecoder
{
    private final Decoder decoder;
    final FunStickerHelper helper;
    final FaceDistortionHelper faceDistortion;
    /**
     * Decoder slot id, taken from Builder.decoderId and passed to every decoder call.
     */
    final int handle;
    final int layerIndex;
    final int faceIndex;
    final int width;
    final int height;
    final ByteBuffer buffer;

    /**
     * True only when the template sticker has a face distortion. It gates every enableFace and
     * disableFace call.
     */
    private final boolean distortionEnabled;
    /**
     * A value of 0 or less means timing starts from the next ready call; release() resets it to 0.
     */
    private long nextDecodeTime;

    private void enableDistortion()
    {
        if (distortionEnabled) {
            faceDistortion.enableFace(faceIndex);
        }
    }

    private void disableDistortion()
    {
        if (distortionEnabled) {
            faceDistortion.disableFace(faceIndex);
        }
    }

    void decodeFrame(boolean isCameraReady)
    {
        if (!isCameraReady) {
            disableDistortion();

        } else {
            long now = System.currentTimeMillis();
            // On the first call, or the first call after release, decoding happens at once.
            if (nextDecodeTime <= 0) {
                nextDecodeTime = now;
            }
            if (now >= nextDecodeTime) {
                IntHolder msec = new IntHolder();
                IntHolder altered = new IntHolder();
                IntHolder total = new IntHolder();
                if (decoder.decodeFrame(handle, buffer, width, height, msec, altered, total)) {
                    // Resets the buffer position so applySticker reads the frame from its start.
                    buffer.rewind();
                    // Applying the frame and enabling the face happen under one helper.lock hold.
                    // syncEnabledState re-enters the same monitor, which Java allows.
                    synchronized (helper.lock) {
                        applySticker();
                        enableDistortion();
                    }
                    // Example with the next decode due at 1000, the current time 1010 and a 40 ms
                    // frame: max(510, 1040) gives 1040. If the call instead runs at 3000,
                    // max(2500, 1040) gives 2500, so at most 500 ms of backlog is carried and each
                    // later call decodes again until timing catches up.
                    nextDecodeTime = Math.max(now - 500, nextDecodeTime + msec.value);

                } else {
                    Log.error("DecodeInfo", "Call getNextImage() failed!!!");
                    disableDistortion();
                }
            }
        }
    }

    void release()
    {
        decoder.release(handle);
        nextDecodeTime = 0;
    }

    void prepare()
    {
        decoder.isReady(handle);
    }

    abstract void applySticker();

    /**
     * Opens the decoder right after prepare(). If the open fails, width and height become 0 and
     * the buffer has zero capacity.
     */
    private StickerDecoder(Builder builder)
    {
        this.helper = builder.helper;
        this.faceDistortion = builder.faceDistortion;
        this.handle = builder.decoderId;
        this.layerIndex = builder.layerIndex;
        this.faceIndex = builder.faceIndex;

        this.decoder = Decoder.VenusDecoder.create(builder.helper.venus);
        this.distortionEnabled = builder.hasMask;

        IntHolder widthHolder = new IntHolder();
        IntHolder heightHolder = new IntHolder();
        prepare();
        if (decoder.open(handle, builder.stickerPath, builder.loop, widthHolder, heightHolder)) {
            width = widthHolder.value;
            height = heightHolder.value;
        } else {
            Log.error("DecodeInfo", "Call asyncDecode() failed!!! stickerPath=" + builder.stickerPath);
            width = height = 0;
        }
        int bpp = 4;
        buffer = ByteBuffer.allocateDirect(width * height * bpp);
    }

    static final class Builder
    {
        private final FunStickerHelper helper;
        private final FaceDistortionHelper faceDistortion;
        private final int decoderId;
        private final int layerIndex;
        private final int faceIndex;

        private final String stickerPath;
        private final boolean loop;
        private final boolean hasMask;

        Builder(FunStickerHelper helper, FaceDistortionHelper faceDistortion,
                FunStickerTemplate.BaseSticker baseSticker, String templateFolder,
                int decoderId, int layerIndex, int faceIndex)
        {
            this.helper = helper;
            this.faceDistortion = faceDistortion;
            this.decoderId = decoderId;
            this.layerIndex = layerIndex;
            this.faceIndex = faceIndex;

            // Fields are copied from the template sticker. The path is prefixed with the template
            // folder, loop takes isOneShotEvent() as it stands, and hasMask is set when the
            // sticker has a face distortion.
            stickerPath = baseSticker.withPrefix(templateFolder);
            loop = baseSticker.isOneShotEvent();
            hasMask = baseSticker.getFaceDistortion() != null;
        }

        StickerDecoder createOffsetDecoder()
        {
            return new OffsetDecoder(this);
        }

        StickerDecoder createPlainDecoder()
        {
            return new PlainDecoder(this);
        }
    }

    static final class OffsetDecoder extends StickerDecoder
    {
        @Override
        void applySticker()
        {
            // Places the frame on this decoder's layer for its specific face.
            helper.liveFilter.setFaceStickerImage(buffer, width, height, layerIndex, faceIndex);
        }

        private OffsetDecoder(Builder builder)
        {
            super(builder);
        }
    }

    static final class PlainDecoder extends StickerDecoder
    {
        @Override
        void applySticker()
        {
            // Places the frame on this decoder's layer without a face index.
            helper.liveFilter.setStickerImage(buffer, width, height, layerIndex);
        }

        private PlainDecoder(Builder builder)
        {
            super(builder);
        }
    }
}
