/*
 * Shows a split comparison. Fragments whose x texture coordinate is left of separator_position
 * come from a second texture given to setCompareTexture, and the rest come from the filter's
 * input. The compare texture is bound to unit 1 just before drawing, and onInit starts the split
 * at the middle.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

public class SeparatorFilter extends GPUImageFilter {
    private int compareTextureLocation;
    private int separatorLocation;
    /**
     * -1 means no compare texture is set; texture unit 1 and its sampler are then left untouched.
     */
    private int compareTexture = -1;

    public SeparatorFilter() {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                "\n#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                        "precision highp float;\n" +
                        "#else\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform sampler2D compare_image_texture;\n" +
                        " \n" +
                        "uniform float separator_position; \n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    vec4 result; \n" +
                        "    if (textureCoordinate.x < separator_position) \n" +
                        "        result = texture2D(compare_image_texture, textureCoordinate); \n" +
                        "    else \n" +
                        "        result = texture2D(inputImageTexture, textureCoordinate); \n" +
                        " \n" +
                        "    gl_FragColor = result; \n" +
                        "}");
    }


    /**
     * Stores a GL texture name that is bound only at the next draw, so the texture must still
     * exist then.
     */
    public void setCompareTexture(int i) {
        this.compareTexture = i;
    }

    @Override
    protected void onDrawArraysPre() {
        if (this.compareTexture != -1) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, this.compareTexture);
            GLES20.glUniform1i(this.compareTextureLocation, 1);
        }
        super.onDrawArraysPre();
    }

    @Override
    public void onInit() {
        super.onInit();
        this.compareTextureLocation = GLES20.glGetUniformLocation(getProgram(), "compare_image_texture");
        this.separatorLocation = GLES20.glGetUniformLocation(getProgram(), "separator_position");
        // The locations are fetched first because setSeparatorPosition passes separatorLocation
        // straight to setFloat.
        setSeparatorPosition(0.5f);
    }

    public void setSeparatorPosition(float f) {
        // Clamped to 0 to 1. A value of 1.3 becomes 1.0, so every fragment with x below 1 shows
        // the compare image; -0.2 becomes 0, so only the input shows.
        setFloat(this.separatorLocation, Math.max(0.f, Math.min(1.f, f)));
    }
}
