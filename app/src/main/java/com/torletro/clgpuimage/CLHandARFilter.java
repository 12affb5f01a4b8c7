/*
 * Runs an input texture through a chain of GPUImage filters built around a hand renderer, and
 * holds the data those filters share. The nested classes carry per-frame detection output and
 * working buffers (HandARMetadata), per-nail look settings (HandARParameters, NailFinish), and
 * unindexed triangle meshes with material channels (LiveObject3DModel). Queued MaterialTexture and
 * Live3DHDRTextureData entries wait in maps until uploadTextures turns them into GL textures and
 * attaches them to render objects. onInit and then setOutputSize must run with the GL context
 * current before onDraw, because setOutputSize creates the two ping-pong framebuffers and six aux
 * layers. Each onDraw then uploads pending textures, refreshes enabled overlays from metadata, and
 * runs the filters in a fixed order that ends in the caller's framebuffer.
 */
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The superclass supplies outputWidth and outputHeight and the onInit, onDraw, setOutputSize and
 * onDestroy entry points. This class forwards each of those calls to every sub-filter and layer it
 * owns.
 */
public class CLHandARFilter extends GPUImageFilter {
    /**
     * Staging entry for an environment texture held in hdrTextures. uploadTextures sends hdrBuffer
     * to a new GL texture, stores the generated name in texture_id, and sets it as the environment
     * texture of every modelArray object listed in object_indices.
     */
    public static class Live3DHDRTextureData {
        /**
         * Indices into modelArray, not into fingerModels, and each one must be in range when the
         * upload runs.
         */
        ArrayList<Integer> object_indices = new ArrayList<>();
        public boolean isHDR = false;
        public byte[] hdrBuffer = null;
        public int height = 0;
        public int stride = 0;
        public int texture_channel = 4;
        /**
         * Stays -1 until uploadTextures assigns the generated texture name.
         */
        int texture_id = -1;
        public int width = 0;

        /**
         * The buffer is always 4 bytes per pixel whatever bytePerPixel says, because
         * uploadTextures sends it as 8-bit RGBA of size width*height*4. stride alone uses
         * bytePerPixel. For example, 256x128 gives a 131072-byte buffer.
         */
        public void Allocate(int width, int height, int bytePerPixel) {
            this.width = width;
            this.height = height;
            this.stride = bytePerPixel * width;
            this.isHDR = true;
            this.hdrBuffer = new byte[width * height * 4];
        }
    }

    /**
     * One material channel of a model, made of a base color and an optional image name. The
     * default empty name marks the channel as untextured.
     */
    public static class LiveObject3DMaterialData {
        /**
         * RGB triple. Only the float[] constructor overwrites it, and only from the first three
         * entries of its argument.
         */
        public float[] color = new float[]{0, 0, 0};
        public String texture_image = new String();
        /**
         * A material counts as textured only when it names a non-empty image. The default empty
         * string means it uses its color alone.
         */
        private boolean IsUseTexture() {
            return this.texture_image.length() > 0;
        }
        LiveObject3DMaterialData() {
        }
        /**
         * Only the first three entries are copied. A null array or one shorter than 3 leaves the
         * color at 0,0,0.
         */
        LiveObject3DMaterialData(float[] color) {
            if (color != null && color.length >= 3) {
                for(int i = 0; i < 3; ++i) {
                    this.color[i] = (float)color[i];
                }
            }

        }
    }

    /**
     * Pending bitmap upload held in primaryTextures or secondaryTextures. slot decides which
     * setter of the target render objects receives the new texture name, and objectIndices lists
     * those objects.
     */
    public static class MaterialTexture {
        /**
         * Must be non-null when uploadTextures reaches this entry, because it is passed straight
         * to GLUtils.texImage2D and its width and height are read for environment maps.
         */
        Bitmap bitmap;
        ArrayList<Integer> objectIndices;
        CLHandARFilter.TextureSlot slot;
    }

    /**
     * Unindexed triangle mesh plus material channels and shading values. The *_array_size fields
     * hold the float counts requested through Allocate or SetTangentArray, and IsValid and
     * SetTangentArray read those fields instead of the array lengths.
     */
    public static class LiveObject3DModel {
        public float dissolve;
        public float environment_intensity;
        public LiveObject3DMaterialData environment_data;
        public float environment_mode;
        public float environment_tile_x;
        public float environment_tile_y;
        public float exposure;
        public float hori_orien;
        public LiveObject3DMaterialData normal_map_data;
        public float shadow_intensity;
        public boolean isPBR;
        public float[] light_sources;
        public float[] normal_array;
        public float vert_orien;
        public float[] vertex_array;
        public float[] transmission_filter;
        public float[] texcoord_array;
        public LiveObject3DMaterialData ambient_data;
        public LiveObject3DMaterialData diffuse_data;
        public LiveObject3DMaterialData specular_data;
        public LiveObject3DMaterialData orm_data;
        public float[] tangent_array;
        /**
         * All four counts stay 0 until Allocate or SetTangentArray sets them. Arrays assigned
         * directly without Allocate are therefore skipped by SetTangentArray, which requires
         * vertex_array_size above 0.
         */
        int vertex_array_size;
        int normal_array_size;
        int texcoord_array_size;
        int tangent_array_size;

        public LiveObject3DModel() {
            this.vertex_array_size = 0;
            this.normal_array_size = 0;
            this.texcoord_array_size = 0;
            this.tangent_array_size = 0;
            // These defaults give full dissolve and transmission of 1.0, unit environment
            // intensity and tiling, no shadow, no exposure offset, and zero orientation angles.
            this.dissolve = 1.0f;
            this.transmission_filter = new float[]{1.0f, 1.0f, 1.0f};
            this.environment_mode = 0.0f;
            this.environment_intensity = 1.0f;
            this.environment_tile_x = 1.0f;
            this.environment_tile_y = 1.0f;
            this.shadow_intensity = 0.0f;
            this.isPBR = false;
            this.exposure = 0.0f;
            // Fixed at 36 floats, all zero until a caller fills them.
            this.light_sources = new float[36];
            this.hori_orien = 0.0f;
            this.vert_orien = 0.0f;
            this.vertex_array = null;
            this.normal_array = null;
            this.texcoord_array = null;
            this.tangent_array = null;
            // Each channel gets its own material object with an empty image name, so every
            // IsUse*Texture check starts out false. Only diffuse starts at color 1,1,1, and the
            // other five channels start at 0,0,0.
            this.ambient_data = new LiveObject3DMaterialData(new float[]{0.0f, 0.0f, 0.0f});
            this.diffuse_data = new LiveObject3DMaterialData(new float[]{1.0f, 1.0f, 1.0f});
            this.specular_data = new LiveObject3DMaterialData(new float[]{0.0f, 0.0f, 0.0f});
            this.environment_data = new LiveObject3DMaterialData(new float[]{0.0f, 0.0f, 0.0f});
            this.normal_map_data = new LiveObject3DMaterialData(new float[]{0.0f, 0.0f, 0.0f});
            this.orm_data = new LiveObject3DMaterialData(new float[]{0.0f, 0.0f, 0.0f});
        }

        /**
         * Sizes are counts of floats, not of vertices. For example, one triangle needs n_pos = 9,
         * n_nom = 9 and n_text = 6. Tangents are not allocated here; SetTangentArray sizes them
         * later.
         */
        public void Allocate(int n_pos, int n_nom, int n_text) {
            this.vertex_array_size = n_pos;
            this.normal_array_size = n_nom;
            this.texcoord_array_size = n_text;
            this.vertex_array = new float[n_pos];
            this.normal_array = new float[n_nom];
            this.texcoord_array = new float[n_text];
        }

        public boolean IsUseAmbientTexture() {
            return this.ambient_data.IsUseTexture();
        }

        public boolean IsUseDiffuseTexture() {
            return this.diffuse_data.IsUseTexture();
        }

        public boolean IsUseEnvironmentTexture() {
            return this.environment_data.IsUseTexture();
        }

        public boolean IsUseNormalMapTexture() {
            return this.normal_map_data.IsUseTexture();
        }

        public boolean IsUseOrmTexture() {
            return this.orm_data.IsUseTexture();
        }

        public boolean IsUseSpecularTexture() {
            return this.specular_data.IsUseTexture();
        }

        /**
         * The size fields record what Allocate asked for, so arrays assigned directly must be at
         * least that long. The tangent array is not checked here.
         */
        public boolean IsValid() {
            return this.vertex_array != null && this.normal_array != null && this.texcoord_array != null && this.vertex_array.length >= this.vertex_array_size && this.normal_array.length >= this.normal_array_size && this.texcoord_array.length >= this.texcoord_array_size;
        }

        /**
         * Computes a per-triangle tangent from the positions and UVs. Nothing happens when the
         * vertex or texcoord data is missing or empty.
         */
        public void SetTangentArray() {
            if (this.vertex_array != null && this.texcoord_array != null && this.vertex_array_size > 0 && this.texcoord_array_size > 0) {
                // The tangent array is reallocated only when the vertex count changes; otherwise
                // it is overwritten in place.
                if (this.vertex_array_size != this.tangent_array_size) {
                    this.tangent_array_size = this.vertex_array_size;
                    this.tangent_array = new float[this.tangent_array_size];
                }

                int vtx_idx = 0;
                int uv_idx = 0;

                // The vertex array is read as unindexed triangles, 9 floats (3 xyz points) per
                // triangle, and the texcoord array as 6 floats (3 uv pairs) per triangle.
                // vertex_array_size must be a multiple of 9, and texcoord_array_size must be at
                // least 6 for every 9 vertex floats, or indexing runs past the end.
                while (vtx_idx < this.vertex_array_size) {
                    // p0, p1 and p2 are the triangle's corners, and uv0, uv1 and uv2 their texture
                    // coordinates. Edges are taken from the first corner in both position space
                    // and UV space.
                    float[] p0 = new float[]{this.vertex_array[vtx_idx], this.vertex_array[vtx_idx + 1], this.vertex_array[vtx_idx + 2]};
                    float[] p1 = new float[]{this.vertex_array[vtx_idx + 3], this.vertex_array[vtx_idx + 4], this.vertex_array[vtx_idx + 5]};
                    float[] p2 = new float[]{this.vertex_array[vtx_idx + 6], this.vertex_array[vtx_idx + 7], this.vertex_array[vtx_idx + 8]};
                    float[] uv0 = new float[]{this.texcoord_array[uv_idx], this.texcoord_array[uv_idx + 1]};
                    float[] uv1 = new float[]{this.texcoord_array[uv_idx + 2], this.texcoord_array[uv_idx + 3]};
                    float[] uv2 = new float[]{this.texcoord_array[uv_idx + 4], this.texcoord_array[uv_idx + 5]};
                    float[] tangent = new float[3];
                    float[] E_p1p0 = new float[]{p1[0] - p0[0], p1[1] - p0[1], p1[2] - p0[2]};
                    float[] E_p2p0 = new float[]{p2[0] - p0[0], p2[1] - p0[1], p2[2] - p0[2]};
                    float[] E_uv1uv0 = new float[]{uv1[0] - uv0[0], uv1[1] - uv0[1]};
                    float[] E_uv2uv0 = new float[]{uv2[0] - uv0[0], uv2[1] - uv0[1]};
                    // This is the determinant of the 2x2 UV edge matrix. When a triangle's UVs are
                    // collinear, det is 0, the reciprocal becomes infinity and the tangent comes
                    // out as NaN or infinity. The zero-length guard below does not catch that
                    // case.
                    float det = E_uv1uv0[0] * E_uv2uv0[1] - E_uv2uv0[0] * E_uv1uv0[1];
                    det = 1.0f / det;
                    // This solves for the direction in which u grows across the triangle. For
                    // example, p0=(0,0,0), p1=(1,0,0), p2=(0,1,0) with uv0=(0,0), uv1=(1,0),
                    // uv2=(0,1) gives E_p1p0=(1,0,0), E_p2p0=(0,1,0) and det=1*1-0*0=1. The
                    // tangent is then 1*(1*(1,0,0) - 0*(0,1,0)) = (1,0,0), which has length 1 and
                    // is unchanged by the normalization below.
                    tangent[0] = det * (E_uv2uv0[1] * E_p1p0[0] - E_uv1uv0[1] * E_p2p0[0]);
                    tangent[1] = det * (E_uv2uv0[1] * E_p1p0[1] - E_uv1uv0[1] * E_p2p0[1]);
                    tangent[2] = det * (E_uv2uv0[1] * E_p1p0[2] - E_uv1uv0[1] * E_p2p0[2]);
                    float length = (float) Math.sqrt(tangent[0] * tangent[0] + tangent[1] * tangent[1] + tangent[2] * tangent[2]);
                    // A zero-length tangent, which happens when both position edges are
                    // degenerate, is left at zero instead of being divided by zero.
                    if (length == 0.0d) {
                        length = 1.0f;
                    }
                    tangent[0] = tangent[0] / length;
                    tangent[1] = tangent[1] / length;
                    tangent[2] = tangent[2] / length;
                    // One flat tangent per triangle is written to all three of its vertices.
                    // tangent_array therefore has the same layout and length as vertex_array.
                    this.tangent_array[vtx_idx] = tangent[0];
                    this.tangent_array[vtx_idx + 1] = tangent[1];
                    this.tangent_array[vtx_idx + 2] = tangent[2];
                    this.tangent_array[vtx_idx + 3] = tangent[0];
                    this.tangent_array[vtx_idx + 4] = tangent[1];
                    this.tangent_array[vtx_idx + 5] = tangent[2];
                    this.tangent_array[vtx_idx + 6] = tangent[0];
                    this.tangent_array[vtx_idx + 7] = tangent[1];
                    this.tangent_array[vtx_idx + 8] = tangent[2];
                    // The vertex index moves 9 floats and the UV index 6 floats per triangle, so
                    // the two arrays stay in step triangle by triangle.
                    vtx_idx += 9;
                    uv_idx += 6;
                }
            }
        }
    }

    /**
     * Art pixels for one nail slot. buffer starts null, and width and height start at 0 until a
     * caller fills all three.
     */
    public static class NailArtImage {
        public int[] buffer;
        public int height;
        public int width;

        public NailArtImage() {
            this.buffer = null;
        }
    }

    /**
     * Look settings with one NailFinish and one NailArtImage per nail slot. The array lengths are
     * taken from nailSlotCount when the object is built.
     */
    public static class HandARParameters {
        public String lookGuid;
        public boolean is_replace_user_polish;
        /**
         * Always 5 entries, whatever nailSlotCount was at construction time.
         */
        public boolean[] is_nail_art_image_changed;
        public NailArtImage[] nail_art_images;
        public NailFinish[] nail_finish;
        /**
         * Smoothing strengths start at 0. duplicate copies both, unlike the nail art fields.
         */
        public int skin_smooth_color_intensity;
        public int skin_smooth_intensity;

        /**
         * Per-nail arrays follow nailSlotCount, but is_nail_art_image_changed is fixed at 5
         * entries, so the loop relies on nailSlotCount not going above 5.
         */
        public HandARParameters() {
            this.nail_finish = new NailFinish[nailSlotCount];
            this.nail_art_images = new NailArtImage[nailSlotCount];
            this.skin_smooth_intensity = 0;
            this.skin_smooth_color_intensity = 0;
            this.is_replace_user_polish = false;
            this.is_nail_art_image_changed = new boolean[5];
            for (int i = 0; i < nailSlotCount; i++) {
                this.nail_finish[i] = new NailFinish();
                this.nail_art_images[i] = new NailArtImage();
                this.is_nail_art_image_changed[i] = false;
            }
        }

        /**
         * The copy carries over only the nail finishes and the two smoothing intensities. The nail
         * art images, their changed flags, lookGuid and is_replace_user_polish come back at
         * constructor defaults.
         */
        public HandARParameters duplicate() {
            // The new object is built from the current nailSlotCount, and its nail_finish length
            // drives the loop. this.nail_finish must therefore be at least that long.
            HandARParameters new_params = new HandARParameters();
            for (int i = 0; i < new_params.nail_finish.length; i++) {
                new_params.nail_finish[i] = this.nail_finish[i].duplicate();
            }
            new_params.skin_smooth_intensity = this.skin_smooth_intensity;
            new_params.skin_smooth_color_intensity = this.skin_smooth_color_intensity;
            return new_params;
        }
    }

    /**
     * Look for one nail slot. The three guid strings and payload start null and are copied by
     * reference in duplicate.
     */
    public static class NailFinish {
        public boolean is_enabled;
        public boolean is_nail_art;
        public int[] color;
        public int diffuse;
        public int light_intensity;
        public int roughness;
        public int transparency;
        public String skuGuid;
        public String skuItemGuid;
        public String paletteGuid;
        public Object payload;

        public NailFinish() {
            // Three ints. duplicate copies exactly this many entries into the copy.
            this.color = new int[]{0, 0, 0};
            this.diffuse = 0;
            this.light_intensity = 0;
            this.is_enabled = false;
            this.roughness = 0;
            this.transparency = 0;
            this.is_nail_art = false;
            this.is_enabled = false;
        }

        /**
         * The color array is copied, but payload is shared by reference. is_nail_art is not copied
         * and stays false.
         */
        public NailFinish duplicate() {
            NailFinish new_finish = new NailFinish();
            // Copies new_finish.color.length entries, which is 3, so this.color must hold at least
            // 3 entries even if it has been replaced.
            System.arraycopy(this.color, 0, new_finish.color, 0, new_finish.color.length);
            new_finish.diffuse = this.diffuse;
            new_finish.light_intensity = this.light_intensity;
            new_finish.is_enabled = this.is_enabled;
            new_finish.roughness = this.roughness;
            new_finish.transparency = this.transparency;
            new_finish.skuGuid = this.skuGuid;
            new_finish.skuItemGuid = this.skuItemGuid;
            new_finish.paletteGuid = this.paletteGuid;
            new_finish.payload = this.payload;
            return new_finish;
        }
    }

    /**
     * Integer edges of one nail's box. The Android rect converters pass them in left, top, right,
     * bottom order.
     */
    public static class NailRect {
        public int bottom = 0;
        public int left = 0;
        public int right = 0;
        public int top = 0;

        public Rect toAndroidRect() {
            return new Rect(this.left, this.top, this.right, this.bottom);
        }

        public RectF toAndroidRectF() {
            return new RectF((float) this.left, (float) this.top, (float) this.right, (float) this.bottom);
        }
    }

    /**
     * Per-frame results and working buffers for hand detection and rendering. It holds the outcome
     * and mode as enum ordinals, landmark point lists that onDraw hands to the debug overlays,
     * per-slot matrices, and byte buffers sized by the Allocate* methods.
     */
    public static class HandARMetadata {
        byte[] brdf_lut;
        int brdf_lut_height;
        int brdf_lut_width;
        /**
         * Passed as the rotation of every debug overlay's point data in onDraw.
         */
        int camera_rotation;
        /**
         * Stored as a VTO_RESULT ordinal, and the default 0 is VTO_SUCCESS.
         */
        public int detection_result;
        /**
         * Stored as a CurrentVTOMode ordinal. The default NailPolishVTOMode is ordinal 2.
         */
        public int vto_mode;

        /**
         * Results and modes are kept as plain ints, so reordering these constants changes what
         * every stored value means. VTO_SUCCESS must stay first for the default of 0 to mean
         * success.
         */
        public enum VTO_RESULT {
            VTO_SUCCESS,
            VTO_FAIL_HAND_TOO_CLOSE,
            VTO_FAIL_HAND_NO_NAILS,
            VTO_FAIL_NAILS_TOO_FEW,
            VTO_FAIL_HAND_TOO_FAR,
            VTO_FAIL_HAND_POSE_NOT_GOOD}
        public enum CurrentVTOMode {
            RingVTOMode,
            WristVTOMode,
            NailPolishVTOMode}

        int frame_height;
        int frame_width;
        HandARParameters hand_ar_parameters;

        boolean is_camera_front;
        public boolean is_palm_detected;
        public boolean is_palm_or_wrist_detected;
        int nail_art_map_height;
        int nail_art_map_width;
        byte[][] nail_art_maps;
        int nail_env_map_height;
        int nail_env_map_width;
        byte[][] nail_env_maps;
        float nail_texture_avg_luma;
        /**
         * onDraw gives this list to fingerOverlay by reference each frame. palm_points,
         * ring_joints, ring_circles, wrist_circles and wrist_joint feed the other overlays the
         * same way.
         */
        ArrayList<PointF> nail_points;
        ArrayList<PointF> palm_points;
        /**
         * One int per nail slot, so 5 entries at the default nailSlotCount.
         */
        int[] nail_valid;
        /**
         * Fixed at five rectangles by the constructor, independent of nailSlotCount.
         */
        public CLHandARFilter.NailRect[] nail_rect_array;
        byte[] hand_mask;
        int[] nail_base_skin_color;
        float[] nail_art_transform_matrix;
        float[] nail_art_normal_matrix;
        byte[] nail_light_mask;
        byte[] nail_mask_first3;
        byte[] nail_mask_last3;
        int nail_segment_height;
        int nail_segment_width;
        int hand_mask_width;
        int hand_mask_height;
        boolean is_worse_mask;
        boolean is_wrist_valid;
        int hand_roi_x;
        int hand_roi_y;
        int hand_roi_width;
        int hand_roi_height;

        float[] ring_camera_matrix;
        float[] ring_normal_matrix;
        float[] ring_transform_matrix;
        float[] wrist_trapezoid_matrix;
        ArrayList<PointF> ring_joints;
        float[] ring_pose_rotate;
        ArrayList<PointF> ring_circles;
        float[] ring_visibility;
        float[] ring_visible_interval;
        float ring_shift_y_for_shadow;
        float[] ring_visible_interval_boundary_point;
        int ring_shadow_smooth_half_kernel;
        int ring_object_number;

        float min_luma_for_hand;
        float max_luma_for_hand;

        float[] occluder_transform_matrix;
        float[] occluder_normal_matrix;

        ArrayList<PointF> wrist_circles;
        float[] wrist_direction;
        ArrayList<PointF> wrist_joint;

        public HandARMetadata() {
            this.detection_result = VTO_RESULT.VTO_SUCCESS.ordinal();
            this.vto_mode = CurrentVTOMode.NailPolishVTOMode.ordinal();
            this.frame_width = 0;
            this.frame_height = 0;
            this.hand_ar_parameters = new HandARParameters();
            this.is_camera_front = false;
            this.is_palm_detected = false;
            this.is_palm_or_wrist_detected = false;
            this.nail_env_map_width = 0;
            this.nail_env_map_height = 0;
            this.nail_art_map_height = 0;
            this.nail_art_map_width = 0;
            // Per-slot map arrays hold null entries until AllocateBuffers fills them. At the
            // default nailSlotCount of 5 their length matches the fixed 5-slot loops in
            // AllocateBuffers, and a smaller count makes those loops run past the end.
            this.nail_env_maps = new byte[nailSlotCount][];
            this.nail_art_maps = new byte[nailSlotCount][];
            this.nail_valid = new int[nailSlotCount];
            // Three ints per slot, so 15 entries at the default nailSlotCount of 5.
            this.nail_base_skin_color = new int[(nailSlotCount * 3)];
            this.nail_points = new ArrayList();
            this.palm_points = new ArrayList();
            this.nail_texture_avg_luma = 0.0f;
            this.nail_light_mask = null;
            this.nail_mask_first3 = null;
            this.nail_mask_last3 = null;
            this.nail_segment_width = 0;
            this.nail_segment_height = 0;

            this.hand_mask = null;
            this.hand_mask_width = 0;
            this.hand_mask_height = 0;
            this.is_worse_mask = false;
            this.is_wrist_valid = false;

            this.hand_roi_x = 0;
            this.hand_roi_y = 0;
            this.hand_roi_width = 0;
            this.hand_roi_height = 0;

            // Per-slot matrix storage: 12 floats per slot for transforms, 16 for normal matrices
            // and 9 for camera and trapezoid matrices. At 5 slots that is 60, 80 and 45 floats,
            // all zero at start.
            this.nail_art_transform_matrix = new float[(nailSlotCount * 12)];
            this.nail_art_normal_matrix = new float[(nailSlotCount * 16)];
            this.ring_camera_matrix = new float[(nailSlotCount * 9)];
            this.ring_normal_matrix = new float[(nailSlotCount * 16)];
            this.ring_transform_matrix = new float[(nailSlotCount * 12)];
            this.ring_joints = new ArrayList();
            this.ring_pose_rotate = new float[3];
            this.ring_circles = new ArrayList();
            // Fixed-size ring arrays, zero-filled, which do not depend on nailSlotCount.
            this.ring_visibility = new float[10];
            this.ring_visible_interval = new float[2];
            this.ring_shadow_smooth_half_kernel = 0;
            this.ring_shift_y_for_shadow = 0.0f;
            this.ring_visible_interval_boundary_point = new float[4];
            // Starts at 1, unlike the other counters here, which start at 0.
            this.ring_object_number = 1;

            this.wrist_trapezoid_matrix = new float[(nailSlotCount * 9)];
            this.wrist_circles = new ArrayList();
            this.wrist_direction = new float[3];
            this.wrist_joint = new ArrayList();

            this.min_luma_for_hand = 0.0f;
            this.max_luma_for_hand = 0.0f;

            // These fixed sizes equal 16 and 12 floats for each of 5 slots, but they do not follow
            // nailSlotCount the way the nail and ring matrices do.
            this.occluder_normal_matrix = new float[80];
            this.occluder_transform_matrix = new float[60];

            this.brdf_lut_width = 0;
            this.brdf_lut_height = 0;
            this.brdf_lut = null;

            this.nail_rect_array = new CLHandARFilter.NailRect[]{new CLHandARFilter.NailRect(), new CLHandARFilter.NailRect(), new CLHandARFilter.NailRect(), new CLHandARFilter.NailRect(), new CLHandARFilter.NailRect()};
        }

        /**
         * Each group of buffers is reallocated only when its size changes, so unchanged sizes keep
         * the old contents. The env and art maps are RGBA at 4 bytes per pixel for a fixed 5
         * slots. The light mask takes 1 byte per pixel, and each of the two nail masks takes 4.
         */
        public void AllocateBuffers(int env_width, int env_height,
                                    int mask_width, int mask_height, int art_width, int art_height) {
            // Example: env 64x64 gives 64*64*4 = 16384 bytes for each of the 5 slots. Calling
            // again with 64x64 keeps those arrays and their contents.
            if (this.nail_env_map_width != env_width || this.nail_env_map_height != env_height) {
                this.nail_env_map_width = env_width;
                this.nail_env_map_height = env_height;
                for (int idx = 0; idx < 5; idx++) {
                    this.nail_env_maps[idx] = new byte[((env_width * env_height) * 4)];
                }
            }
            if (this.nail_art_map_width != art_width || this.nail_art_map_height != art_height) {
                this.nail_art_map_width = art_width;
                this.nail_art_map_height = art_height;
                for (int idx2 = 0; idx2 < 5; idx2++) {
                    this.nail_art_maps[idx2] = new byte[((art_width * art_height) * 4)];
                }
            }
            // Example: a 100x50 mask gives a 5000-byte light mask and two 20000-byte nail masks.
            if (this.nail_segment_width != mask_width || this.nail_segment_height != mask_height) {
                this.nail_segment_width = mask_width;
                this.nail_segment_height = mask_height;
                this.nail_light_mask = new byte[(mask_width * mask_height)];
                this.nail_mask_first3 = new byte[((mask_width * mask_height) * 4)];
                this.nail_mask_last3 = new byte[((mask_width * mask_height) * 4)];
            }
        }

        /**
         * Single-channel mask of 1 byte per pixel. It is reallocated only when the dimensions
         * change.
         */
        public void AllocateHandMaskBuffers(int mask_width, int mask_height) {
            if (this.hand_mask_width != mask_width || this.hand_mask_height != mask_height) {
                this.hand_mask_width = mask_width;
                this.hand_mask_height = mask_height;
                this.hand_mask = new byte[(mask_width * mask_height)];
            }
        }

        /**
         * RGBA lookup table of 4 bytes per pixel. It is reallocated only when the dimensions
         * change.
         */
        public void AllocateBrdfLutBuffers(int w, int h) {
            if (this.brdf_lut_width != w || this.brdf_lut_height != h) {
                this.brdf_lut_width = w;
                this.brdf_lut_height = h;
                this.brdf_lut = new byte[((w * h) * 4)];
            }
        }
    }

    /**
     * Chosen per MaterialTexture. uploadTextures maps each constant to one texture setter on the
     * target render objects and mipmaps only ENVIRONMENT.
     */
    public enum TextureSlot {
        AMBIENT,
        DIFFUSE,
        SPECULAR,
        ENVIRONMENT,
        NORMAL_MAP,
        ORM
    }

    /**
     * Public and mutable, but read only when HandARParameters and HandARMetadata objects are
     * built, so a change affects only objects created afterwards. The fixed 5-entry arrays and
     * loops in those classes expect it to stay at 5.
     */
    public static int nailSlotCount = 5;
    /**
     * Drawn only when bypassHandTracking is set. It still takes part in init, resize and destroy
     * in every mode.
     */
    private HandTrackingFilter handTrackingFilter = new HandTrackingFilter();

    /**
     * Always part of the onDraw chain unless bypass mode returns early. It receives the aux layers
     * in setOutputSize and the object arrays after each texture upload.
     */
    private HandRenderer handRenderer = new HandRenderer();
    /**
     * Each layer is rebuilt at the output size in setOutputSize and handed to handRenderer through
     * its own setter.
     */
    private HandRenderer.RenderLayer auxLayer1 = new HandRenderer.RenderLayer();
    private HandRenderer.RenderLayer auxLayer2 = new HandRenderer.RenderLayer();
    private HandRenderer.RenderLayer auxLayer3 = new HandRenderer.RenderLayer();
    private HandRenderer.RenderLayer auxLayer4 = new HandRenderer.RenderLayer();
    private HandRenderer.RenderLayer auxLayer5 = new HandRenderer.RenderLayer();
    private HandRenderer.RenderLayer auxLayer6 = new HandRenderer.RenderLayer();

    /**
     * Both arrays stay null until setOutputSize runs initFramebuffers. onDraw indexes them
     * whenever the chain has more than one filter, so a frame drawn before setOutputSize with two
     * or more filters would throw a NullPointerException.
     */
    private int[] framebufferIds = null;
    private int[] textureIds = null;

    /**
     * uploadTextures does nothing while this is false and clears it after a full upload pass.
     */
    private boolean needsTextureUpload = false;

    /**
     * Each overlay flag both refreshes that overlay's points from metadata and appends the overlay
     * to the end of the chain in onDraw.
     */
    private boolean enableFingerOverlay = false;
    private boolean enablePalmOverlay = false;
    private boolean enableRingOverlay = false;
    private boolean enableRingCircleOverlay = false;
    private boolean enableWristCircleOverlay = false;
    private boolean enableWristOverlay = false;
    /**
     * When set, onDraw draws only handTrackingFilter and skips texture uploads, overlays and the
     * chain.
     */
    private boolean bypassHandTracking = false;

    /**
     * On by default, so skin smoothing sits in the chain ahead of the renderer unless it is turned
     * off.
     */
    private boolean enableSkinSmooth = true;
    /**
     * Adds preHandFilter before and postHandFilter after the renderer, and makes onDraw capture
     * their pixels and notify the two locks.
     */
    private boolean enableAsyncRender = false;

    /**
     * Passed to every enabled overlay as its zoom scale each frame.
     */
    private float overlayScale = 1.0f;

    private HandARMetadata metadata = new HandARMetadata();

    /**
     * All three arrays start null. uploadTextures runs only once modelArray is set, HDR and
     * primary textures attach to modelArray, secondary textures attach to fingerModels, and all
     * three go to the renderer after each upload.
     */
    private HandRenderer.RenderObject[] handModels = null;
    private HandRenderer.RenderObject[] modelArray = null;
    private HandRenderer.RenderObject[] fingerModels = null;
    /**
     * Keyed by string. Each upload pass generates one texture name per entry and hands them out in
     * the map's iteration order, and the key is used only to fetch the entry.
     */
    private Map<String, MaterialTexture> primaryTextures = new HashMap();
    private Map<String, MaterialTexture> secondaryTextures = new HashMap();
    private Map<String, Live3DHDRTextureData> hdrTextures = new HashMap();
    /**
     * Three queues of texture names that uploadTextures deletes and empties at the start of its
     * next pass, before any new texture is generated.
     */
    private ArrayList<Integer> deprecatedTextureIds = new ArrayList();
    private ArrayList<Integer> staleTextureIds = new ArrayList();
    private ArrayList<Integer> retiredTextureIds = new ArrayList();

    private PointMaskFilter fingerOverlay = new PointMaskFilter(1);
    private PointMaskFilter palmOverlay = new PointMaskFilter(1);
    private PointMaskFilter ringOverlay = new PointMaskFilter(1);
    private PointMaskFilter ringCircleOverlay = new PointMaskFilter(1);
    private PointMaskFilter wristCircleOverlay = new PointMaskFilter(1);
    private PointMaskFilter wristOverlay = new PointMaskFilter(1);
    /**
     * Configured in onInit with a smooth level of 70 and a whiten level of 50.
     */
    private SkinSmoothFilter2 skinSmoothFilter = new SkinSmoothFilter2(LiveSmoothTypes.SmoothMode.LIVE_SMOOTH, null, LiveSmoothTypes.OrientationType.PORTRAIT_NATURAL);
    /**
     * Used only when enableAsyncRender is set. onDraw calls capturePixels on each one after the
     * chain has run.
     */
    private RotatedPixelFilter preHandFilter = new RotatedPixelFilter();
    private RotatedPixelFilter postHandFilter = new RotatedPixelFilter();

    /**
     * Threads waiting on renderLock are woken after the pre-render capture, and those on
     * postRenderLock after the post-render capture.
     */
    private final Object renderLock = new Object();
    private final Object postRenderLock = new Object();

    /**
     * Creates two RGBA output-sized texture/framebuffer pairs that onDraw uses as ping-pong
     * targets. Both are left unbound afterwards. This must run after the output size is known.
     */
    private void initFramebuffers() {
        this.framebufferIds = new int[2];
        this.textureIds = new int[2];
        int width = getOutputWidth();
        int height = getOutputHeight();
        for (int idx = 0; idx < 2; idx++) {
            GLES20.glGenFramebuffers(1, this.framebufferIds, idx);
            GLES20.glGenTextures(1, this.textureIds, idx);
            // The texture gets storage of the full output size with no initial data, so its
            // contents are undefined until a filter draws into it.
            GLES20.glBindTexture(3553, this.textureIds[idx]);
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            // Attaches the texture as the framebuffer's color target, which lets the next chain
            // step sample what the previous step drew.
            GLES20.glBindFramebuffer(36160, this.framebufferIds[idx]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureIds[idx], 0);
            // Both bindings are reset to 0 so the next glBindTexture or glBindFramebuffer call
            // starts from a known state.
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindFramebuffer(36160, 0);
        }
    }

    /**
     * The id arrays are not cleared, so calling this twice deletes the same names again. GL
     * ignores names that are already deleted.
     */
    private void releaseFramebuffers() {
        if (this.framebufferIds != null) {
            GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
        }
        if (this.textureIds != null) {
            GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
        }
    }

    /**
     * Runs on the GL thread from onDraw, only when an upload is pending and modelArray exists.
     * Queued deletions happen first, then the HDR, primary and secondary textures are created and
     * attached to the models by object index. The pending flag is cleared at the end.
     */
    private void uploadTextures() {
        if (this.needsTextureUpload && this.modelArray != null) {
            int idx;
            String key;
            int tex_id;
            Live3DHDRTextureData float_material;
            ByteBuffer float_tex_cache;
            int[] float_tex_ids;
            boolean POT_width;
            boolean POT_height;
            // The three deletion queues are handled the same way: the boxed ids are copied to an
            // int array, deleted in one call, and the queue is emptied so no name is deleted
            // twice.
            if (!this.deprecatedTextureIds.isEmpty()) {
                int[] texture_ids = new int[this.deprecatedTextureIds.size()];
                for (idx = 0; idx < texture_ids.length; idx++) {
                    texture_ids[idx] = ((Integer) this.deprecatedTextureIds.get(idx)).intValue();
                }
                GLES20.glDeleteTextures(texture_ids.length, texture_ids, 0);
                this.deprecatedTextureIds.clear();
            }
            if (!this.retiredTextureIds.isEmpty()) {
                int[] retired_tex_ids = new int[this.retiredTextureIds.size()];
                for (idx = 0; idx < retired_tex_ids.length; idx++) {
                    retired_tex_ids[idx] = ((Integer) this.retiredTextureIds.get(idx)).intValue();
                }
                GLES20.glDeleteTextures(retired_tex_ids.length, retired_tex_ids, 0);
                this.retiredTextureIds.clear();
            }
            if (!this.staleTextureIds.isEmpty()) {
                int[] stale_tex_ids = new int[this.staleTextureIds.size()];
                for (idx = 0; idx < stale_tex_ids.length; idx++) {
                    stale_tex_ids[idx] = ((Integer) this.staleTextureIds.get(idx)).intValue();
                }
                GLES20.glDeleteTextures(stale_tex_ids.length, stale_tex_ids, 0);
                this.staleTextureIds.clear();
            }
            // One GL texture is generated per map entry and handed out in iteration order.
            if (!this.hdrTextures.isEmpty()) {
                // One name is generated per HDR entry in a single call, and idx walks both the
                // names and the map entries in step.
                float_tex_ids = new int[this.hdrTextures.size()];
                GLES20.glGenTextures(float_tex_ids.length, float_tex_ids, 0);
                idx = 0;
                Iterator it = this.hdrTextures.keySet().iterator();
                while (it.hasNext()) {
                    key = (String) it.next();
                    tex_id = float_tex_ids[idx];
                    float_material = this.hdrTextures.get(key);
                    // The staging size assumes hdrBuffer holds exactly width*height*4 bytes, as
                    // Allocate creates. A larger buffer overflows the ByteBuffer, and a buffer
                    // already nulled by an earlier upload fails here.
                    float_tex_cache = ByteBuffer.allocate((float_material.width * float_material.height) * 4);
                    // put copies the whole byte array, so hdrBuffer must not be longer than
                    // width*height*4. position(0) rewinds the buffer so GL reads from the first
                    // byte.
                    float_tex_cache.put(float_material.hdrBuffer);
                    ((Buffer) float_tex_cache).position(0);
                    GLES20.glBindTexture(3553, float_tex_ids[idx]);
                    GLES20.glTexParameterf(3553, 10240, 9729.0f);
                    GLES20.glTexParameterf(3553, 10241, 9729.0f);
                    GLES20.glTexParameterf(3553, 10242, 33071.0f);
                    GLES20.glTexParameterf(3553, 10243, 33071.0f);
                    GLES20.glTexImage2D(3553, 0, 6408, float_material.width, float_material.height, 0, 6408, 5121, float_tex_cache);
                    // Mipmaps only for power-of-two sizes
                    POT_width = float_material.width != 0 && (float_material.width & (float_material.width - 1)) == 0;
                    POT_height = float_material.height != 0 && (float_material.height & (float_material.height - 1)) == 0;
                    if (POT_width && POT_height) {
                        // The minification filter changes to a mipmapped mode before the chain is
                        // built. Sizes that are not powers of two keep the linear filter set
                        // above.
                        GLES20.glTexParameteri(3553, 10241, 9987);
                        GLES20.glGenerateMipmap(3553);
                    }
                    GLES20.glBindTexture(3553, 0);
                    float_material.texture_id = tex_id;
                    // The CPU copy is dropped after upload, so an entry cannot be uploaded twice
                    // unless its buffer is refilled.
                    float_material.hdrBuffer = null;
                    for (int m_idx = 0; m_idx < float_material.object_indices.size(); m_idx++) {
                        // Object indices point into modelArray and must be in range.
                        this.modelArray[((Integer) float_material.object_indices.get(m_idx)).intValue()].setEnvironmentTexture(tex_id);
                    }
                    idx++;
                }
            }
            // Primary entries attach to modelArray through the setter that matches their slot. All
            // six slots are handled.
            if (!this.primaryTextures.isEmpty()) {
                int[] tex_ids = new int[this.primaryTextures.size()];
                GLES20.glGenTextures(tex_ids.length, tex_ids, 0);
                idx = 0;
                Iterator it2 = this.primaryTextures.keySet().iterator();
                while (it2.hasNext()) {
                    key = (String) it2.next();
                    tex_id = tex_ids[idx];
                    MaterialTexture material = this.primaryTextures.get(key);
                    GLES20.glBindTexture(3553, tex_ids[idx]);
                    GLES20.glTexParameterf(3553, 10240, 9729.0f);
                    GLES20.glTexParameterf(3553, 10241, 9729.0f);
                    GLES20.glTexParameterf(3553, 10242, 33071.0f);
                    GLES20.glTexParameterf(3553, 10243, 33071.0f);
                    // The bitmap's own size and format define the texture, so the width and height
                    // of primary and secondary entries come from their bitmaps rather than from
                    // stored fields.
                    GLUtils.texImage2D(3553, 0, material.bitmap, 0);
                    // Only environment maps get mipmapped, and only at power-of-two sizes. Every
                    // other slot is set back to plain linear minification.
                    if (material.slot == TextureSlot.ENVIRONMENT) {
                        POT_width = material.bitmap.getWidth() != 0 && (material.bitmap.getWidth() & (material.bitmap.getWidth() - 1)) == 0;
                        POT_height = material.bitmap.getHeight() != 0 && (material.bitmap.getHeight() & (material.bitmap.getHeight() - 1)) == 0;
                        if (POT_width && POT_height) {
                            GLES20.glTexParameteri(3553, 10241, 9987);
                            GLES20.glGenerateMipmap(3553);
                        }
                    } else {
                        GLES20.glTexParameteri(3553, 10241, 9729);
                    }
                    GLES20.glBindTexture(3553, 0);
                    // The bitmap reference is dropped once it is on the GPU. The entry cannot be
                    // uploaded again without a new bitmap.
                    material.bitmap = null;
                    if (material.slot == TextureSlot.AMBIENT) {
                        for (int a_idx = 0; a_idx < material.objectIndices.size(); a_idx++) {
                            this.modelArray[((Integer) material.objectIndices.get(a_idx)).intValue()].setAmbientTexture(tex_id);
                        }
                    } else if (material.slot == TextureSlot.DIFFUSE) {
                        for (int d_idx = 0; d_idx < material.objectIndices.size(); d_idx++) {
                            this.modelArray[((Integer) material.objectIndices.get(d_idx)).intValue()].setDiffuseTexture(tex_id);
                        }
                    } else if (material.slot == TextureSlot.SPECULAR) {
                        for (int s_idx = 0; s_idx < material.objectIndices.size(); s_idx++) {
                            this.modelArray[((Integer) material.objectIndices.get(s_idx)).intValue()].setSpecularTexture(tex_id);
                        }
                    } else if (material.slot == TextureSlot.ENVIRONMENT) {
                        for (int i_idx = 0; i_idx < material.objectIndices.size(); i_idx++) {
                            this.modelArray[((Integer) material.objectIndices.get(i_idx)).intValue()].setEnvironmentTexture(tex_id);
                        }
                    } else if (material.slot == TextureSlot.NORMAL_MAP) {
                        for (int n_idx = 0; n_idx < material.objectIndices.size(); n_idx++) {
                            this.modelArray[((Integer) material.objectIndices.get(n_idx)).intValue()].setNormalMapTexture(tex_id);
                        }
                    } else if (material.slot == TextureSlot.ORM) {
                        for (int o_idx = 0; o_idx < material.objectIndices.size(); o_idx++) {
                            this.modelArray[((Integer) material.objectIndices.get(o_idx)).intValue()].setOrmTexture(tex_id);
                        }
                    }
                    idx++;
                }
            }
            // Handled like the primary map, except that names attach to fingerModels, which must
            // be non-null and long enough for every listed index.
            if (!this.secondaryTextures.isEmpty()) {
                int[] tex_ids2 = new int[this.secondaryTextures.size()];
                GLES20.glGenTextures(tex_ids2.length, tex_ids2, 0);
                idx = 0;
                Iterator it3 = this.secondaryTextures.keySet().iterator();
                while (it3.hasNext()) {
                    key = (String) it3.next();
                    tex_id = tex_ids2[idx];
                    MaterialTexture material_item = this.secondaryTextures.get(key);
                    GLES20.glBindTexture(3553, tex_ids2[idx]);
                    GLES20.glTexParameterf(3553, 10240, 9729.0f);
                    GLES20.glTexParameterf(3553, 10241, 9729.0f);
                    GLES20.glTexParameterf(3553, 10242, 33071.0f);
                    GLES20.glTexParameterf(3553, 10243, 33071.0f);
                    GLUtils.texImage2D(3553, 0, material_item.bitmap, 0);
                    if (material_item.slot == TextureSlot.ENVIRONMENT) {
                        POT_width = material_item.bitmap.getWidth() != 0 && (material_item.bitmap.getWidth() & (material_item.bitmap.getWidth() - 1)) == 0;
                        POT_height = material_item.bitmap.getHeight() != 0 && (material_item.bitmap.getHeight() & (material_item.bitmap.getHeight() - 1)) == 0;
                        if (POT_width && POT_height) {
                            GLES20.glTexParameteri(3553, 10241, 9987);
                            GLES20.glGenerateMipmap(3553);
                        }
                    } else {
                        GLES20.glTexParameteri(3553, 10241, 9729);
                    }
                    GLES20.glBindTexture(3553, 0);
                    material_item.bitmap = null;
                    if (material_item.slot == TextureSlot.AMBIENT) {
                        for (int a2_idx = 0; a2_idx < material_item.objectIndices.size(); a2_idx++) {
                            // Secondary textures go to fingerModels instead of modelArray. Only
                            // four slots are handled here, so NORMAL_MAP and ORM entries are
                            // uploaded but not attached.
                            this.fingerModels[((Integer) material_item.objectIndices.get(a2_idx)).intValue()].setAmbientTexture(tex_id);
                        }
                    } else if (material_item.slot == TextureSlot.DIFFUSE) {
                        for (int d2_idx = 0; d2_idx < material_item.objectIndices.size(); d2_idx++) {
                            this.fingerModels[((Integer) material_item.objectIndices.get(d2_idx)).intValue()].setDiffuseTexture(tex_id);
                        }
                    } else if (material_item.slot == TextureSlot.SPECULAR) {
                        for (int s2_idx = 0; s2_idx < material_item.objectIndices.size(); s2_idx++) {
                            this.fingerModels[((Integer) material_item.objectIndices.get(s2_idx)).intValue()].setSpecularTexture(tex_id);
                        }
                    } else if (material_item.slot == TextureSlot.ENVIRONMENT) {
                        for (int i2_idx = 0; i2_idx < material_item.objectIndices.size(); i2_idx++) {
                            this.fingerModels[((Integer) material_item.objectIndices.get(i2_idx)).intValue()].setEnvironmentTexture(tex_id);
                        }
                    }
                    idx++;
                }
            }
            // The renderer gets the object arrays again after textures are attached, so it sees
            // the new texture ids.
            this.handRenderer.setRenderObjects(this.modelArray, this.handModels, this.fingerModels);
            this.needsTextureUpload = false;
        }
    }

    /**
     * Releases the offscreen framebuffers and every sub-filter and layer this filter owns. This
     * must run with the GL context current.
     */
    @Override
    public void onDestroy() {
        // The superclass is torn down first, then the framebuffers, the smoothing filter, the
        // renderer and the tracking filter. Their GL names are only valid in the context that
        // created them.
        super.onDestroy();
        releaseFramebuffers();
        this.skinSmoothFilter.onDestroy();
        this.handRenderer.onDestroy();
        this.handTrackingFilter.onDestroy();
        // Aux layers 1 to 5 are released here. The overlays and the two capture filters follow.
        this.auxLayer1.release();
        this.auxLayer2.release();
        this.auxLayer3.release();
        this.auxLayer4.release();
        this.auxLayer5.release();
        this.fingerOverlay.onDestroy();
        this.palmOverlay.onDestroy();
        this.ringOverlay.onDestroy();
        this.ringCircleOverlay.onDestroy();
        this.wristCircleOverlay.onDestroy();
        this.wristOverlay.onDestroy();
        this.preHandFilter.onDestroy();
        this.postHandFilter.onDestroy();
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // In bypass mode only the hand tracking filter draws, and pending texture uploads wait.
        super.onDraw(textureId, cubeBuffer, textureBuffer);

        if (this.bypassHandTracking) {
            this.handTrackingFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            return;
        }
        int tex_idx;

        // Uploads happen before the chain so that textures queued since the last frame are
        // attached before handRenderer draws. If modelArray is still null, the upload waits for a
        // later frame.
        uploadTextures();

        PointMaskFilter.FaceData2 face_data;
        // Each enabled overlay gets a fresh single-entry FaceData2 with hasFace set. Its point
        // list is the metadata list assigned by reference, so the overlay receives whatever
        // metadata holds at this moment.
        if (this.enableFingerOverlay) {
            face_data = new PointMaskFilter.FaceData2();
            face_data.hasFace = true;
            face_data.points = this.metadata.nail_points;
            face_data.rotation = this.metadata.camera_rotation;
            this.fingerOverlay.updateMask(new PointMaskFilter.FaceData2[]{face_data});
            this.fingerOverlay.setZoomScale(this.overlayScale);
        }
        if (this.enablePalmOverlay) {
            face_data = new PointMaskFilter.FaceData2();
            face_data.hasFace = true;
            face_data.points = this.metadata.palm_points;
            face_data.rotation = this.metadata.camera_rotation;
            this.palmOverlay.updateMask(new PointMaskFilter.FaceData2[]{face_data});
            this.palmOverlay.setZoomScale(this.overlayScale);
        }
        if (this.enableRingOverlay) {
            face_data = new PointMaskFilter.FaceData2();
            face_data.hasFace = true;
            face_data.points = this.metadata.ring_joints;
            face_data.rotation = this.metadata.camera_rotation;
            this.ringOverlay.updateMask(new PointMaskFilter.FaceData2[]{face_data});
            this.ringOverlay.setZoomScale(this.overlayScale);
        }
        if (this.enableRingCircleOverlay) {
            face_data = new PointMaskFilter.FaceData2();
            face_data.hasFace = true;
            face_data.points = this.metadata.ring_circles;
            face_data.rotation = this.metadata.camera_rotation;
            this.ringCircleOverlay.updateMask(new PointMaskFilter.FaceData2[]{face_data});
            this.ringCircleOverlay.setZoomScale(this.overlayScale);
        }
        if (this.enableWristCircleOverlay) {
            face_data = new PointMaskFilter.FaceData2();
            face_data.hasFace = true;
            face_data.points = this.metadata.wrist_circles;
            face_data.rotation = this.metadata.camera_rotation;
            this.wristCircleOverlay.updateMask(new PointMaskFilter.FaceData2[]{face_data});
            this.wristCircleOverlay.setZoomScale(this.overlayScale);
        }
        if (this.enableWristOverlay) {
            face_data = new PointMaskFilter.FaceData2();
            face_data.hasFace = true;
            face_data.points = this.metadata.wrist_joint;
            face_data.rotation = this.metadata.camera_rotation;
            this.wristOverlay.updateMask(new PointMaskFilter.FaceData2[]{face_data});
            this.wristOverlay.setZoomScale(this.overlayScale);
        }
        // Filter order is fixed: optional pre-capture, skin smoothing, the hand renderer, optional
        // post-capture, then the debug overlays on top.
        List<GPUImageFilter> filters = new ArrayList();

        // preHandFilter is placed first so its capture shows the input before smoothing and
        // rendering.
        if (this.enableAsyncRender) {
            filters.add(this.preHandFilter);
        }
        if (this.enableSkinSmooth) {
            filters.add(this.skinSmoothFilter);
        }
        // The renderer is the only filter added in every non-bypass frame, so size is always at
        // least 1.
        filters.add(this.handRenderer);
        if (this.enableAsyncRender) {
            filters.add(this.postHandFilter);
        }
        if (this.enableFingerOverlay) {
            filters.add(this.fingerOverlay);
        }
        if (this.enablePalmOverlay) {
            filters.add(this.palmOverlay);
        }
        if (this.enableRingOverlay) {
            filters.add(this.ringOverlay);
        }
        if (this.enableRingCircleOverlay) {
            filters.add(this.ringCircleOverlay);
        }
        if (this.enableWristCircleOverlay) {
            filters.add(this.wristCircleOverlay);
        }
        if (this.enableWristOverlay) {
            filters.add(this.wristOverlay);
        }
        // The caller's framebuffer binding and viewport are read before the chain runs, because
        // every intermediate step rebinds both. The last step restores them so the result lands
        // where the caller expected.
        IntBuffer previous_output = IntBuffer.allocate(1);
        GLES20.glGetIntegerv(36006, previous_output);
        IntBuffer viewport_parms = IntBuffer.allocate(4);
        GLES20.glGetIntegerv(2978, viewport_parms);
        int tex_in = textureId;
        int size = filters.size();
        int i = 0;
        // Chain the filters through the two offscreen framebuffers in turn;
        // the last one draws into the previously bound framebuffer and viewport.
        while (i < size) {
            // Step i reads what step i-1 wrote. Step 1 reads textureIds[0], step 2 reads
            // textureIds[1], and step 3 reads textureIds[0] again. With three filters, step 0
            // draws the input into framebuffer 0, step 1 reads texture 0 into framebuffer 1, and
            // step 2 reads texture 1 into the caller's framebuffer.
            if (i == 0) {
                tex_in = textureId;
            } else if (i % 2 == 1) {
                tex_in = this.textureIds[0];
            } else {
                tex_in = this.textureIds[1];
            }
            int x;
            int y;
            int width;
            int height;
            // Only the last filter draws to the framebuffer and viewport that were bound on entry.
            // Every earlier step draws into an offscreen buffer at the full output size. With a
            // single filter, step 0 is also the last, so it goes straight from the input texture
            // to the caller's target.
            if (i == size - 1) {
                x = viewport_parms.get(0);
                y = viewport_parms.get(1);
                width = viewport_parms.get(2);
                height = viewport_parms.get(3);
                // tex_idx holds the framebuffer name to bind. Here it is the one that was bound
                // when onDraw was entered.
                tex_idx = previous_output.get(0);
            } else {
                x = 0;
                y = 0;
                width = outputWidth;
                height = outputHeight;
                // Even steps write framebuffer 0 and odd steps write framebuffer 1, which matches
                // the texture each following step reads.
                if (i % 2 == 0) {
                    tex_idx = this.framebufferIds[0];
                } else {
                    tex_idx = this.framebufferIds[1];
                }
            }
            GLES20.glBindFramebuffer(36160, tex_idx);
            GLES20.glViewport(x, y, width, height);
            ((GPUImageFilter) filters.get(i)).onDraw(tex_in, cubeBuffer, textureBuffer);
            i++;
        }
        // After the chain, the pre- and post-render captures are taken under separate locks, and
        // each one wakes the threads waiting on it.
        if (this.enableAsyncRender) {
            // Each capture is taken while its lock is held, so a thread woken by notifyAll can
            // read the pixels only after capturePixels has returned.
            synchronized (this.renderLock) {
                this.preHandFilter.capturePixels();
                this.renderLock.notifyAll();
            }
            synchronized (this.postRenderLock) {
                this.postHandFilter.capturePixels();
                this.postRenderLock.notifyAll();
            }
        }
    }

    /**
     * Also sets the default smoothing strengths and a fixed point color for each debug overlay.
     */
    @Override
    public void onInit() {
        // The superclass is set up first. Every owned filter is then initialized while the GL
        // context is current, and preHandFilter and postHandFilter go through init() rather than
        // onInit().
        super.onInit();
        this.skinSmoothFilter.onInit();
        this.skinSmoothFilter.setSmoothLevel(70.0f);
        this.skinSmoothFilter.setWhitenLevel(50.0f);
        this.handRenderer.onInit();
        this.handTrackingFilter.onInit();
        this.fingerOverlay.onInit();
        // Each overlay gets a fixed RGB point color: finger red, palm blue, ring and ring circle
        // magenta, wrist and wrist circle cyan.
        this.fingerOverlay.setPointColor(255, 0, 0);
        this.palmOverlay.onInit();
        this.palmOverlay.setPointColor(0, 0, 255);
        this.ringOverlay.onInit();
        this.ringOverlay.setPointColor(255, 0, 255);
        this.ringCircleOverlay.onInit();
        this.ringCircleOverlay.setPointColor(255, 0, 255);
        this.wristCircleOverlay.onInit();
        this.wristCircleOverlay.setPointColor(0, 255, 255);
        this.wristOverlay.onInit();
        this.wristOverlay.setPointColor(0, 255, 255);
        this.preHandFilter.init();
        this.postHandFilter.init();
    }

    /**
     * The ping-pong framebuffers and the six aux layers are rebuilt at the new size, and the
     * layers are handed to the renderer again. Old layers are released first so their GL objects
     * are not leaked.
     */
    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        StringBuilder sb = new StringBuilder();
        sb.append("setOutputSize(): ").append(width).append(" x ").append(height);
        // Release must come before init, because initFramebuffers replaces both id arrays.
        // Reversing the order would delete the newly created framebuffers and keep the old ones.
        releaseFramebuffers();
        initFramebuffers();
        // Every sub-filter and layer is resized to the same dimensions, so all offscreen targets
        // match the ping-pong framebuffers the chain draws into.
        this.skinSmoothFilter.setOutputSize(width, height);
        this.handRenderer.setOutputSize(width, height);
        this.auxLayer1.release();
        // Each aux layer is released and reallocated at the new size, then passed to handRenderer
        // again so the renderer never holds a layer of the old size.
        this.auxLayer1.allocate(width, height, true);
        this.handRenderer.setAuxLayer1(this.auxLayer1);
        this.auxLayer2.release();
        this.auxLayer2.allocate(width, height, true);
        this.handRenderer.setAuxLayer2(this.auxLayer2);
        this.auxLayer3.release();
        this.auxLayer3.allocate(width, height, true);
        this.handRenderer.setAuxLayer3(this.auxLayer3);
        this.auxLayer4.release();
        this.auxLayer4.allocate(width, height, true);
        this.handRenderer.setAuxLayer4(this.auxLayer4);
        this.auxLayer5.release();
        this.auxLayer5.allocate(width, height, true);
        this.handRenderer.setAuxLayer5(this.auxLayer5);
        this.auxLayer6.release();
        this.auxLayer6.allocate(width, height, true);
        this.handRenderer.setAuxLayer6(this.auxLayer6);
        this.fingerOverlay.setOutputSize(width, height);
        this.palmOverlay.setOutputSize(width, height);
        this.ringOverlay.setOutputSize(width, height);
        this.ringCircleOverlay.setOutputSize(width, height);
        this.wristCircleOverlay.setOutputSize(width, height);
        this.wristOverlay.setOutputSize(width, height);
        this.preHandFilter.setOutputSize(width, height);
        this.postHandFilter.setOutputSize(width, height);
        // handTrackingFilter is resized last. It also receives the size even though it draws only
        // in bypass mode.
        this.handTrackingFilter.setOutputSize(width, height);
    }
}
