/*
 * Draws detected face landmark points over the input image. updateMask turns each face's
 * normalized points into a CPU byte mask, and setZoomScale uploads that mask as a one-channel
 * alpha texture. The fragment shader then blends the input color toward pointColor wherever the
 * mask is set. updateMask and setZoomScale share the mask bytes and their dimensions under lock,
 * so they may run on different threads, but setZoomScale must run on the GL thread. A new mask
 * only reaches the screen after setZoomScale runs again, because drawing binds the last uploaded
 * texture.
 */
package com.torletro.clgpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class PointMaskFilter extends GPUImageFilter {
    /**
     * Four corner (s, t) pairs which, after rotateTexCoords, feed the SceneTextureCoordinate
     * attribute.
     */
    protected static final float[] textureCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f,
            1.0f};
    private int maskHeight;
    private byte[] maskData;
    /**
     * Guards maskData, maskWidth and maskHeight, which updateMask rewrites and setZoomScale
     * uploads.
     */
    private final Object lock = new Object();
    /**
     * Reference angle: frame rotations and texture coordinate reorderings are both chosen by their
     * offset from this value.
     */
    private int rotation = 90;
    /**
     * Normalized RGB blended over the image, blue by default; setPointColor overwrites the
     * elements in place.
     */
    private final float[] pointColor = {0.0f, 0.0f, 1.0f};
    private int pointColorLocation = 0;
    /**
     * Divisor the vertex shader applies around the center: with 2.0 a scene coordinate of 1.0
     * becomes (1.0 - 0.5) / 2 + 0.5 = 0.75, so the mask is sampled over half its range and appears
     * twice as large.
     */
    private float zoomScale = 1.f;
    protected FloatBuffer textureCoordBuffer;
    FaceData2[] faces = null;
    /**
     * -1 means no texture exists; onInit creates one and setZoomScale replaces it.
     */
    private int maskTexture = -1;
    private int maskTextureLocation;


    protected int sceneCoordLocation;
    private int maskWidth;
    private int zoomScaleLocation;

    public PointMaskFilter(int faceCount) {
        super("attribute vec4 position;" +
                "attribute vec4 inputTextureCoordinate;" +
                "attribute vec4 SceneTextureCoordinate; " +
                "varying vec2 textureCoordinate;" +
                "varying vec2 scene_template_texture_coordinate;" +
                "uniform float zoom_scale_ratio; " +
                "void main(){" +
                "    gl_Position = position;" +
                "    textureCoordinate = inputTextureCoordinate.xy;" +
                "    scene_template_texture_coordinate = (SceneTextureCoordinate.xy - vec2(0.5)) / vec2(zoom_scale_ratio) + vec2(0.5);" +
                "}",
                "\n#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                        "precision highp float;\n" +
                        "#else\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "varying vec2 textureCoordinate;" +
                        "varying vec2 scene_template_texture_coordinate; " +
                        "uniform sampler2D inputImageTexture;" +
                        "uniform sampler2D show_align_texture;" +
                        "uniform vec3 point_color; " +
                        "void main(){ " +
                        "    vec4 source = texture2D(inputImageTexture, textureCoordinate); " +
                        "    vec4 texture_value = texture2D(show_align_texture, scene_template_texture_coordinate); " +
                        "    vec3 dst_value = mix(source.rgb, point_color, texture_value.a); " +
                        "    gl_FragColor = vec4(dst_value, 1.0);" +
                "}");

        // One object per slot is created up front so updateMask can copyFrom into existing objects
        // instead of allocating.
        this.faces = new FaceData2[faceCount];
        for (int i = 0; i < faceCount; i++) {
            this.faces[i] = new FaceData2();
        }
        // Eight floats of 4 bytes each, in native order for GL to read as a client-side attribute
        // array; refilled on every draw.
        this.textureCoordBuffer = ByteBuffer.allocateDirect(
                textureCoords.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * Returns a new array with the four corner pairs reordered by how far i is from this.rotation;
     * fArr itself is not modified. With rotation 90 and i 90, none of the three targets (0, 270,
     * 180) match, so the plain copy is returned.
     */
    protected float[] rotateTexCoords(float[] fArr, int i){
        float[] copyOf;
        int i4 = this.rotation;
        // Offset 270 gives corner order 2, 0, 3, 1; with textureCoords this yields (0,1), (0,0),
        // (1,1), (1,0).
        if (i == ((i4 + 270) % 360)) {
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
            // Offset 90 gives order 1, 3, 0, 2. Any other i, including values not reduced mod 360
            // such as 450, falls through to an unchanged copy.
            copyOf = (i == ((i4 + 90) % 360) ? new float[]{fArr[2],
                    fArr[3], fArr[6], fArr[7], fArr[0], fArr[1], fArr[4], fArr[5]} :
                    new float[]{fArr[0], fArr[1], fArr[2], fArr[3], fArr[4], fArr[5], fArr[6], fArr[7]});
        }
        return copyOf;
    }

    /**
     * faceData must hold at least one entry, since its first face supplies the mask size and the
     * rotation used for every face; entries beyond this.faces.length are ignored.
     */
    public void updateMask(final FaceData2[] faceData) {
        int min = Math.min(faceData.length, this.faces.length);
        for (int i = 0; i < min; i++) {
            // copyFrom copies the fields but puts the caller's own PointF objects into the stored
            // lists.
            this.faces[i].copyFrom(faceData[i]);
        }
        FaceData2 faceData2 = faceData[0];
        int i2 = faceData2.width;
        int i3 = faceData2.height;
        int i4 = faceData2.rotation;
        synchronized (this.lock) {
            // The buffer is reallocated only when the frame size changes; otherwise it is reused
            // and just cleared.
            if (!(this.maskData != null && this.maskWidth == i2 &&
                    this.maskHeight == i3)) {
                this.maskData = new byte[(i2 * i3)];
                this.maskWidth = i2;
                this.maskHeight = i3;
            }
            // Cleared on each call so points from the previous frame disappear.
            Arrays.fill(this.maskData, (byte) 0);
            for (int i5 = 0; i5 < min; i5++) {
                FaceData2 faceData3 = faceData[i5];
                // Faces with showPoints false leave no marks, though they were still copied into
                // faces.
                if (faceData3.showPoints) {
                    int size = faceData3.points.size();
                    float[] m_x3 = new float[size];
                    float[] m_y3 = new float[size];
                    // The first face's rotation is compared with this value for every face. For
                    // example, with rotation 90, a frame rotation of 180 takes the first branch,
                    // mapping (x, y) to (y, 1 - x).
                    int i6 = this.rotation;
                    int x;
                    // Map the points into mask space according to the frame rotation
                    if (i4 == (i6 + 90) % 360) {
                        for (x = 0; x < size; x++) {
                            PointF pointF = faceData3.points.get(x);
                            m_x3[x] = pointF.y;
                            m_y3[x] = 1.f - pointF.x;
                        }
                    } else if (i4 == (i6 + 180) % 360) {
                        for (x = 0; x < size; x++) {
                            PointF pointF = faceData3.points.get(x);
                            m_x3[x] = 1.f - pointF.x;
                            m_y3[x] = 1.f - pointF.y;
                        }
                    } else if (i4 == (i6 + 270) % 360) {
                        for (x = 0; x < size; x++) {
                            PointF pointF = faceData3.points.get(x);
                            m_x3[x] = 1.f - pointF.y;
                            m_y3[x] = pointF.x;
                        }
                    } else {
                        for (x = 0; x < size; x++) {
                            PointF pointF = faceData3.points.get(x);
                            m_x3[x] = pointF.x;
                            m_y3[x] = pointF.y;
                        }
                    }

                    // Mark a 5x3 block around each point
                    for (int points = 0; points < size; points++) {
                        // Scales to a pixel index and clamps it, so out-of-range points land on
                        // the border: width 480 and x 0.5 give round(239.5) = 240.
                        int min2 = Math.min(Math.max(Math.round(m_x3[points] * ((float) (this.maskWidth - 1))), 0), this.maskWidth - 1);
                        int min3 = Math.min(Math.max(Math.round(m_y3[points] * ((float) (this.maskHeight - 1))), 0), this.maskHeight - 1);
                        // Clamps a window of 3 rows and 5 columns. With height 640 and y 0.25, row
                        // round(159.75) = 160 spans rows 159 to 161, while a point at x 0 keeps
                        // only columns 0 to 2.
                        int m_height = Math.max(min3 - 1, 0);
                        int max2 = Math.min(min3 + 1, this.maskHeight - 1);
                        int m_width = Math.max(min2 - 2, 0);
                        int max3 = Math.min(min2 + 2, this.maskWidth - 1);
                        while (m_height <= max2) {
                            for (int col = m_width; col <= max3; col++) {
                                // -1 is the byte 0xFF, the full alpha that makes the shader's mix
                                // replace the pixel with pointColor; each row is maskWidth bytes
                                // long.
                                this.maskData[(this.maskWidth * m_height) + col] = -1;
                            }
                            m_height++;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The texture is deleted only if one exists, and the reset to -1 stops a later call from
        // deleting the same name again.
        if (this.maskTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.maskTexture}, 0);
            this.maskTexture = -1;
        }
    }

    @Override
    protected void onDrawArraysPre() {
        // show_align_texture is pointed at texture unit 1, leaving unit 0 to the input image; with
        // no mask texture the sampler is left as it was.
        if (this.maskTexture != -1) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, this.maskTexture);
            GLES20.glUniform1i(this.maskTextureLocation, 1);
        }
        GLES20.glUniform3f(this.pointColorLocation, this.pointColor[0],
                this.pointColor[1], this.pointColor[2]);
        // The reordered coordinates are rebuilt on every draw, so the buffer always follows the
        // current rotation field without being reallocated.
        this.textureCoordBuffer.clear();
        this.textureCoordBuffer.put(rotateTexCoords(textureCoords, this.rotation));
        this.textureCoordBuffer.position(0);
        // Two floats per vertex, tightly packed, read from client memory.
        GLES20.glVertexAttribPointer(this.sceneCoordLocation, 2, 5126, false, 0,
                this.textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.sceneCoordLocation);
        GLES20.glUniform1f(this.zoomScaleLocation, this.zoomScale);
    }

    @Override
    public void onInit() {
        super.onInit();
        int[] iArr = new int[1];
        // This texture gets parameters but no image data; the mask is uploaded only in
        // setZoomScale, which also replaces this texture.
        GLES20.glGenTextures(1, iArr, 0);
        GLES20.glBindTexture(3553, iArr[0]);
        // Linear filtering and clamp-to-edge on both axes, so coordinates pushed outside 0 to 1 by
        // the zoom repeat the border texels instead of wrapping.
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        this.maskTexture = iArr[0];
        // The locations are looked up after super.onInit because they read getProgram().
        this.maskTextureLocation = GLES20.glGetUniformLocation(getProgram(), "show_align_texture");
        this.pointColorLocation = GLES20.glGetUniformLocation(getProgram(), "point_color");
        this.sceneCoordLocation = GLES20.glGetAttribLocation(getProgram(), "SceneTextureCoordinate");
        this.zoomScaleLocation = GLES20.glGetUniformLocation(getProgram(), "zoom_scale_ratio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    protected void runPendingOnDrawTasks() {
        super.runPendingOnDrawTasks();
    }

    /**
     * Deletes and recreates the mask texture from the current maskData, then stores f for the next
     * draw. updateMask must have run first so that maskData is allocated.
     */
    public void setZoomScale(float f) {
        if (this.maskTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.maskTexture}, 0);
            this.maskTexture = -1;
        }
        synchronized (this.lock) {
            IntBuffer allocate = IntBuffer.allocate(1);
            // Saves the unpack alignment and sets it to 1, because mask rows are maskWidth single
            // bytes and need not be a multiple of 4; the old value is restored after the upload.
            GLES20.glGetIntegerv(3317, allocate);
            GLES20.glPixelStorei(3317, 1);
            int[] iArr = new int[1];
            GLES20.glGenTextures(1, iArr, 0);
            this.maskTexture = iArr[0];
            GLES20.glBindTexture(3553, this.maskTexture);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            ByteBuffer wrap = ByteBuffer.wrap(this.maskData);
            // Uploads maskWidth × maskHeight bytes as a single alpha channel, which the shader
            // reads as texture_value.a.
            GLES20.glTexImage2D(3553, 0, 6406, this.maskWidth, this.maskHeight, 0, 6406, 5121, wrap);
            GLES20.glPixelStorei(3317, allocate.get(0));
            this.zoomScale = f;
        }
    }

    /**
     * Per-face input to updateMask: the frame size and rotation, plus normalized points in 0 to 1
     * that are scaled by width - 1 and height - 1. updateMask reads only width, height, rotation,
     * showPoints and points.
     */
    public static class FaceData2 {
        public boolean hasFace;
        public int rotation = 90;
        public boolean mirrored = false;
        public int width = 480;
        public int height = 640;
        public boolean showPoints = false;
        public ArrayList<PointF> points = new ArrayList<>();

        public void copyFrom(FaceData2 faceData2) {
            this.hasFace = faceData2.hasFace;
            this.rotation = faceData2.rotation;
            this.mirrored = faceData2.mirrored;
            this.width = faceData2.width;
            this.height = faceData2.height;
            this.showPoints = faceData2.showPoints;
            // The list is cleared and refilled, so the target keeps its own ArrayList but holds
            // the same PointF objects as the source.
            this.points.clear();
            for (int i = 0; i < faceData2.points.size(); i++) {
                PointF pointF = faceData2.points.get(i);
                this.points.add(pointF);
            }
        }
    }

    /**
     * Converts 0 to 255 channel values to the 0 to 1 floats the shader expects; for example (255,
     * 128, 0) becomes (1.0, about 0.502, 0.0). Values are not clamped, and the change shows at the
     * next draw.
     */
    void setPointColor(int i, int i2, int i3) {
        float[] fArr = this.pointColor;
        fArr[0] = ((float) i) / 255.0f;
        fArr[1] = ((float) i2) / 255.0f;
        fArr[2] = ((float) i3) / 255.0f;
    }
}
