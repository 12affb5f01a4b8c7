/*
 * GPU filter that remaps each pixel's vertical texture coordinate through a 1280-entry lookup
 * table kept in a second texture. The constructor fills a table of 16-bit row positions in memory.
 * onInit creates the table texture, each draw binds it to texture unit 2 and uploads the table,
 * and onDestroy deletes it. The fragment shader rebuilds each entry from its two bytes and samples
 * the input at that row.
 */
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

import static android.opengl.GLES20.*;

public class MappingTableFilter extends GPUImageFilter {
    /**
     * Held by onDrawArraysPre and onDestroy, so a draw and the texture's release never overlap.
     */
    private Object lock = new Object();
    /**
     * 1280 big-endian 16-bit entries (2560 bytes); it stays null unless the type is
     * BYTE_TO_FLOAT_MAPPING.
     */
    ByteBuffer mappingBuffer;
    private int mappingLocation;
    /**
     * The value -1 means no texture exists; it is set in onInit and goes back to -1 on release.
     */
    private int mappingTexture = -1;
    private MappingType mappingType;

    public enum MappingType {
        BYTE_TO_FLOAT_MAPPING
    }

    public MappingTableFilter(MappingType mappingType) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
        this.mappingType = mappingType;
        String vertexShader = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
        String fragmentShader = "#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#else\nprecision mediump float;\n#endif\nvarying vec2 textureCoordinate;uniform sampler2D inputImageTexture;uniform sampler2D mapping_table_texture;void main(){    vec2 sample_coordinate = vec2(textureCoordinate.y, 0.5);    vec2 adjusted_y = texture2D(mapping_table_texture, sample_coordinate).ra;    float adjusted_y_position = (adjusted_y.x * 256.0 + adjusted_y.y) / 257.0;    vec2 adjusted_texture_coordinate = vec2(textureCoordinate.x, adjusted_y_position);    gl_FragColor = texture2D(inputImageTexture, adjusted_texture_coordinate);}";
        // Any type other than BYTE_TO_FLOAT_MAPPING, null included, keeps the pass-through
        // fragment shader.
        if (mappingType != MappingType.BYTE_TO_FLOAT_MAPPING) {
            fragmentShader = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";
        }
        super.setShaders(vertexShader, fragmentShader);
        initMappingBuffer();
    }

    private void initMappingBuffer() {
        if (mappingType == MappingType.BYTE_TO_FLOAT_MAPPING) {
            // One 16-bit normalized row position per table entry
            mappingBuffer = ByteBuffer.allocate(2560);
            mappingBuffer.position(0);
            for (int i = 0; i < 1280; i++) {
                // Entry i holds the center of row i scaled to 0..65535: i=0 gives
                // round(0.5/1280*65535)=26, which the shader reads back as 26/65535, about 0.0004.
                mappingBuffer.putShort((short) Math.round((((float) i) + 0.5f) / 1280.0f * 65535.0f));
            }
            // Rewinding lets the upload in onDrawArraysPre read the table from its first entry.
            mappingBuffer.position(0);
        }
    }

    /**
     * Returns false for the ramp from createMappingBitmap, where rows 639 and 640 hold 127 and
     * 128; the bitmap must have at least 641 rows.
     */
    public static boolean checkMappingBitmap(Bitmap bitmap) {
        return Color.red(bitmap.getPixel(0, 640)) - Color.red(bitmap.getPixel(0, 639)) != 1;
    }

    private void releaseMappingTexture() {
        if (mappingTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{mappingTexture}, 0);
            mappingTexture = -1;
        }
    }

    public static Bitmap createMappingBitmap(MappingType mappingType) {
        if (mappingType != MappingType.BYTE_TO_FLOAT_MAPPING) {
            return null;
        }
        int[] pixels = new int[1280];
        for (int i = 0; i < 1280; i++) {
            // Opaque gray ramp repeating every 256 rows
            int value = i % 256;
            // Row 300 becomes gray 44, the same in red, green and blue, with full alpha.
            pixels[i] = value | (value << 8) | (value << 16) | 0xff000000;
        }
        return Bitmap.createBitmap(pixels, 1, 1280, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (this.lock) {
            releaseMappingTexture();
        }
    }

    @Override
    protected void onDrawArraysPre() {
        synchronized (this.lock) {
            // Skipped until onInit has created the texture, and for any type without a table.
            if (mappingType == MappingType.BYTE_TO_FLOAT_MAPPING && mappingTexture != -1) {
                GLES20.glActiveTexture(GL_TEXTURE2);
                GLES20.glBindTexture(GL_TEXTURE_2D, mappingTexture);
                GLES20.glUniform1i(mappingLocation, 2);
                // The 1280x1 two-channel upload takes the high byte as luminance and the low byte
                // as alpha, matching the shader's .ra read; the table is sent again on every draw.
                GLES20.glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE_ALPHA, 1280, 1, 0, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE, mappingBuffer);
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        if (mappingType == MappingType.BYTE_TO_FLOAT_MAPPING) {
            mappingLocation = GLES20.glGetUniformLocation(getProgram(), "mapping_table_texture");
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            mappingTexture = textures[0];
            GLES20.glBindTexture(GL_TEXTURE_2D, mappingTexture);
            // Nearest filtering stops the bytes of one entry from blending with a neighbor's,
            // which would corrupt the rebuilt 16-bit value.
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
    }

    @Override
    protected void runPendingOnDrawTasks() {
        super.runPendingOnDrawTasks();
    }
}
