/*
 * Converts an NV21 camera frame to RGB on the GPU. renderToTexture stores the chroma texture for
 * onDrawArraysPre, which binds it to unit 1. The luma texture is then drawn through the base
 * filter into a framebuffer this class owns, and the colour texture is returned. That framebuffer
 * is made lazily on the first render, dropped by onImageSizeChanged and onDestroy, and sized from
 * imageWidth and imageHeight, so onImageSizeChanged must come before the first render or the
 * texture is 0x0.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Converts the camera's NV21 frame (a luminance texture and an interleaved V/U chroma texture) to
 * RGB in an offscreen framebuffer at image size, and hands back the colour texture.
 */
final class FilterHelper extends GPUImageFilter {

    /**
     * V is read from the red channel and U from alpha, the order of NV21's interleaved chroma
     * pairs; both are centred by subtracting 0.5. The factors are the full-range BT.601
     * YCbCr-to-RGB ones.
     */
    private static final String YUV_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D uvTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    highp float y = texture2D(inputImageTexture, textureCoordinate).r;\n" +
            "    highp vec4 vu = texture2D(uvTexture, textureCoordinate);\n" +
            "    highp float v = vu.r - 0.5;\n" +
            "    highp float u = vu.a - 0.5;\n" +
            "    gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n" +
            "}";

    private int uvTextureUniform;
    private int uvTexture = -1;
    private final int[] framebuffer = {0};
    /**
     * -1 means no texture yet; renderToTexture and deleteFramebuffer test texture[0] against it.
     */
    private final int[] texture = {-1};
    private int imageWidth;
    private int imageHeight;

    FilterHelper() {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", YUV_FRAGMENT_SHADER);
    }

    @Override
    public void onInitialized() {
        // Location of the chroma sampler, set on each draw in onDrawArraysPre.
        uvTextureUniform = GLES20.glGetUniformLocation(getProgram(), "uvTexture");
    }

    /**
     * Drops the framebuffer so the next frame allocates one of the new size.
     */
    void onImageSizeChanged(final int width, final int height) {
        imageWidth = width;
        imageHeight = height;
        deleteFramebuffer();
    }

    int renderToTexture(final int yTexture, final int uvTexture, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
        if (texture[0] == -1) {
            createFramebuffer();
        }
        // Kept in a field because onDraw takes only the luma texture; onDrawArraysPre reads this
        // during that draw.
        this.uvTexture = uvTexture;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        onDraw(yTexture, cubeBuffer, textureBuffer);
        // Back to the default framebuffer so later draws don't land in this texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return texture[0];
    }

    @Override
    protected void onDrawArraysPre() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uvTexture);
        // The chroma sampler reads unit 1. Making unit 0 active again keeps later texture binds
        // from replacing the chroma texture on unit 1.
        GLES20.glUniform1i(uvTextureUniform, 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onDestroy() {
        deleteFramebuffer();
    }

    private void createFramebuffer() {
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        // Null data reserves storage without uploading pixels. Linear filtering with clamp-to-edge
        // is what ES 2 needs for a non-power-of-two texture with no mipmaps.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, imageWidth, imageHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void deleteFramebuffer() {
        // Guarded so a call before any render, or a second call, deletes nothing; resetting to -1
        // makes the next render rebuild.
        if (texture[0] != -1) {
            GLES20.glDeleteTextures(1, texture, 0);
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            texture[0] = -1;
        }
    }
}
