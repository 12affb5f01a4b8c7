/*
 * Tints the camera frame toward blue wherever an alpha-only overlay is opaque, the overlay coming
 * from a byte array handed in from another thread. setFrameData stores the bytes and their size
 * under a lock, and updateFrameTexture, on the GL thread, uploads them as a new single-channel
 * texture. Before each draw, onDrawArraysPre binds that texture to unit 1 and supplies its
 * coordinates through a separate attribute, so the overlay can be oriented apart from the input
 * image.
 */
package com.torletro.clgpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class CLShowAlignFilter extends  GPUImageFilter {
    /**
     * Per-face settings, defaulting to rotation 90, no flip and a 480 by 640 frame with no valid
     * points.
     */
    public static class ShowAlignData {
        public boolean is_enabled;
        public int rotation;
        public  boolean is_flip;
        public int frame_width;
        public int frame_height;
        public boolean m_is_data_valid;
        public ArrayList<PointF> m_face_align_data;

        public ShowAlignData() {
            this.rotation = 90;
            this.is_flip = false;
            this.frame_width = 480;
            this.frame_height = 640;
            this.m_is_data_valid = false;
            this.m_face_align_data = new ArrayList<>();
        }

        /**
         * Replaces the point list contents with the other list's entries; the PointF objects
         * themselves are shared, not duplicated.
         */
        public void Copy(ShowAlignData anotherData) {
            this.is_enabled = anotherData.is_enabled;
            this.rotation = anotherData.rotation;
            this.is_flip = anotherData.is_flip;
            this.frame_width = anotherData.frame_width;
            this.frame_height = anotherData.frame_height;
            this.m_is_data_valid = anotherData.m_is_data_valid;
            this.m_face_align_data.clear();
            for (int i=0; i<anotherData.m_face_align_data.size(); i++) {
                PointF pt = anotherData.m_face_align_data.get(i);
                this.m_face_align_data.add(pt);
            }
        }
    }

    /**
     * Guards frameData, frameWidth and frameHeight together, so an upload never pairs the bytes
     * from one call with the size from another.
     */
    private final Object lock = new Object();
    private int rotation = 90;
    private int frameWidth;
    private int frameHeight;

    private byte[] frameData;

    ShowAlignData[] alignData = null;

    /**
     * -1 means no texture exists; onDestroy and updateFrameTexture test it before deleting.
     */
    private int alignTexture = -1;
    private int alignTextureUniform;
    protected int sceneCoordAttrib;
    protected FloatBuffer coordBuffer;
    /**
     * Four (x, y) pairs for the overlay quad, the 8-float layout rotateCoords indexes into.
     */
    protected static final float[] DEFAULT_TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };


    public void setRotation(int r) {
        this.rotation = r;
    }

    /**
     * data must hold at least width*height bytes, one alpha value per pixel, because
     * updateFrameTexture uploads it unpadded; the array reference itself is kept, so the upload
     * sends whatever it holds at that moment.
     */
    public void setFrameData(byte[] data, int width, int height) {
        synchronized (this.lock) {
            this.frameData = data;
            this.frameWidth = width;
            this.frameHeight = height;
        }
    }

    /**
     * Picks a vertex order by how rotation relates to the rotation field; e.g. with the field at
     * 90, a rotation of 0 matches (90+270)%360 = 0 and gives vertex order 2, 0, 3, 1. A rotation
     * matching no offset keeps the original order in a new array.
     */
    protected float[] rotateCoords(float[] coords, int rotation) {
        float[] c = coords;

        if (rotation == ((this.rotation + 270) % 360)) {
            c = new float[]{coords[4], coords[5],
                            coords[0], coords[1],
                            coords[6], coords[7],
                            coords[2], coords[3]};
        } else if (rotation == ((this.rotation + 180) % 360)) {
            c = new float[]{coords[6], coords[7],
                            coords[4], coords[5],
                            coords[2], coords[3],
                            coords[0], coords[1]};
        } else if (rotation == ((this.rotation + 90) % 360)) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.alignTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.alignTexture}, 0);
            this.alignTexture  = -1;
        }
    }

    @Override
    protected void onDrawArraysPre() {
        // Unit 1 is used because unit 0 carries the input image; the uniform points the overlay
        // sampler at that unit.
        if (this.alignTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, alignTexture);
            GLES20.glUniform1i(this.alignTextureUniform, 1);
        }

        // The coordinates are rebuilt on every draw from the current rotation field, so
        // setRotation takes effect on the next frame.
        this.coordBuffer.clear();
        this.coordBuffer.put(this.rotateCoords(DEFAULT_TEXTURE_COORDS, rotation));
        this.coordBuffer.position(0);
        GLES20.glVertexAttribPointer(this.sceneCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, this.coordBuffer);
        GLES20.glEnableVertexAttribArray(this.sceneCoordAttrib);
    }

    public CLShowAlignFilter(int face_count) {
        // The fragment shader mixes the input colour toward pure blue by the overlay's alpha:
        // alpha 0 keeps the source, 1 gives blue and 0.5 lands halfway. The output alpha is always
        // 1.
        super("" +
                        "attribute vec4 position;" +
                        "attribute vec4 inputTextureCoordinate;" +
                        "attribute vec4 SceneTextureCoordinate; " +
                        "varying vec2 textureCoordinate;" +
                        "varying vec2 scene_template_texture_coordinate; " +

                        "void main()" +
                        "{" +
                        "    gl_Position = position;" +
                        "    textureCoordinate = inputTextureCoordinate.xy;" +
                        "    scene_template_texture_coordinate = SceneTextureCoordinate.xy;" +
                        "}",

                "" +
                        "\n" +
                        "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                        "precision highp float;\n" +
                        "#else\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "varying vec2 textureCoordinate;" +
                        "varying vec2 scene_template_texture_coordinate; " +

                        "uniform sampler2D inputImageTexture;" +
                        "uniform sampler2D show_align_texture;" +


                        "vec3 blend_color = vec3(0.0, 0.0, 1.0); "+
                        "void main()" +
                        "{" +
                        "     vec4 source = texture2D(inputImageTexture, textureCoordinate);" +
                        "     vec4 texture_value = texture2D(show_align_texture, scene_template_texture_coordinate);" +

                        "     vec3 dst_value = mix(source.rgb, blend_color, texture_value.a);" +

                        "     gl_FragColor = vec4(dst_value, 1.0);" +
                        "}");

        this.alignTextureUniform = 0;
        // One ShowAlignData per face, each starting from its defaults.
        alignData = new ShowAlignData[face_count];
        for (int i=0; i<face_count; i++) {
            alignData[i] = new ShowAlignData();
        }
        // Direct, native-order storage because GL reads vertex data from native memory;
        // onDrawArraysPre fills it on each draw.
        this.coordBuffer = ByteBuffer.allocateDirect(DEFAULT_TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    @Override
    public void onInit() {
        super.onInit();

        // The texture gets its parameters here but no image, which keeps alignTexture a valid name
        // until updateFrameTexture deletes and replaces it.
        int[] textures = new int[1];

        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10240, 9729.0f);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10241, 9729.0f);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10242, 33071.0f);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10243, 33071.0f);

        this.alignTexture = textures[0];

        this.alignTextureUniform = GLES20.glGetUniformLocation(getProgram(), "show_align_texture");

        this.sceneCoordAttrib = GLES20.glGetAttribLocation(getProgram(), "SceneTextureCoordinate");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    protected void runPendingOnDrawTasks() {
        super.runPendingOnDrawTasks();
    }

    public void updateFrameTexture() {
        if (this.alignTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.alignTexture}, 0);
            this.alignTexture  = -1;
        }

        synchronized (this.lock) {
            IntBuffer buf = IntBuffer.allocate(1);
            GLES20.glGetIntegerv(GLES20.GL_UNPACK_ALIGNMENT, buf);

            // Each alpha row is frameWidth bytes, so with the default 4-byte unpack alignment a
            // width such as 481 would be read as if rows were padded. Alignment 1 matches the
            // tight layout, and the saved value is restored afterwards.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            int[] textures = new int[1];

            GLES20.glGenTextures(1, textures, 0);
            this.alignTexture = textures[0];

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.alignTexture);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10240, 9729.0f);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10241, 9729.0f);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10242, 33071.0f);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10243, 33071.0f);

            ByteBuffer reset = ByteBuffer.wrap(this.frameData);
            // GL_ALPHA stores one byte per texel, which the shader reads as texture_value.a.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_ALPHA, this.frameWidth, this.frameHeight, 0, GLES20.GL_ALPHA, GLES20.GL_UNSIGNED_BYTE, reset);

            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, buf.get(0));
        }
    }
}
