/*
 * Draws a lip-liner overlay in a GPUImage filter by feeding a mouth mask texture, a 256-entry
 * blend-weight map texture, ROI geometry, a color and a brightness threshold into its shader
 * program. loadProgram looks up the shader locations and creates both textures, so it must run
 * before any upload. setLiplinerData then, under lock, copies one LiplinerData frame into uniforms
 * and texture uploads. onDrawArraysPre binds the textures to units 1 and 2 and supplies texture
 * coordinates reordered for the input rotation. onDestroy deletes both textures and resets their
 * ids to -1 so later draws skip binding them.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CLMakeupLiveLiplinerFilter extends GPUImageFilter {
    //Vertex Shader
    public static class VertexShader {
        public static final char[] source = {
        };
    }

    //Fragment Shader
    public static class FragmentShader {
        public static final char[] source = {
        };
    }

    /**
     * Unit-square corners as (s, t) pairs in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right. rotateTextureCoords permutes these pairs rather than computing new
     * values.
     */
    private static final float textureCoords[] = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private int texCoordLoc;
    private int lipLinerTextureLoc;
    private int blendWeightMapLoc;
    private int centerXLoc;
    private int centerYLoc;
    private int lipLinerWidthLoc;
    private int lipLinerHeightLoc;
    private int bgWidthLoc;
    private int bgHeightLoc;
    private int lipLinerColorLoc;
    private int enableLiplinerLoc;
    private int forceBrightThresholdLoc;
    /**
     * -1 means no texture exists yet; onDrawArraysPre checks for it before binding.
     */
    private int lipLinerTextureId = -1;
    private int blendWeightMapTextureId = -1;
    private float[] lipLinerColor = {0.0f, 0.0f, 0.0f};
    /**
     * Reference angle used by rotateTextureCoords to decide which permutation an input rotation
     * gets; changed only through setRotation.
     */
    private int rotation = 90;
    private boolean enabled = false;
    private CLMakeupLiveFilter.LiveDynamicRangeMetadata dynamicRangeMetadata = new CLMakeupLiveFilter.LiveDynamicRangeMetadata();
    /**
     * Guards setLiplinerData so the shared mask and map fields and the texture uploads of one
     * frame are not interleaved with another call.
     */
    protected Object lock = new Object();

    /**
     * Direct, native-order storage for 8 floats (32 bytes), refilled on every draw because the
     * vertex attribute pointer reads from it.
     */
    private FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();

    public CLMakeupLiveLiplinerFilter() {
        super(XorCharUtil.xorChars(VertexShader.source), XorCharUtil.xorChars(FragmentShader.source));
    }

    /**
     * Per-frame lip-liner inputs: an RGBA mouth mask, its ROI inside the background image, a
     * 256-entry RGBA blend-weight map, rotation, flip flag, BGR color components and a brightness
     * threshold.
     */
    public static class LiplinerData {
        public LiplinerData() {
            // 256 RGBA entries, 1024 bytes, matching the 256x1 texture that setLiplinerData
            // uploads.
            m_blend_weight_and_lvel_map = new byte[256 * 4];
        }

        public byte[] m_mouth_mask_data;
        public int m_mask_width;
        public int m_mask_height;

        public int m_roi_x;
        public int m_roi_y;
        public int m_roi_width;
        public int m_roi_height;

        public int m_background_image_width;
        public int m_background_image_height;

        public byte[] m_blend_weight_and_lvel_map;

        public int m_rotation;
        public boolean m_is_flipped;

        public int m_color_b;
        public int m_color_g;
        public int m_color_r;

        public int m_force_bright_threshold;

        /**
         * Reallocates the mask only when the size changes, so a same-size call keeps the old
         * bytes. The mask holds 4 bytes per pixel. Because both sizes start at 0, a first call
         * with 0x0 leaves the array null.
         */
        public void AllocByteArray(int mask_width, int mask_height) {
            if (m_mask_width != mask_width || m_mask_height != mask_height) {
                m_mask_width = mask_width;
                m_mask_height = mask_height;
                m_mouth_mask_data = new byte[mask_width * mask_height * 4];
            }
        }

        /**
         * Deep-copies src so the copy survives later reuse of src's arrays.
         */
        public void Copy(LiplinerData src)
        {
            // If either mask size is 0, the previous mask array is kept even though the sizes
            // below become 0. The blend map is cloned unconditionally, so src must hold a non-null
            // map.
            if (0 != src.m_mask_width && 0 != src.m_mask_height)
                m_mouth_mask_data = src.m_mouth_mask_data.clone();  // copy entire data.
            m_mask_width = src.m_mask_width;
            m_mask_height = src.m_mask_height;

            m_roi_x = src.m_roi_x;
            m_roi_y = src.m_roi_y;
            m_roi_width = src.m_roi_width;
            m_roi_height = src.m_roi_height;

            m_background_image_width = src.m_background_image_width;
            m_background_image_height = src.m_background_image_height;

            m_blend_weight_and_lvel_map = src.m_blend_weight_and_lvel_map.clone();

            m_rotation = src.m_rotation;
            m_is_flipped = src.m_is_flipped;

            m_color_r = src.m_color_r;
            m_color_g = src.m_color_g;
            m_color_b = src.m_color_b;

            m_force_bright_threshold = src.m_force_bright_threshold;
        }
    }

    int maskWidth = 0, maskHeight = 0;
    int roiX = 0, roiY = 0;
    int roiWidth = 0, roiHeight = 0;
    ByteBuffer maskBuffer = null, blendMapBuffer = null;
    byte []maskData = null, blendMapData = null;
    int inputRotation = 0;

    /**
     * Stores the mask size and ROI, then sends the ROI size, background size and normalized ROI
     * centre to the shader. For example, roiX 100, roiWidth 200 and background width 720 give
     * centre x (100 + 100) / 720 ≈ 0.278.
     */
    private void setRoiUniforms(int m_mask_width, int m_mask_height, int m_roi_x, int m_roi_y, int m_roi_width, int m_roi_height,
                                int background_image_width, int background_image_height) {
        maskWidth = m_mask_width; maskHeight = m_mask_height;
        roiX = m_roi_x; roiY = m_roi_y;
        roiWidth = m_roi_width; roiHeight = m_roi_height;
        setFloat(lipLinerWidthLoc, roiWidth);
        setFloat(lipLinerHeightLoc, roiHeight);
        // any rotation other than 0 and 180 swaps the background dimensions
        if (inputRotation != 0 && inputRotation != 180) {
            setFloat(bgWidthLoc, background_image_height);
            setFloat(bgHeightLoc, background_image_width);
            setFloat(centerXLoc, (roiX + 0.5f * roiWidth) / background_image_height);
            setFloat(centerYLoc, (roiY + 0.5f * roiHeight) / background_image_width);
        } else {
            setFloat(bgWidthLoc, background_image_width);
            setFloat(bgHeightLoc, background_image_height);
            setFloat(centerXLoc, (roiX + 0.5f * roiWidth) / background_image_width);
            setFloat(centerYLoc, (roiY + 0.5f * roiHeight) / background_image_height);
        }
    }

    /**
     * Must run on the thread that owns the GL context, and after loadProgram, because it calls
     * glTexImage2D on the filter's textures. m_mouth_mask_data must hold at least m_mask_width *
     * m_mask_height * 4 bytes, and the blend map at least 1024, or the put calls throw.
     */
    public void setLiplinerData(final LiplinerData liplinerData, CLMakeupLiveFilter.LiveDynamicRangeMetadata dynamicRangeMetadata) {
        synchronized (lock) {
            // The metadata is copied into the filter's own instance through Copy.
            this.dynamicRangeMetadata.Copy(dynamicRangeMetadata);

            maskData = liplinerData.m_mouth_mask_data;
            blendMapData = liplinerData.m_blend_weight_and_lvel_map;

            setRoiUniforms(liplinerData.m_mask_width, liplinerData.m_mask_height,
                           liplinerData.m_roi_x, liplinerData.m_roi_y,
                           liplinerData.m_roi_width, liplinerData.m_roi_height,
                           liplinerData.m_background_image_width, liplinerData.m_background_image_height);


            // Copies only the bytes the mask size covers into an exactly sized buffer, then
            // rewinds it so glTexImage2D reads from the start.
            maskBuffer = ByteBuffer.allocate(maskWidth * maskHeight * 4);
            maskBuffer.put(maskData, 0, maskWidth * maskHeight * 4);
            ((Buffer) maskBuffer).position(0);

            blendMapBuffer = ByteBuffer.allocate(256 * 4);
            blendMapBuffer.put(blendMapData, 0, 256 * 4);
            ((Buffer) blendMapBuffer).position(0);
            // Read by onDrawArraysPre to pick the texture-coordinate permutation for the next
            // draws.
            inputRotation = liplinerData.m_rotation;

            // update color ,mapping color to
            // float    r need /255
            // float    g need /255
            // float    b need /255

            lipLinerColor[0] = (float) liplinerData.m_color_r / 255.0f;
            // Maps 0–255 channel values to shader range, for example 255 becomes 1.0 and 128 about
            // 0.502.
            lipLinerColor[1] = (float) liplinerData.m_color_g / 255.0f;
            lipLinerColor[2] = (float) liplinerData.m_color_b / 255.0f;

            setFloatVec(lipLinerColorLoc, lipLinerColor);

            // update force bright threshold
            setFloat(forceBrightThresholdLoc, (float) liplinerData.m_force_bright_threshold / 255.0f);

            //set mask data to mask texture.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lipLinerTextureId);
            // Re-specifies the whole texture each call, so the mask may change size between
            // frames.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, maskWidth, maskHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, maskBuffer);

            // set level map data to texture
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blendWeightMapTextureId);
            // The blend map is uploaded as a 256x1 RGBA texture, one texel per 4-byte entry.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, blendMapBuffer);
        }
    }

    /**
     * Takes effect through a shader integer: 1 when enabled, 0 otherwise.
     */
    public void setLiplinerEnabled(final boolean enable) {
        enabled = enable;
        setInteger(enableLiplinerLoc, enabled ? 1 : 0);
    }

    /**
     * Returns a new 8-float array with the four corner pairs reordered. With rotation 90, input 0
     * matches the first branch and gives (0,1),(0,0),(1,1),(1,0); input 270 reverses the corners;
     * input 180 gives (1,0),(1,1),(0,0),(0,1). Any other value, including one equal to rotation or
     * outside 0–359, returns the corners unchanged.
     */
    protected float[] rotateTextureCoords(final float textureCoords[], final int textureRotation) {
        float []textureCoords_rotated = new float[8];
        if(textureRotation == (rotation + 270) % 360) {
            textureCoords_rotated[0] = textureCoords[4];
            textureCoords_rotated[1] = textureCoords[5];
            textureCoords_rotated[2] = textureCoords[0];
            textureCoords_rotated[3] = textureCoords[1];
            textureCoords_rotated[4] = textureCoords[6];
            textureCoords_rotated[5] = textureCoords[7];
            textureCoords_rotated[6] = textureCoords[2];
            textureCoords_rotated[7] = textureCoords[3];
        } else if(textureRotation == (rotation + 180) % 360) {
            textureCoords_rotated[0] = textureCoords[6];
            textureCoords_rotated[1] = textureCoords[7];
            textureCoords_rotated[2] = textureCoords[4];
            textureCoords_rotated[3] = textureCoords[5];
            textureCoords_rotated[4] = textureCoords[2];
            textureCoords_rotated[5] = textureCoords[3];
            textureCoords_rotated[6] = textureCoords[0];
            textureCoords_rotated[7] = textureCoords[1];
        }else if(textureRotation == (rotation + 90)  % 360) {
            textureCoords_rotated[0] = textureCoords[2];
            textureCoords_rotated[1] = textureCoords[3];
            textureCoords_rotated[2] = textureCoords[6];
            textureCoords_rotated[3] = textureCoords[7];
            textureCoords_rotated[4] = textureCoords[0];
            textureCoords_rotated[5] = textureCoords[1];
            textureCoords_rotated[6] = textureCoords[4];
            textureCoords_rotated[7] = textureCoords[5];
        } else {
            textureCoords_rotated[0] = textureCoords[0];
            textureCoords_rotated[1] = textureCoords[1];
            textureCoords_rotated[2] = textureCoords[2];
            textureCoords_rotated[3] = textureCoords[3];
            textureCoords_rotated[4] = textureCoords[4];
            textureCoords_rotated[5] = textureCoords[5];
            textureCoords_rotated[6] = textureCoords[6];
            textureCoords_rotated[7] = textureCoords[7];
        }

        return textureCoords_rotated;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // glDeleteTextures takes an array, so each id is wrapped in a one-element array.
        int []temp = {lipLinerTextureId};
        GLES20.glDeleteTextures(1, temp, 0);
        lipLinerTextureId = -1;
        int []temp2 = {blendWeightMapTextureId};
        GLES20.glDeleteTextures(1, temp2, 0);
        blendWeightMapTextureId = -1;
    }

    /**
     * Runs before each draw call to attach the rotated lip-liner coordinates and the two auxiliary
     * textures.
     */
    @Override
    protected void onDrawArraysPre() {
        //Bind texture coords
        ((Buffer) vertexBuffer).clear();
        vertexBuffer.put(rotateTextureCoords(textureCoords, inputRotation));
        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLoc);

        // Textures go on units 1 and 2, and each sampler uniform is told its unit number. Binding
        // is skipped after onDestroy has reset an id.
        if (lipLinerTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lipLinerTextureId);
            GLES20.glUniform1i(lipLinerTextureLoc, 1);
        }
        if (blendWeightMapTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blendWeightMapTextureId);
            GLES20.glUniform1i(blendWeightMapLoc, 2);
        }
    }

    @Override
    public void loadProgram() {
        super.loadProgram();
        // These lookups need the program that super.loadProgram has just built.
        texCoordLoc = GLES20.glGetAttribLocation(getProgram(), "input_lipliner_texture_coordinate");
        lipLinerTextureLoc = GLES20.glGetUniformLocation(getProgram(), "lipliner_texture");
        blendWeightMapLoc = GLES20.glGetUniformLocation(getProgram(), "blend_weight_and_level_map_texture");

        centerXLoc = GLES20.glGetUniformLocation(getProgram(), "center_x");
        centerYLoc = GLES20.glGetUniformLocation(getProgram(), "center_y");

        lipLinerWidthLoc = GLES20.glGetUniformLocation(getProgram(), "lipliner_width");
        lipLinerHeightLoc = GLES20.glGetUniformLocation(getProgram(), "lipliner_height");
        bgWidthLoc = GLES20.glGetUniformLocation(getProgram(), "background_image_width");
        bgHeightLoc = GLES20.glGetUniformLocation(getProgram(), "background_image_height");
        lipLinerColorLoc = GLES20.glGetUniformLocation(getProgram(), "lipliner_color");
        enableLiplinerLoc = GLES20.glGetUniformLocation(getProgram(), "enable_lipliner");
        forceBrightThresholdLoc = GLES20.glGetUniformLocation(getProgram(), "force_bright_threshold");

        //Generate texture
        int[] textures = new int[2];
        // Both textures get linear filtering and edge clamping but no storage; their contents come
        // only from setLiplinerData.
        GLES20.glGenTextures(2, textures, 0);

        // texture 1
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_CLAMP_TO_EDGE);
        lipLinerTextureId = textures[0];

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_CLAMP_TO_EDGE);
        blendWeightMapTextureId = textures[1];
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    /**
     * Only stores the angle; it changes which inputRotation values rotateTextureCoords treats as
     * 90, 180 or 270 degrees off, from the next draw on.
     */
    public void setRotation(final int rotation) {
        this.rotation = rotation;
    }
}
