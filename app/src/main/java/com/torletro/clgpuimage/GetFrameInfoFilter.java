/*
 * Renders each input frame twice: once into the framebuffer bound when onDraw is called, using the
 * caller's geometry, and once into a private offscreen texture whose size and texture coordinates
 * follow the rotation field. On every frame, onDraw deletes and recreates that framebuffer and
 * texture through releaseFramebuffer and setupFramebuffer, sizing them from outputWidth and
 * outputHeight. onDestroy deletes the last pair. rotateCoords and swapHalves rearrange the four
 * (x, y) corners of DefaultCoords.coords to pick the offscreen orientation. Every GL call assumes
 * the filter's context is current on the calling thread.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class GetFrameInfoFilter extends GPUImageFilter {
    public static final class CapturedFrameInformation {
    }

    /**
     * Framebuffer name for the second pass, copied from frameBuffers[0] after each rebuild in
     * onDraw.
     */
    private int frameBufferId;

    /**
     * Reference rotation for rotateCoords: a target equal to it, or one matching no branch, leaves
     * the corners in their original order.
     */
    private int defaultRotation = 90;

    /**
     * Direct, native-order buffers, because glVertexAttribPointer reads the data from native
     * memory; vertexBuffer keeps the full quad, while textureBuffer is refilled with rotated
     * coordinates on each draw.
     */
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;

    /**
     * Size of the offscreen texture: the output size as is for rotation 90 or 270, swapped
     * otherwise, so a 720x1280 output at rotation 0 gives 1280x720.
     */
    private int outputWidth2;
    private int outputHeight2;

    /**
     * Rotation the offscreen copy is drawn for; it also decides whether the offscreen size swaps
     * width and height.
     */
    private int rotation = 90;

    /**
     * GL names of the offscreen pair; setupFramebuffer replaces both with one-element arrays, and
     * releaseFramebuffer deletes them and nulls the fields so a repeated release does nothing.
     */
    private int[] frameBuffers = new int[2];
    private int[] textures = new int[2];

    public GetFrameInfoFilter() {
        // Each float takes 4 bytes; position(0) after put rewinds so GL reads from the first
        // vertex.
        this.vertexBuffer = ByteBuffer.allocateDirect(GPUImageRenderer.CUBE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(GPUImageRenderer.CUBE_VERTICES).position(0);

        float[] coords = DefaultCoords.coords;
        this.textureBuffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer.put(coords).position(0);
    }

    /**
     * Creates one framebuffer and one texture of the given size with null pixel data, sets four
     * texture parameters, and attaches the texture to the framebuffer. It then unbinds both,
     * leaving framebuffer 0 bound, so the caller must restore any binding it needs.
     */
    private void setupFramebuffer(int width, int height) {
        int[] frameBufferIds = new int[1];
        this.frameBuffers = frameBufferIds;
        this.textures = new int[1];
        GLES20.glGenFramebuffers(1, frameBufferIds, 0);
        GLES20.glGenTextures(1, this.textures, 0);
        GLES20.glBindTexture(3553, this.textures[0]);
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glBindFramebuffer(36160, this.frameBuffers[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textures[0], 0);
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    /**
     * Permutes the four corner pairs by the rotation's offset from defaultRotation. With
     * defaultRotation 90, target 180 takes the first branch, 270 the second, and 0 the third,
     * since (90 + 270) % 360 is 0. Target 90 or any other value returns an unchanged copy. Only
     * the first eight floats are read.
     */
    protected float[] rotateCoords(float[] coords, int targetRotation) {
        int baseRotation = this.defaultRotation;
        if (targetRotation == (baseRotation + 90) % 360) {
            return new float[]{coords[4], coords[5], coords[0], coords[1], coords[6], coords[7], coords[2], coords[3]};
        } else if (targetRotation == (baseRotation + 180) % 360) {
            return new float[]{coords[6], coords[7], coords[4], coords[5], coords[2], coords[3], coords[0], coords[1]};
        } else if (targetRotation == (baseRotation + 270) % 360) {
            return new float[]{coords[2], coords[3], coords[6], coords[7], coords[0], coords[1], coords[4], coords[5]};
        }
        return new float[]{coords[0], coords[1], coords[2], coords[3], coords[4], coords[5], coords[6], coords[7]};
    }

    /**
     * Moves the last two corner pairs ahead of the first two, so corners [a, b, c, d] become [c,
     * d, a, b].
     */
    protected static float[] swapHalves(float[] coords) {
        float[] swapped = new float[8];
        System.arraycopy(coords, 4, swapped, 0, 4);
        System.arraycopy(coords, 0, swapped, 4, 4);
        return swapped;
    }

    /**
     * The null checks make a second call harmless; the texture and framebuffer are deleted
     * independently.
     */
    private void releaseFramebuffer() {
        int[] textureIds = this.textures;
        if (textureIds != null) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            this.textures = null;
        }
        int[] frameBufferIds = this.frameBuffers;
        if (frameBufferIds != null) {
            GLES20.glDeleteFramebuffers(frameBufferIds.length, frameBufferIds, 0);
            this.frameBuffers = null;
        }
    }

    @Override // com.torletro.clgpuimage.GPUImageFilter
    public void onDestroy() {
        // Parent clean-up runs first, then the offscreen framebuffer and texture are deleted.
        super.onDestroy();
        releaseFramebuffer();
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureCoordBuffer) {
        // Pending tasks run with the program in use and before the initialization check, so they
        // still run on a frame that returns early without drawing.
        GLES20.glUseProgram(this.program);
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }

        // The caller's binding and viewport are saved because setupFramebuffer leaves framebuffer
        // 0 bound; restoring them below makes the first pass draw into the caller's target.
        IntBuffer savedFramebuffer = IntBuffer.allocate(1);
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, savedFramebuffer);
        IntBuffer savedViewport = IntBuffer.allocate(4);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport);

        // The offscreen pair is rebuilt every frame, so its size follows the current output size
        // and rotation.
        releaseFramebuffer();
        int currentRotation = this.rotation;
        if (currentRotation == 90 || currentRotation == 270) {
            this.outputWidth2 = this.outputWidth;
            this.outputHeight2 = this.outputHeight;
        } else {
            this.outputWidth2 = this.outputHeight;
            this.outputHeight2 = this.outputWidth;
        }
        setupFramebuffer(this.outputWidth2, this.outputHeight2);
        this.frameBufferId = this.frameBuffers[0];

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, savedFramebuffer.get(0));
        GLES20.glViewport(savedViewport.get(0), savedViewport.get(1), savedViewport.get(2), savedViewport.get(3));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        // First pass: the caller's vertices and texture coordinates, four vertices drawn into the
        // restored framebuffer and viewport.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, 5126, false, 0, (Buffer) cubeBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126, false, 0, (Buffer) textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
        // -1 means there is no input texture; texture unit 0 then keeps the zero binding set just
        // above.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.inputTextureUniform, 0);
        }

        // Only the first pass calls onDrawArraysPre; the program stays in use, so uniform values
        // set there also apply to the second draw.
        onDrawArraysPre();

        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);

        // Second pass: render the rotated frame into the offscreen framebuffer
        cubeBuffer.position(0);
        // The second pass uses the filter's own quad instead of cubeBuffer and samples the input
        // texture bound for the first pass again, because this method does not unbind it until the
        // end.
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, 5126, false, 0, (Buffer) this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        // clear resets position and limit so the rotated floats overwrite the previous frame's;
        // the buffer's capacity comes from DefaultCoords.coords and must hold the eight floats
        // written.
        this.textureBuffer.clear();

        float[] rotatedCoords = rotateCoords(DefaultCoords.coords, this.rotation);
        this.textureBuffer.put(swapHalves(rotatedCoords));
        this.textureBuffer.position(0);

        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126, false, 0, (Buffer) this.textureBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);

        // Binding and viewport are saved again so the first pass's target can be restored after
        // the offscreen draw.
        IntBuffer previousFramebuffer = IntBuffer.allocate(1);
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previousFramebuffer);

        IntBuffer previousViewport = IntBuffer.allocate(4);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, previousViewport);

        // The viewport is set to the offscreen texture size so the whole frame fills it, whatever
        // viewport the caller used.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glViewport(0, 0, this.outputWidth2, this.outputHeight2);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);

        // Restores the first pass's target and unbinds the texture; the offscreen texture keeps
        // the rotated frame until the next onDraw rebuilds it.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer.get(0));
        GLES20.glViewport(previousViewport.get(0), previousViewport.get(1), previousViewport.get(2), previousViewport.get(3));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
