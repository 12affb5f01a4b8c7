/*
 * Draws the input into whatever framebuffer is current, then renders the same texture a second
 * time into a private offscreen framebuffer with reordered texture coordinates. capturePixels can
 * then read that framebuffer back as packed int pixels. The offscreen target is released and
 * rebuilt on every onDraw, sized to the output, with width and height swapped when rotation plus
 * baseRotation is not a multiple of 180. capturePixels depends on the sizes and framebuffer set by
 * the latest onDraw.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class RotatedPixelFilter extends GPUImageFilter {
    /**
     * Reference angle for rotateTexCoords; rotation is the angle compared against it.
     */
    private int baseRotation = 90;
    private int rotation = 90;
    private int targetHeight;
    private int targetWidth;
    private final FloatBuffer rotatedTexCoordBuffer;
    private final FloatBuffer texCoordBuffer;
    private final FloatBuffer vertexBuffer;
    /**
     * The initial two-element arrays hold zeros until the first onDraw releases them;
     * setupFramebuffer replaces both with one-element arrays.
     */
    private int[] framebuffers = new int[2];
    private int outputFramebuffer;
    private int[] textures = new int[2];

    /**
     * Creates an RGBA texture of i × i2 with no initial data, linear filtering and edge clamping,
     * and attaches it as the color target of a new framebuffer. Both bindings are reset to 0 at
     * the end, which is why onDraw rebinds the framebuffer it saved.
     */
    private void setupFramebuffer(int i, int i2){
        this.framebuffers = new int[1];
        this.textures = new int[1];
        GLES20.glGenFramebuffers(1, this.framebuffers, 0);
        GLES20.glGenTextures(1, this.textures, 0);
        GLES20.glBindTexture(3553, this.textures[0]);
        GLES20.glTexImage2D(3553, 0, 6408, i, i2, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553,
                this.textures[0], 0);
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    /**
     * The arrays are nulled after deletion, so a second call, such as onDestroy after onDraw,
     * skips both deletes.
     */
    private void releaseFramebuffer(){
        if (this.textures != null) {
            GLES20.glDeleteTextures(this.textures.length, this.textures, 0);
            this.textures = null;
        }
        if (this.framebuffers != null) {
            GLES20.glDeleteFramebuffers(this.framebuffers.length, this.framebuffers, 0);
            this.framebuffers = null;
        }
    }

    /**
     * Offsets are measured from baseRotation. Offset 90 gives corner order 2, 0, 3, 1, offset 180
     * reverses the order, and offset 270 gives 1, 3, 0, 2. With rotation equal to baseRotation,
     * both 90, no case matches and an unchanged copy comes back.
     */
    protected float[] rotateTexCoords(float[] fArr, int i){
        float[] copyOf;
        int i4 = this.baseRotation;
        if (i == ((i4 + 90) % 360)) {
            float f = fArr[2];
            float f2 = fArr[3];
            float f3 = fArr[6];
            float f4 = fArr[7];
            float f5 = fArr[0];
            float f6 = fArr[1];
            float f7 = fArr[4];
            float f8 = fArr[5];
            float[] fArr2 = new float[8];
            fArr2[0] = f7;
            fArr2[1] = f8;
            fArr2[2] = f5;
            fArr2[3] = f6;
            fArr2[4] = f3;
            fArr2[5] = f4;
            fArr2[6] = f;
            fArr2[7] = f2;
            copyOf = fArr2;
        } else if (i == (i4 + 180) % 360) {
            float f9 = fArr[6];
            float f10 = fArr[7];
            float f11 = fArr[3];
            float f12 = fArr[2];
            float f13 = fArr[5];
            float f14 = fArr[4];
            float f15 = fArr[1];
            float f16 = fArr[0];
            float[] fArr3 = new float[8];
            fArr3[0] = f9;
            fArr3[1] = f10;
            fArr3[2] = f14;
            fArr3[3] = f13;
            fArr3[4] = f12;
            fArr3[5] = f11;
            fArr3[6] = f16;
            fArr3[7] = f15;
            copyOf = fArr3;
        } else {
            copyOf = (i == ((i4 + 270) % 360) ? new float[]{fArr[2],
                    fArr[3], fArr[6], fArr[7], fArr[0], fArr[1], fArr[4], fArr[5]} :
                    new float[]{fArr[0], fArr[1], fArr[2], fArr[3], fArr[4], fArr[5], fArr[6], fArr[7]});
        }
        return copyOf;
    }

    /**
     * Swaps the first two corner pairs with the last two; for example (0,0),(1,0),(0,1),(1,1)
     * becomes (0,1),(1,1),(0,0),(1,0), a vertical flip.
     */
    protected float[] swapTexCoordHalves(float[] fArr){
        float[] fArr2 = new float[8];
        fArr2[0] = fArr[4];
        fArr2[1] = fArr[5];
        fArr2[2] = fArr[6];
        fArr2[3] = fArr[7];
        fArr2[4] = fArr[0];
        fArr2[5] = fArr[1];
        fArr2[6] = fArr[2];
        fArr2[7] = fArr[3];
        return fArr2;
    }

    /**
     * Holder for capturePixels output: one packed int per pixel, in the row order glReadPixels
     * returns, starting from the bottom row.
     */
    public static class PixelData {
        public int[] pixels;
    }

    public RotatedPixelFilter() {
        // Direct native-order buffers that GL reads as client-side attribute arrays; vertexBuffer
        // is filled once, while rotatedTexCoordBuffer is rewritten on each draw.
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(GPUImageRenderer.CUBE_VERTICES.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer = asFloatBuffer;
        asFloatBuffer.put(GPUImageRenderer.CUBE_VERTICES).position(0);
        FloatBuffer asFloatBuffer2 = ByteBuffer.allocateDirect(
                DefaultCoords.coords.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer();
        this.texCoordBuffer = asFloatBuffer2;
        asFloatBuffer2.put(DefaultCoords.coords).position(0);
        FloatBuffer asFloatBuffer3 = ByteBuffer.allocateDirect(
                DefaultCoords.coords.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer();
        this.rotatedTexCoordBuffer = asFloatBuffer3;
        asFloatBuffer3.put(DefaultCoords.coords).position(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseFramebuffer();
    }

    @Override
    public void onDraw(int i, FloatBuffer floatBuffer, FloatBuffer textureBuffer) {
        FloatBuffer floatBuffer3 = floatBuffer;
        FloatBuffer textureBuffer2 = textureBuffer;
        // The program is made current before runPendingOnDrawTasks, so any uniform calls in those
        // tasks target it.
        GLES20.glUseProgram(this.program);
        runPendingOnDrawTasks();
        if (isInitialized()) {
            IntBuffer allocate = IntBuffer.allocate(1);
            // Saves the caller's framebuffer binding and viewport, since setupFramebuffer leaves
            // framebuffer 0 bound.
            GLES20.glGetIntegerv(36006, allocate);
            IntBuffer allocate2 = IntBuffer.allocate(4);
            GLES20.glGetIntegerv(2978, allocate2);
            releaseFramebuffer();
            // With rotation 90 and baseRotation 90 the sum is 180, so the target keeps the output
            // size. A sum of 90 or 270 would swap the dimensions, for example 720 × 1280 becoming
            // 1280 × 720.
            if ((this.rotation + this.baseRotation) % 180 == 0) {
                this.targetWidth = this.outputWidth;
                this.targetHeight = this.outputHeight;
            } else {
                this.targetWidth = this.outputHeight;
                this.targetHeight = this.outputWidth;
            }
            int i3 = this.targetWidth;
            int i4 = this.targetHeight;
            setupFramebuffer(i3, i4);
            this.outputFramebuffer = this.framebuffers[0];
            // First pass: draw into the caller's target with the caller's vertex and texture
            // buffers.
            GLES20.glBindFramebuffer(36160, allocate.get(0));
            GLES20.glViewport(allocate2.get(0), allocate2.get(1),
                    allocate2.get(2), allocate2.get(3));
            GLES20.glBindTexture(3553, 0);
            floatBuffer3.position(0);
            GLES20.glVertexAttribPointer(this.positionAttrib, 2, 5126, false, 0, floatBuffer3);
            GLES20.glEnableVertexAttribArray(this.positionAttrib);
            textureBuffer2.position(0);
            GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126,
                    false, 0, textureBuffer2);
            GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
            // With -1, the texture binding and the sampler uniform are left as they are.
            if (i != -1) {
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, i);
                GLES20.glUniform1i(this.inputTextureUniform, 0);
            }
            onDrawArraysPre();
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionAttrib);
            GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
            floatBuffer3.position(0);
            // Second pass: render rotated into the offscreen framebuffer
            int i5 = this.positionAttrib;
            // The second pass uses the fixed CUBE_VERTICES instead of the caller's vertices, and
            // samples the input texture still bound on unit 0 from the first pass.
            GLES20.glVertexAttribPointer(i5, 2, 5126, false, 0, this.vertexBuffer);
            GLES20.glEnableVertexAttribArray(i5);
            this.rotatedTexCoordBuffer.clear();
            // The coordinates are reordered by rotation and then flipped by swapTexCoordHalves
            // before upload.
            this.rotatedTexCoordBuffer.put(swapTexCoordHalves(rotateTexCoords(
                    DefaultCoords.coords, this.rotation)));
            this.rotatedTexCoordBuffer.position(0);
            int i6 = this.texCoordAttrib;
            GLES20.glVertexAttribPointer(i6, 2, 5126, false, 0, this.rotatedTexCoordBuffer);
            GLES20.glEnableVertexAttribArray(i6);
            IntBuffer allocate3 = IntBuffer.allocate(1);
            // Saves the binding again so the restore below returns to the caller's framebuffer and
            // viewport.
            GLES20.glGetIntegerv(36006, allocate3);
            IntBuffer allocate4 = IntBuffer.allocate(4);
            GLES20.glGetIntegerv(2978, allocate4);
            GLES20.glBindFramebuffer(36160, this.outputFramebuffer);
            // The freshly created texture has undefined contents, so it is cleared to transparent
            // black before the quad is drawn.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(16384);
            // The viewport matches the offscreen texture's size, not the caller's.
            GLES20.glViewport(0, 0, this.targetWidth, this.targetHeight);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionAttrib);
            GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
            GLES20.glBindFramebuffer(36160, allocate3.get(0));
            GLES20.glViewport(allocate4.get(0), allocate4.get(1),
                    allocate4.get(2), allocate4.get(3));
            GLES20.glBindTexture(3553, 0);
        }
    }

    @Override
    public void onDrawArraysPre() {
    }

    @Override
    public void setOutputSize(int i, int i2) {
        super.setOutputSize(i, i2);
    }

    /**
     * Reads the offscreen framebuffer filled by the last onDraw, so onDraw must have run first;
     * that framebuffer stays bound afterwards.
     */
    public PixelData capturePixels() {
        PixelData pixelData = new PixelData();
        pixelData.pixels = new int[(this.targetWidth * this.targetHeight)];
        // Four bytes per pixel to match the RGBA read format; native order lets the IntBuffer view
        // combine each pixel's bytes into one int.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect((this.targetWidth * this.targetHeight) * 4);
        allocateDirect.order(ByteOrder.nativeOrder());
        allocateDirect.position(0);
        GLES20.glBindFramebuffer(36160, this.outputFramebuffer);
        GLES20.glReadPixels(0, 0, this.targetWidth, this.targetHeight, 6408, 5121, allocateDirect);
        IntBuffer asIntBuffer = allocateDirect.asIntBuffer();
        asIntBuffer.get(pixelData.pixels);
        // Swap the red and blue channels of each pixel
        for (int i = 0; i < this.targetWidth * this.targetHeight; i++) {
            int[] iArr = pixelData.pixels;
            // On a little-endian device the bytes R, G, B, A form 0xAABBGGRR. The mask 0xFF00FF00
            // keeps alpha and green, and the two shifts exchange red and blue to give 0xAARRGGBB.
            // For example, R 0x10, G 0x20, B 0x30, A 0xFF reads as 0xFF302010 and becomes
            // 0xFF102030.
            iArr[i] = ((iArr[i] & -16711936) | ((iArr[i] & 255) << 16)) | ((16711680 & iArr[i]) >> 16);
        }
        return pixelData;
    }
}
