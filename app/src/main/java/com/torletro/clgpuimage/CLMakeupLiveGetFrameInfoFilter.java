/*
 * Renders each input frame a second time into a private offscreen texture, turned by the output
 * rotation, so the GL thread can read that image back later. The face, hair dye, dynamic range and
 * frame state data set beside the frame are returned with it. Callers push the side data through
 * the setters, and onDraw draws the frame into the caller's framebuffer and then into a freshly
 * built framebuffer. captureFrame reads that framebuffer's pixels into a CapturedFrameInformation
 * and needs the viewWidth, viewHeight and framebuffer left by the latest onDraw, so both must run
 * on the GL thread in that order.
 */
package com.torletro.clgpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class CLMakeupLiveGetFrameInfoFilter extends GPUImageFilter {
    /**
     * Full-quad positions for the offscreen pass, independent of whatever cube buffer the caller
     * passes to onDraw.
     */
    private final FloatBuffer defaultVertices;
    /**
     * Reused on every draw to hold the rotated and pair-swapped texture coordinates for the
     * offscreen pass; it is sized to DefaultCoords.coords, which must hold 8 floats because
     * rotateCoords reads indexes 0 to 7.
     */
    private final FloatBuffer textureBuffer;
    private final FloatBuffer textureCoords;
    private ArrayList<PointF> facePoints;
    private boolean flipped;
    private int framebuffer;
    /**
     * These start as two-element arrays and are replaced by one-element arrays in
     * createFramebuffer; releaseBuffers nulls them after deleting the names.
     */
    private int[] framebuffers;
    private int inputRotation;
    private int outputRotation;
    private int[] textures;
    /**
     * Offscreen target size from the latest onDraw; both stay zero before the first draw, which
     * gives captureFrame a zero-size result with an empty pixel array.
     */
    private int viewHeight;
    private int viewWidth;

    /**
     * Snapshot returned by captureFrame; each instance builds its own metadata, frame state and
     * hair dye objects, so captureFrame copies into them instead of handing out the filter's own
     * instances.
     */
    public static class CapturedFrameInformation {
        public CLMakeupLiveFilter.LiveDynamicRangeMetadata dynamicRangeMetadata;
        public ArrayList<PointF> facePoints;
        public int height;
        public int[] pixels;
        public CLMakeupLiveHairDyeFilter.HairDyeData hairDyeData;
        public FrameState frameState;
        public int width;

        public CapturedFrameInformation() {
            new ArrayList<>();
            this.dynamicRangeMetadata = new CLMakeupLiveFilter.LiveDynamicRangeMetadata();
            this.frameState = new FrameState();
            this.hairDyeData = new CLMakeupLiveHairDyeFilter.HairDyeData();
        }
    }

    private CLMakeupLiveHairDyeFilter.HairDyeData hairDyeData;
    private FrameState frameState;

    private CLMakeupLiveFilter.LiveDynamicRangeMetadata dynamicRangeMetadata;

    public static class FrameState {
        public PointF firstPoint = new PointF();
        public PointF secondPoint = new PointF();
        public float scale;
        public boolean enabled;

        public FrameState() {}

        /**
         * Copies coordinates into the existing PointF objects instead of taking the other state's
         * points, so the two states never share a PointF and later edits to the source leave this
         * one unchanged.
         */
        public void copyFrom(FrameState anotherState) {
            this.enabled = anotherState.enabled;
            this.firstPoint.x = anotherState.firstPoint.x;
            this.firstPoint.y = anotherState.firstPoint.y;
            this.secondPoint.x = anotherState.secondPoint.x;
            this.secondPoint.y = anotherState.secondPoint.y;
            this.scale = anotherState.scale;
        }
    }


    public CLMakeupLiveGetFrameInfoFilter() {
        super();
        // Both rotations start at 90, so with no setter calls rotateCoords gets rotation equal to
        // inputRotation and keeps the default vertex order.
        inputRotation = 90;
        outputRotation = 90;
        dynamicRangeMetadata = new CLMakeupLiveFilter.LiveDynamicRangeMetadata();
        frameState = new FrameState();
        hairDyeData = new CLMakeupLiveHairDyeFilter.HairDyeData();
        this.framebuffers = new int[2];
        this.textures = new int[2];
        this.defaultVertices = ByteBuffer.allocateDirect(GPUImageRenderer.CUBE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        float[] fArr = GPUImageRenderer.CUBE_VERTICES;
        this.defaultVertices.put(fArr).position(0);
        this.textureCoords = ByteBuffer.allocateDirect(DefaultCoords.coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        float[] fArr2 = DefaultCoords.coords;
        this.textureCoords.put(fArr2).position(0);
        this.textureBuffer = ByteBuffer.allocateDirect(fArr2.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer.put(fArr2).position(0);
        this.facePoints = new ArrayList<>();
        this.flipped = false;
    }

    public void setInputRotation(int rotation) {
        this.inputRotation = rotation;
    }

    public void setFacePoints(ArrayList<PointF> input_face_points, boolean is_flipped) {
        // Copies the list, so later adds or removes by the caller do not show here, but the PointF
        // objects are shared with the caller.
        this.facePoints = new ArrayList<>(input_face_points);
        this.flipped = is_flipped;
    }

    public void setHairDyeData(CLMakeupLiveHairDyeFilter.HairDyeData data) {
        this.hairDyeData.Copy(data);
    }

    public void setDynamicRangeMetadata(CLMakeupLiveFilter.LiveDynamicRangeMetadata metadata) {
        this.dynamicRangeMetadata.Copy(metadata);
    }

    public void setFrameState(FrameState frameState) {
        this.frameState.copyFrom(frameState);
    }

    public  void  setOutputRotation(int rotation) {
        outputRotation = rotation;
    }

    /**
     * Returns the four (x, y) pairs in vertex order 2, 3, 0, 1, swapping the first two vertices
     * with the last two; c must hold at least 8 floats.
     */
    protected float[] swapCoordinatePairs(float[] c) {
        return new float[]{c[4], c[5],
                c[6], c[7],
                c[0], c[1],
                c[2], c[3]};
    }

    /**
     * Picks one of four vertex orders by how many 90 degree steps rotation lies past
     * inputRotation; e.g. inputRotation 90 and rotation 270 match (90+180)%360 = 270 and give
     * vertex order 3, 2, 1, 0. Only the right side is reduced modulo 360, so rotation must be
     * given in 0 to 359, and any value matching no offset keeps the original order in a new array.
     */
    protected float[] rotateCoords(float[] coords, int rotation) {
        float[] c = coords;

        if (rotation == ((inputRotation + 90) % 360)) {
            c = new float[]{coords[4], coords[5],
                    coords[0], coords[1],
                    coords[6], coords[7],
                    coords[2], coords[3]};
        } else if (rotation == ((inputRotation + 180) % 360)) {
            c = new float[]{coords[6], coords[7],
                    coords[4], coords[5],
                    coords[2], coords[3],
                    coords[0], coords[1]};
        } else if (rotation == ((inputRotation + 270) % 360)) {
            c = new float[]{coords[2], coords[3],
                    coords[6], coords[7],
                    coords[0], coords[1],
                    coords[4], coords[5]};
        } else {
            c = new float[]{coords[0], coords[1],
                    coords[2], coords[3],
                    coords[4], coords[5],
                    coords[6], coords[7]};
        }

        return c;
    }

    /**
     * Nulling each array after deletion lets repeated calls, as from onDraw and then onDestroy,
     * run without deleting the same names twice.
     */
    private void releaseBuffers() {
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
     * Builds one RGBA texture of the given size with no initial data and attaches it as colour
     * attachment 0 of a new framebuffer. Both are then unbound, which leaves framebuffer 0 bound.
     */
    private void createFramebuffer(int width, int height) {
        this.framebuffers = new int[1];
        this.textures = new int[1];
        GLES20.glGenFramebuffers(1, this.framebuffers, 0);
        GLES20.glGenTextures(1, this.textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10240, 9729.0f);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10241, 9729.0f);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10242, 33071.0f);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10243, 33071.0f);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textures[0], 0);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseBuffers();
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(this.program);
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }

        // The caller's framebuffer and viewport are saved first because createFramebuffer ends by
        // binding framebuffer 0; without the restore below, the first pass would draw into the
        // default framebuffer.
        IntBuffer prevFbo = IntBuffer.allocate(1);
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, prevFbo);
        IntBuffer prevViewport = IntBuffer.allocate(4);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, prevViewport);

        // The offscreen target is rebuilt on every draw, so its size always follows the current
        // output size and rotation.
        releaseBuffers();

        // Quarter turns swap the axes: an output of 720 wide by 1280 high with rotation 90 gives a
        // target 1280 wide by 720 high.
        if (this.outputRotation == 90 || this.outputRotation == 270) {
            this.viewWidth = this.outputHeight;
            this.viewHeight = this.outputWidth;
        }
        else {
            this.viewWidth = this.outputWidth;
            this.viewHeight = this.outputHeight;
        }

        createFramebuffer(this.viewWidth, this.viewHeight);
        this.framebuffer = this.framebuffers[0];

        // Restore previous state.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prevFbo.get(0));
        GLES20.glViewport(prevViewport.get(0), prevViewport.get(1), prevViewport.get(2), prevViewport.get(3));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        // First pass: draws the input with the caller's own geometry into the caller's
        // framebuffer.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);

        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);

        // A textureId of -1 draws without binding an input texture; the second pass below relies
        // on whatever texture is left on unit 0 here.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.inputTextureUniform, 0);
        }

        onDrawArraysPre();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);

        // Second pass: the texture still bound to unit 0 is drawn again with the full-quad
        // vertices and with coordinates rotated for outputRotation and then pair-swapped.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, GLES20.GL_FLOAT, false, 0, this.defaultVertices);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);

        this.textureBuffer.clear();
        this.textureBuffer.put(this.swapCoordinatePairs(this.rotateCoords(DefaultCoords.coords, this.outputRotation)));
        this.textureBuffer.position(0);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, this.textureBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);

        // State is saved again so that the caller's framebuffer and viewport, restored above, come
        // back after the offscreen draw.
        prevFbo = IntBuffer.allocate(1);
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, prevFbo);
        prevViewport = IntBuffer.allocate(4);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, prevViewport);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffer);

        float bgColor = 0.0f;
        GLES20.glClearColor(bgColor, bgColor, bgColor, 0.0f);
        // The viewport must match the offscreen texture size, or the quad would cover only part of
        // the texture or spill past it.
        GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);

        // Restore previous state.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prevFbo.get(0));
        GLES20.glViewport(prevViewport.get(0), prevViewport.get(1), prevViewport.get(2), prevViewport.get(3));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
    }

    @Override
    public void onDrawArraysPre() {
        return;
    }

    /**
     * Must run on the GL thread after onDraw; it binds this filter's framebuffer and leaves it
     * bound. pixels holds width*height ints, bottom row first, because glReadPixels reads from the
     * lower-left origin.
     */
    public CLMakeupLiveGetFrameInfoFilter.CapturedFrameInformation captureFrame() {
        CLMakeupLiveGetFrameInfoFilter.CapturedFrameInformation out = new CLMakeupLiveGetFrameInfoFilter.CapturedFrameInformation();
        out.width = this.viewWidth;
        out.height = this.viewHeight;

        int[] buf = new int[out.width * out.height];

        new ArrayList<>(this.facePoints);

        out.dynamicRangeMetadata.Copy(this.dynamicRangeMetadata);

        out.frameState.copyFrom(this.frameState);

        out.hairDyeData.Copy(this.hairDyeData);
        out.pixels = buf;

        // Four bytes per pixel in native order, so asIntBuffer packs each pixel's R, G, B and A
        // bytes into one int.
        ByteBuffer buf2 = ByteBuffer.allocateDirect(buf.length * 4);
        buf2.order(ByteOrder.nativeOrder());
        buf2.position(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffer);
        GLES20.glReadPixels(0, 0, this.viewWidth, this.viewHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf2);
        buf2.asIntBuffer().get(out.pixels);

        // Swap the red and blue channels of each pixel.
        for (int i = 0; i < buf.length; i++) {
            // On a little-endian device the bytes R, G, B, A read as 0xAABBGGRR; the masks keep
            // alpha and green and exchange the low and third bytes, so 0x80112233 becomes
            // 0x80332211. Masking with 0x00FF0000 before the right shift clears the top byte, so
            // the shift brings in no sign bits.
            out.pixels[i] = ((out.pixels[i] & 0xFF00FF00) |
                             ((out.pixels[i] & 0x00FF0000) >> 16) |
                             ((out.pixels[i] & 0x000000FF) << 16));
        }

        return out;
    }
}
