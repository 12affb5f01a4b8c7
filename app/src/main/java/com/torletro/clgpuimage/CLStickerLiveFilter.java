/*
 * Composites up to four face stickers and two scene stickers over the camera frame in a single
 * fragment-shader pass. Callers register texture ids with setTextures and model sizes with
 * setFaceModelSize and setSceneModelSize, then push per-frame placement through updateStickerData,
 * which copies it into a private StickerData snapshot under dataLock. At draw time onDrawArraysPre
 * reads that snapshot under the same lock, binds face textures to units 1-4 and scene textures to
 * units 5-6, and uploads the homographies, scale ratios, offsets, stretch bands and visibility
 * flags whose locations loadProgram looked up. The shader warps each face sticker through its
 * homography and maps scene stickers by offset, scale and a y-only stretch. It hides samples
 * outside [0,1] and blends face 0-3 and then scene 0-1, so later layers cover earlier ones.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CLStickerLiveFilter extends GPUImageFilter {

    /**
     * The vertex shader passes three coordinate sets through unchanged: the frame coordinate, a
     * template coordinate used by the face stickers, and a scene template coordinate used by the
     * scene stickers. The last two are fed from separate buffers in onDrawArraysPre, so each can
     * be permuted on its own.
     */
    public CLStickerLiveFilter() {
        // Scene coordinates become (coord - offset) / scale, and then only y is remapped by
        // GetNewPositionForStretch. With start 0.2, end 0.8 and multiplier 2, y 0.05 becomes 0.1,
        // 0.5 stays 0.5 and 0.95 becomes 0.9. The sticker's edge bands are squeezed into half the
        // screen height and the middle band fills the rest; start 0 with end 1 returns y
        // untouched. Face coordinates are the template coordinate times the homography, divided by
        // z, then times the frame/model ratio. Samples outside [0,1] get alpha 0, and each layer
        // mixes by alpha times its displayed flag. Output alpha is forced to 1.
        super(
                "" +
                        "attribute vec4 position;" +

                        "attribute vec4 inputTextureCoordinate;" +
                        "attribute vec4 inputStickerTemplateTextureCoordinate;" +
                        "attribute vec4 inputStickerSceneTemplateTextureCoordinate;" +

                        "varying vec2 textureCoordinate;" +
                        "varying vec2 template_texture_coordinate;" +
                        "varying vec2 scene_template_texture_coordinate;" +

                        "void main(){" +
                        "    gl_Position = position;" +
                        "    textureCoordinate = inputTextureCoordinate.xy;" +
                        "    template_texture_coordinate = inputStickerTemplateTextureCoordinate.xy;" +
                        "    scene_template_texture_coordinate = inputStickerSceneTemplateTextureCoordinate.xy;" + "" +
                        "}"
                ,
                "\n" +
                        "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                        "precision highp float;\n" +
                        "#else\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +

                        "varying vec2 textureCoordinate;" +
                        "varying vec2 template_texture_coordinate;" +
                        "varying vec2 scene_template_texture_coordinate;" +

                        "uniform vec2 frame_face_sticker_scale_ratio_0;" +
                        "uniform vec2 frame_face_sticker_scale_ratio_1;" +
                        "uniform vec2 frame_face_sticker_scale_ratio_2;" +
                        "uniform vec2 frame_face_sticker_scale_ratio_3;" +
                        "uniform mat3 face_sticker_homography_0;" +
                        "uniform mat3 face_sticker_homography_1;" +
                        "uniform mat3 face_sticker_homography_2;" +
                        "uniform mat3 face_sticker_homography_3;" +

                        "uniform sampler2D inputImageTexture;" +
                        "uniform sampler2D sticker_template_texture;" +

                        "uniform sampler2D face_sticker_texture_0;" +
                        "uniform sampler2D face_sticker_texture_1;" +
                        "uniform sampler2D face_sticker_texture_2;" +
                        "uniform sampler2D face_sticker_texture_3;" +
                        "uniform sampler2D scene_sticker_texture_0;" +
                        "uniform sampler2D scene_sticker_texture_1;" +

                        "uniform float face_sticker_displayed_0;" +
                        "uniform float face_sticker_displayed_1;" +
                        "uniform float face_sticker_displayed_2;" +
                        "uniform float face_sticker_displayed_3;" +
                        "uniform float scene_sticker_displayed_0;" +
                        "uniform float scene_sticker_displayed_1;" +

                        "uniform vec3 min_rgb;" +
                        "uniform vec3 max_rgb;" +

                        "uniform vec2 scene_sticker_scale_ratio_0;" +
                        "uniform vec2 scene_sticker_scale_ratio_1;" +
                        "uniform vec2 scene_sticker_offset_0;" +
                        "uniform vec2 scene_sticker_offset_1;" +
                        "uniform vec2 scene_sticker_stretch_start_0;" +
                        "uniform vec2 scene_sticker_stretch_start_1;" +
                        "uniform vec2 scene_sticker_stretch_end_0;" +
                        "uniform vec2 scene_sticker_stretch_end_1;" +
                        "uniform float aspect_ratio_multiplier_frame_over_scene_0;" +
                        "uniform float aspect_ratio_multiplier_frame_over_scene_1;" +
                        "float GetNewPositionForStretch(float old_position, float start, float end, float aspect_ratio_multiplier){" +
                        "    float new_position = old_position;" +
                        "    if (start == 0.0 && end == 1.0)    {" +
                        "        return new_position;" +
                        "    }" +
                        "    if (old_position <= start / aspect_ratio_multiplier)    {" +
                        "        new_position = old_position * aspect_ratio_multiplier;" +
                        "    }    else if (old_position >= 1.0 - (1.0 - end) / aspect_ratio_multiplier)    {" +
                        "        float range_y = (1.0 - end) / aspect_ratio_multiplier;" +
                        "        float offset_y = old_position - (1.0 - range_y);" +
                        "        float offset_y_ratio = offset_y / range_y;" +
                        "        new_position = end + (1.0 - end) * offset_y_ratio;" +
                        "    }    else    {" +
                        "        float range_y = 1.0 - (start + (1.0 - end)) / aspect_ratio_multiplier;" +
                        "        float offset_y = old_position - start / aspect_ratio_multiplier;" +
                        "        float offset_y_ratio = offset_y / range_y;" +
                        "        new_position = start + offset_y_ratio * (end - start);" +
                        "    }" +
                        "    return new_position;" +
                        "}" +
                        "void main(){" +
                        "    vec4 source = texture2D(inputImageTexture, textureCoordinate);" +

                        "    vec2 scene_sticker_texture_coordinate_0 = (scene_template_texture_coordinate - scene_sticker_offset_0) / scene_sticker_scale_ratio_0;" +
                        "    vec2 scene_sticker_texture_coordinate_1 = (scene_template_texture_coordinate - scene_sticker_offset_1) / scene_sticker_scale_ratio_1;" +
                        "    scene_sticker_texture_coordinate_0.y = GetNewPositionForStretch(scene_sticker_texture_coordinate_0.y, scene_sticker_stretch_start_0.y, scene_sticker_stretch_end_0.y, aspect_ratio_multiplier_frame_over_scene_0);" +
                        "    scene_sticker_texture_coordinate_1.y = GetNewPositionForStretch(scene_sticker_texture_coordinate_1.y, scene_sticker_stretch_start_1.y, scene_sticker_stretch_end_1.y, aspect_ratio_multiplier_frame_over_scene_1);" +

                        "    vec4 scene_sticker_template_0 = texture2D(scene_sticker_texture_0, scene_sticker_texture_coordinate_0);" +
                        "    vec4 scene_sticker_template_1 = texture2D(scene_sticker_texture_1, scene_sticker_texture_coordinate_1);" +
                        "    bool condition_scene_0 = (any(lessThan(scene_sticker_texture_coordinate_0, vec2(0.0))) || any(greaterThan(scene_sticker_texture_coordinate_0, vec2(1.0))));" +
                        "    bool condition_scene_1 = (any(lessThan(scene_sticker_texture_coordinate_1, vec2(0.0))) || any(greaterThan(scene_sticker_texture_coordinate_1, vec2(1.0))));" +

                        "    vec3 temp_coordinate_0 = vec3(template_texture_coordinate, 1.0) * face_sticker_homography_0;" +
                        "    vec2 warp_face_sticker_texture_coordinate_0 = vec2(temp_coordinate_0.x / temp_coordinate_0.z, temp_coordinate_0.y / temp_coordinate_0.z) * frame_face_sticker_scale_ratio_0;" +
                        "    vec3 temp_coordinate_1 = vec3(template_texture_coordinate, 1.0) * face_sticker_homography_1;" +
                        "    vec2 warp_face_sticker_texture_coordinate_1 = vec2(temp_coordinate_1.x / temp_coordinate_1.z, temp_coordinate_1.y / temp_coordinate_1.z) * frame_face_sticker_scale_ratio_1;" +
                        "    vec3 temp_coordinate_2 = vec3(template_texture_coordinate, 1.0) * face_sticker_homography_2;" +
                        "    vec2 warp_face_sticker_texture_coordinate_2 = vec2(temp_coordinate_2.x / temp_coordinate_2.z, temp_coordinate_2.y / temp_coordinate_2.z) * frame_face_sticker_scale_ratio_2;" +
                        "    vec3 temp_coordinate_3 = vec3(template_texture_coordinate, 1.0) * face_sticker_homography_3;" +
                        "    vec2 warp_face_sticker_texture_coordinate_3 = vec2(temp_coordinate_3.x / temp_coordinate_3.z, temp_coordinate_3.y / temp_coordinate_3.z) * frame_face_sticker_scale_ratio_3;" +
                        "    bool condition_0 = (any(lessThan(warp_face_sticker_texture_coordinate_0, vec2(0.0))) || any(greaterThan(warp_face_sticker_texture_coordinate_0, vec2(1.0))));" +
                        "    bool condition_1 = (any(lessThan(warp_face_sticker_texture_coordinate_1, vec2(0.0))) || any(greaterThan(warp_face_sticker_texture_coordinate_1, vec2(1.0))));" +
                        "    bool condition_2 = (any(lessThan(warp_face_sticker_texture_coordinate_2, vec2(0.0))) || any(greaterThan(warp_face_sticker_texture_coordinate_2, vec2(1.0))));" +
                        "    bool condition_3 = (any(lessThan(warp_face_sticker_texture_coordinate_3, vec2(0.0))) || any(greaterThan(warp_face_sticker_texture_coordinate_3, vec2(1.0))));" +
                        "    vec4 face_sticker_0 = texture2D(face_sticker_texture_0, warp_face_sticker_texture_coordinate_0);" +
                        "    vec4 face_sticker_1 = texture2D(face_sticker_texture_1, warp_face_sticker_texture_coordinate_1);" +
                        "    vec4 face_sticker_2 = texture2D(face_sticker_texture_2, warp_face_sticker_texture_coordinate_2);" +
                        "    vec4 face_sticker_3 = texture2D(face_sticker_texture_3, warp_face_sticker_texture_coordinate_3);" +
                        "    if (condition_0)    {" +
                        "        face_sticker_0.a = 0.0;" +
                        "    }" +
                        "    if (condition_1)    {" +
                        "        face_sticker_1.a = 0.0;" +
                        "    }" +
                        "    if (condition_2)    {" +
                        "        face_sticker_2.a = 0.0;" +
                        "    }" +
                        "    if (condition_3)    {" +
                        "        face_sticker_3.a = 0.0;" +
                        "    }" +
                        "    if (condition_scene_0)    {" +
                        "        scene_sticker_template_0.a = 0.0;" +
                        "    }" +
                        "    if (condition_scene_1)    {" +
                        "        scene_sticker_template_1.a = 0.0;" +
                        "    }" +

                        "    vec4 result = mix(source, face_sticker_0, face_sticker_0.a * face_sticker_displayed_0);" +
                        "    result = mix(result, face_sticker_1, face_sticker_1.a * face_sticker_displayed_1);" +
                        "    result = mix(result, face_sticker_2, face_sticker_2.a * face_sticker_displayed_2);" +
                        "    result = mix(result, face_sticker_3, face_sticker_3.a * face_sticker_displayed_3);" +
                        "    result = mix(result, scene_sticker_template_0, scene_sticker_template_0.a * scene_sticker_displayed_0);" +
                        "    result = mix(result, scene_sticker_template_1, scene_sticker_template_1.a * scene_sticker_displayed_1);" +

                        "    gl_FragColor = vec4(result.rgb, 1.0);" +
                        "}"
        );
        // Each buffer holds the eight floats of TEXTURE_COORDS (32 bytes), direct and in native
        // order as the GLES20 client-side attribute calls expect. vertexBuffer carries the face
        // template coordinates and textureBuffer the scene template coordinates.
        vertexBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * Indexes above 3 are clamped, so index 7 overwrites slot 3; a negative index throws
     * ArrayIndexOutOfBoundsException. The stored size is compared with the size in the sticker
     * data to decide readiness, and it divides the frame size to give the face scale ratio.
     */
    public void setFaceModelSize(int w, int h, int index) {
        index = Math.min(index, 3);
        faceModelWidths[index] = w;
        faceModelHeights[index] = h;
    }

    /**
     * Both objects are copied value by value inside dataLock, and onDrawArraysPre reads them
     * inside the same lock, so a draw never sees a half-copied frame. The caller may reuse its own
     * objects right after this returns. The task is queued through runOnDraw while the lock is
     * still held.
     */
    public void updateStickerData(StickerData stickerData, CLMakeupLiveFilter.LiveDynamicRangeMetadata dynamicRangeMetadata) {
        synchronized (dataLock) {
            this.stickerData.Copy(stickerData);
            this.dynamicRangeMetadata.Copy(dynamicRangeMetadata);
            this.runOnDraw(new StickerUpdateTask());
        }
    }

    /**
     * Gates both scene slots together; a slot shows only when this is true and its own
     * is_scene_displayed flag is set. The flag is read on the next draw.
     */
    public void setSceneEnabled(boolean isEnabled) {
        this.sceneEnabled = isEnabled;
    }

    /**
     * Held together with dataLock around the face loop in onDrawArraysPre; dataLock is taken
     * first, and any code taking both must keep that order.
     */
    private Object faceLock = new Object();
    /**
     * Guards stickerData and dynamicRangeMetadata against the writer in updateStickerData.
     */
    private Object dataLock = new Object();
    private StickerData stickerData = new StickerData();
    private CLMakeupLiveFilter.LiveDynamicRangeMetadata dynamicRangeMetadata = new CLMakeupLiveFilter.LiveDynamicRangeMetadata();
    private boolean sceneEnabled;

    protected int minRgbLocation;
    protected int maxRgbLocation;

    protected int templateCoordLocation;
    protected int sceneTemplateCoordLocation;

    /**
     * GL texture ids for the two scene slots; a slot holding -1 is not bound and its sampler,
     * scale, offset and stretch uniforms are not updated.
     */
    protected int[] sceneTextures = new int[2];
    protected int[] sceneTextureLocations = new int[2];

    private int[] sceneScaleRatioLocations = new int[2];
    private int[] sceneOffsetLocations = new int[2];
    private int[] sceneStretchStartLocations = new int[2];
    private int[] sceneStretchEndLocations = new int[2];
    private int[] sceneDisplayedLocations = new int[2];

    /**
     * GL texture ids for the four face slots; a slot holding -1 is not bound and its sampler and
     * scale uniforms are not updated.
     */
    protected int[] faceTextures = new int[4];
    protected int[] faceTextureLocations = new int[4];

    /**
     * Model sizes registered per face slot, compared against the sticker data's model sizes to
     * decide whether a slot may be displayed.
     */
    private int[] faceModelWidths = new int[4];
    private int[] faceModelHeights = new int[4];
    /**
     * Model sizes per scene slot; values below 1 are treated as 1 when the aspect ratio is
     * computed, so an unset slot behaves like a square 1x1 model.
     */
    private int[] sceneModelWidths = new int[2];
    private int[] sceneModelHeights = new int[2];

    /**
     * The reference rotation for rotateCoordinates; face coordinates are permuted by how far
     * stickerData.rotation differs from it.
     */
    private int rotation = 90;

    private int[] aspectRatioLocations = new int[2];

    private int[] faceScaleRatioLocations = new int[4];
    private int[] faceDisplayedLocations = new int[4];
    private int[] faceHomographyLocations = new int[4];

    /**
     * Plain value holder for one frame of sticker placement; the filter keeps one instance and
     * overwrites it with Copy.
     */
    static public class StickerData {

        /**
         * Nine floats form one 3x3 homography. Uploaded with transpose false and applied as vec3 *
         * mat3 in the shader, the nine floats act as a row-major matrix H applied as H * (x, y,
         * 1).
         */
        final int HOMOGRAPY_SIZE = 9;
        final float[] IDENTICAL_HOMOGRAPHY = {
            1.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 1.0f
        };

        public boolean is_enabled;
        /**
         * Gates all four face slots at once; when false every face displayed uniform is 0.
         */
        public boolean is_face_detected;
        public int rotation = 90;
        public boolean is_flip;
        /**
         * Frame size used for the face scale ratio (frame / model) and for the frame aspect in the
         * scene stretch decision.
         */
        public int frame_width = 480;
        public int frame_height = 640;
        public int[] face_sticker_model_width = new int[4];
        public int[] face_sticker_model_height = new int[4];
        public boolean[] is_face_sticker_displayed = new boolean[4];
        public boolean[] reset_decoder = new boolean[4];
        /**
         * Four homographies packed back to back; slot i starts at offset i * 9.
         */
        public float[] face_sticker_homography = new float[HOMOGRAPY_SIZE * 4];
        public int face_sticker_count = 0;

        /**
         * Per scene slot, the shader subtracts the offset and divides by the ratio; a ratio of 0
         * gives an infinite coordinate, which lands outside [0,1] and hides the sample.
         */
        public float[] scene_ratio_x = new float[2];
        public float[] scene_ratio_y = new float[2];
        public float[] scene_offset_x = new float[2];
        public float[] scene_offset_y = new float[2];
        /**
         * Stretch band limits per scene slot, sent to the shader only when the frame is relatively
         * taller than the scene model.
         */
        public float[] scene_stretch_start_x = new float[2];
        public float[] scene_stretch_end_x = new float[2];
        public float[] scene_stretch_start_y = new float[2];
        public float[] scene_stretch_end_y = new float[2];
        public boolean[] is_scene_displayed = new boolean[2];
        public boolean[] reset_scene_decoder = new boolean[2];
        public int scene_sticker_count = 0;

        /**
         * Seeds every slot with the identity homography, so a slot that is never set maps template
         * coordinates to themselves.
         */
        public StickerData() {
            for (int i = 0; i < 4; i++) {
                System.arraycopy(IDENTICAL_HOMOGRAPHY, 0, this.face_sticker_homography, i * HOMOGRAPY_SIZE, HOMOGRAPY_SIZE);
            }
        }

        /**
         * Copies values into this object's existing arrays rather than sharing the source arrays,
         * so later changes to the source don't reach the filter's snapshot. The source arrays need
         * at least 2, 4 or 36 elements as copied; shorter ones throw
         * ArrayIndexOutOfBoundsException.
         */
        public void Copy(StickerData data) {
            this.is_enabled = data.is_enabled;
            this.rotation = data.rotation;
            this.is_flip = data.is_flip;
            this.is_face_detected = data.is_face_detected;
            this.frame_width = data.frame_width;
            this.frame_height = data.frame_height;
            System.arraycopy(data.is_scene_displayed, 0, this.is_scene_displayed, 0, 2);
            System.arraycopy(data.reset_scene_decoder, 0, this.reset_scene_decoder, 0, 2);
            System.arraycopy(data.scene_offset_x, 0, this.scene_offset_x, 0, 2);
            System.arraycopy(data.scene_offset_y, 0, this.scene_offset_y, 0, 2);
            System.arraycopy(data.scene_ratio_x, 0, this.scene_ratio_x, 0, 2);
            System.arraycopy(data.scene_ratio_y, 0, this.scene_ratio_y, 0, 2);
            System.arraycopy(data.scene_stretch_start_x, 0, this.scene_stretch_start_x, 0, 2);
            System.arraycopy(data.scene_stretch_end_x, 0, this.scene_stretch_end_x, 0, 2);
            System.arraycopy(data.scene_stretch_start_y, 0, this.scene_stretch_start_y, 0, 2);
            System.arraycopy(data.scene_stretch_end_y, 0, this.scene_stretch_end_y, 0, 2);
            System.arraycopy(data.face_sticker_model_width, 0, this.face_sticker_model_width, 0, 4);
            System.arraycopy(data.face_sticker_model_height, 0, this.face_sticker_model_height, 0, 4);
            System.arraycopy(data.is_face_sticker_displayed, 0, this.is_face_sticker_displayed, 0, 4);
            System.arraycopy(data.reset_decoder, 0, this.reset_decoder, 0, 4);
            this.face_sticker_count = data.face_sticker_count;
            System.arraycopy(data.face_sticker_homography, 0, this.face_sticker_homography, 0, HOMOGRAPY_SIZE * 4);
            this.scene_sticker_count = data.scene_sticker_count;
        }
    }

    // Queued on the GL thread whenever new sticker data arrives.
    class StickerUpdateTask implements Runnable {
        @Override
        public void run() {
        }
    }

    protected FloatBuffer vertexBuffer;
    /**
     * Four corner pairs (0,0), (1,0), (0,1), (1,1); rotateCoordinates only reorders these pairs
     * and never changes their values.
     */
    protected static final float TEXTURE_COORDS[] = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };
    protected FloatBuffer textureBuffer;

    /**
     * Returns a new eight-float array, leaving coord untouched, with the corner pairs reordered by
     * the difference between the given rotation and this.rotation. The comparisons are exact, so
     * callers must pass values already in 0..359; a value such as 360 or 45 matches no case and
     * comes back unchanged.
     */
    protected float[] rotateCoordinates(float[] coord, int rotation) {
        float[] result;
        // With this.rotation 90 and rotation 0, (90 + 270) % 360 is 0, so this case applies and
        // the corners come out as (0,1), (0,0), (1,1), (1,0).
        if (rotation == (this.rotation + 270) % 360) {
            result = new float[]{
                    coord[4], coord[5],
                    coord[0], coord[1],
                    coord[6], coord[7],
                    coord[2], coord[3],
            };
        } else if (rotation == (this.rotation + 180) % 360) {
            // A half-turn difference reverses the order of the four pairs.
            result = new float[]{
                    coord[6], coord[7],
                    coord[4], coord[5],
                    coord[2], coord[3],
                    coord[0], coord[1],
            };
        } else if (rotation == (this.rotation + 90) % 360) {
            // With this.rotation 90 and rotation 180 this case applies, giving (1,0), (1,1),
            // (0,0), (0,1).
            result = new float[]{
                    coord[2], coord[3],
                    coord[6], coord[7],
                    coord[0], coord[1],
                    coord[4], coord[5]
            };
        } else {
            // Reached when the rotations are equal or the difference matches none of the cases
            // above; the corners are copied in their original order.
            result = new float[]{
                    coord[0], coord[1],
                    coord[2], coord[3],
                    coord[4], coord[5],
                    coord[6], coord[7],
            };
        }
        return result;
    }

    /**
     * Indexes above 1 are clamped to slot 1; a negative index throws
     * ArrayIndexOutOfBoundsException. The stored size feeds the aspect ratio of the scene stretch.
     */
    public void setSceneModelSize(int w, int h, int index) {
        index = Math.min(index, 1);
        this.sceneModelWidths[index] = w;
        this.sceneModelHeights[index] = h;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uploads every per-frame attribute and uniform before the draw, using the locations set in
     * loadProgram, so loadProgram must have run first.
     */
    @Override
    protected void onDrawArraysPre() {
        synchronized (dataLock) {
            // The arrays are read inside dataLock because updateStickerData may be overwriting the
            // metadata at the same time.
            GLES20.glUniform3fv(minRgbLocation, 1, FloatBuffer.wrap(dynamicRangeMetadata.min_rgb));
            GLES20.glUniform3fv(maxRgbLocation, 1, FloatBuffer.wrap(dynamicRangeMetadata.max_rgb));
        }

        // clear resets position and limit, put writes eight floats, and position(0) rewinds the
        // buffer. Without the rewind, GL would read the attribute data from past its end.
        vertexBuffer.clear();
        // Face template coordinates follow the sticker data's rotation relative to the filter's
        // own.
        vertexBuffer.put(rotateCoordinates(TEXTURE_COORDS, stickerData.rotation));
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(templateCoordLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(templateCoordLocation);

        textureBuffer.clear();
        // Passing the filter's own rotation never satisfies any of the three offset tests, so the
        // scene template coordinates are always the unpermuted corners, whatever setRotation
        // stored.
        textureBuffer.put(rotateCoordinates(TEXTURE_COORDS, rotation));
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(sceneTemplateCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(sceneTemplateCoordLocation);

        synchronized (dataLock) {
        synchronized (faceLock) {
            for (int i = 0; i < 4; ++i) {
                // A face slot is ready only when the model size in the sticker data equals the
                // size registered with setFaceModelSize. Data of 256x256 against a registered
                // 256x128 hides that slot this frame, even with its displayed flag set.
                boolean is_ready = stickerData.face_sticker_model_width[i] == faceModelWidths[i] && stickerData.face_sticker_model_height[i] == faceModelHeights[i];
                if (faceTextures[i] != -1) {
                    // Slot i goes to texture unit 1 + i, matching the glUniform1i value below;
                    // scene slots take units 5 and 6, so the two groups never share a unit.
                    if (i == 0) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                    } else if (i == 1) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
                    } else if (i == 2) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                    } else if (i == 3) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                    }
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, faceTextures[i]);
                    GLES20.glUniform1i(faceTextureLocations[i], 1 + i);

                    int frame_width = stickerData.frame_width;
                    int frame_height = stickerData.frame_height;
                    // For a 480x640 frame and a 240x320 model this sends (2.0, 2.0), which scales
                    // the warped coordinate in the shader.
                    GLES20.glUniform2f(faceScaleRatioLocations[i], (float) frame_width / faceModelWidths[i], (float) frame_height / faceModelHeights[i]);
                }

                // Copies the nine floats of slot i out of the packed array. The homography and
                // displayed flag are uploaded even for a slot whose texture id is -1.
                float[] homography = new float[9];
                for (int j = 0; j < 9; ++j) {
                    homography[j] = stickerData.face_sticker_homography[i * 9 + j];
                }

                GLES20.glUniformMatrix3fv(faceHomographyLocations[i], 1, false, homography, 0);
                // Sends 1 only when the slot is ready, marked displayed and a face was detected. A
                // 0 makes the blend weight 0, so the layer has no effect even though the shader
                // still samples it.
                GLES20.glUniform1f(faceDisplayedLocations[i], is_ready && stickerData.is_face_sticker_displayed[i] && stickerData.is_face_detected ? 1 : 0);
            }
        }
        // The scene loop is still inside dataLock but outside faceLock.
        for (int i = 0; i < 2; ++i) {
            if (sceneTextures[i] != -1) {
                if (i == 0) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
                } else if (i == 1) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sceneTextures[i]);
                GLES20.glUniform1i(sceneTextureLocations[i], 5 + i);

                GLES20.glUniform2f(sceneScaleRatioLocations[i], stickerData.scene_ratio_x[i], stickerData.scene_ratio_y[i]);
                GLES20.glUniform2f(sceneOffsetLocations[i], stickerData.scene_offset_x[i], stickerData.scene_offset_y[i]);

                // Edges are clamped to at least 1 so an unset frame size cannot divide by zero.
                int min_edge = Math.min(stickerData.frame_width, stickerData.frame_height);
                int max_edge = Math.max(stickerData.frame_width, stickerData.frame_height);
                min_edge = Math.max(min_edge, 1);
                max_edge = Math.max(max_edge, 1);

                int sceneWidth = Math.max(sceneModelWidths[i], 1);
                int sceneHeight = Math.max(sceneModelHeights[i], 1);

                // Frame long/short aspect divided by the scene model's height/width. A 480x640
                // frame gives 1.333, and a 1080x1920 model gives 1.778, so the ratio is 0.75. A
                // 720x1600 frame with the same model gives 2.222 / 1.778 = 1.25.
                float ratio = ((float) (max_edge) / min_edge) / ((float) sceneHeight / sceneWidth);
                GLES20.glUniform1f(aspectRatioLocations[i], ratio);
                // Above 1 the sticker's own stretch bands are sent. Otherwise start (0,0) and end
                // (1,1) make the shader's stretch function return y unchanged, so the 0.75 case is
                // drawn without stretch while the 1.25 case uses the bands.
                if (ratio > 1.0) {
                    GLES20.glUniform2f(sceneStretchStartLocations[i], stickerData.scene_stretch_start_x[i], stickerData.scene_stretch_start_y[i]);
                    GLES20.glUniform2f(sceneStretchEndLocations[i], stickerData.scene_stretch_end_x[i], stickerData.scene_stretch_end_y[i]);
                } else {
                    GLES20.glUniform2f(sceneStretchStartLocations[i], 0, 0);
                    GLES20.glUniform2f(sceneStretchEndLocations[i], 1, 1);
                }
            }
            // Uploaded for both slots even when a texture id is -1. The setSceneEnabled switch
            // overrides the per-slot flag.
            GLES20.glUniform1f(sceneDisplayedLocations[i], (sceneEnabled && stickerData.is_scene_displayed[i]) ? 1 : 0);
        }
        }
    }

    /**
     * Looks up every attribute and uniform by name once the base program is loaded. Each string
     * must match the shader source exactly; a mismatch returns -1, and GL ignores uniform uploads
     * to location -1.
     */
    @Override
    public void loadProgram() {
        super.loadProgram();
        templateCoordLocation = GLES20.glGetAttribLocation(getProgram(), "inputStickerTemplateTextureCoordinate");
        sceneTemplateCoordLocation = GLES20.glGetAttribLocation(getProgram(), "inputStickerSceneTemplateTextureCoordinate");
        sceneTextureLocations[0] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_texture_0");
        sceneTextureLocations[1] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_texture_1");
        faceTextureLocations[0] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_texture_0");
        faceTextureLocations[1] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_texture_1");
        faceTextureLocations[2] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_texture_2");
        faceTextureLocations[3] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_texture_3");

        minRgbLocation = GLES20.glGetUniformLocation(getProgram(), "min_rgb");
        maxRgbLocation = GLES20.glGetUniformLocation(getProgram(), "max_rgb");
        aspectRatioLocations[0] = GLES20.glGetUniformLocation(getProgram(), "aspect_ratio_multiplier_frame_over_scene_0");
        aspectRatioLocations[1] = GLES20.glGetUniformLocation(getProgram(), "aspect_ratio_multiplier_frame_over_scene_1");

        faceScaleRatioLocations[0] = GLES20.glGetUniformLocation(getProgram(), "frame_face_sticker_scale_ratio_0");
        faceDisplayedLocations[0] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_displayed_0");
        faceHomographyLocations[0] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_homography_0");

        faceScaleRatioLocations[1] = GLES20.glGetUniformLocation(getProgram(), "frame_face_sticker_scale_ratio_1");
        faceDisplayedLocations[1] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_displayed_1");
        faceHomographyLocations[1] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_homography_1");

        faceScaleRatioLocations[2] = GLES20.glGetUniformLocation(getProgram(), "frame_face_sticker_scale_ratio_2");
        faceDisplayedLocations[2] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_displayed_2");
        faceHomographyLocations[2] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_homography_2");

        faceScaleRatioLocations[3] = GLES20.glGetUniformLocation(getProgram(), "frame_face_sticker_scale_ratio_3");
        faceDisplayedLocations[3] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_displayed_3");
        faceHomographyLocations[3] = GLES20.glGetUniformLocation(getProgram(), "face_sticker_homography_3");

        sceneScaleRatioLocations[0] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_scale_ratio_0");
        sceneOffsetLocations[0] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_offset_0");
        sceneDisplayedLocations[0] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_displayed_0");

        sceneScaleRatioLocations[1] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_scale_ratio_1");
        sceneOffsetLocations[1] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_offset_1");
        sceneDisplayedLocations[1] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_displayed_1");

        sceneStretchStartLocations[0] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_stretch_start_0");
        sceneStretchEndLocations[0] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_stretch_end_0");
        sceneStretchStartLocations[1] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_stretch_start_1");
        sceneStretchEndLocations[1] = GLES20.glGetUniformLocation(getProgram(), "scene_sticker_stretch_end_1");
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
     * Copies at most four face ids and two scene ids. Longer arrays have their extra entries
     * ignored, and shorter ones leave the remaining slots with their previous ids. A -1 entry
     * keeps that slot from being bound, and a null array throws NullPointerException.
     */
    public void setTextures(int[] face_sticker_textures, int[] scene_sticker_textures) {
        int face_sticker_texture_length = Math.min(face_sticker_textures.length, 4);
        for (int i = 0; i < face_sticker_texture_length; ++i) {
            faceTextures[i] = face_sticker_textures[i];
        }
        int scene_sticker_texture_length = Math.min(scene_sticker_textures.length, 2);
        for (int i = 0; i < scene_sticker_texture_length; ++i) {
            this.sceneTextures[i] = scene_sticker_textures[i];
        }
    }

    /**
     * Changes the reference that face coordinates are measured against on the next draw; values
     * should lie in 0..359 for rotateCoordinates to match its cases.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
