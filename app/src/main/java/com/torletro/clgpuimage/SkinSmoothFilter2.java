/*
 * Builds a GPU filter that softens each pixel towards a four-sample average and then pulls it
 * towards white. The constructor gives both shaders to the base filter, and onInit looks up the
 * five uniform locations. setOutputSize and the two level setters then queue tasks with runOnDraw
 * that carry the new values. The level setters take a 0..100 scale and divide by 100 before
 * queuing.
 */
package com.torletro.clgpuimage;

/**
 * Live skin smoothing: blends each pixel with the average of its vertical neighbours by the
 * smooth level and lifts it towards white by the whiten level (both 0..100).
 */
public class SkinSmoothFilter2 extends GPUImageFilter {
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";
    /**
     * Each pixel averages four samples, at plus and minus nearOffset and farOffset, mixes its own
     * colour towards that average by smoothLevel, and then mixes towards white by whitenLevel
     * times 0.3. Example with sharpenLevel at 0: colour 0.8, average 0.4 and smoothLevel 0.5 give
     * 0.6; whitenLevel 1.0 gives weight 0.3, so 0.6 + 0.4 * 0.3 = 0.72. Alpha is always the centre
     * sample's.
     */
    private static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float smoothLevel;\n" +
            "uniform highp float whitenLevel;\n" +
            "uniform highp float sharpenLevel;\n" +
            "uniform highp vec2 nearOffset;\n" +
            "uniform highp vec2 farOffset;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 blur = (texture2D(inputImageTexture, textureCoordinate + nearOffset)\n" +
            "        + texture2D(inputImageTexture, textureCoordinate - nearOffset)\n" +
            "        + texture2D(inputImageTexture, textureCoordinate + farOffset)\n" +
            "        + texture2D(inputImageTexture, textureCoordinate - farOffset)) * 0.25;\n" +
            "    lowp vec3 smoothed = mix(color.rgb, blur.rgb, smoothLevel);\n" +
            "    smoothed = smoothed + (smoothed - blur.rgb) * sharpenLevel;\n" +
            "    gl_FragColor = vec4(mix(smoothed, vec3(1.0), whitenLevel * 0.3), color.a);\n" +
            "}";

    /**
     * Filled in onInit. The first three map in order to smoothLevel, whitenLevel and sharpenLevel,
     * and the two offset fields map to nearOffset and farOffset.
     */
    protected int firstParamLocation;
    protected int secondParamLocation;
    protected int thirdParamLocation;
    protected int firstOffsetLocation;
    protected int secondOffsetLocation;
    /**
     * Holds the output height, replaced on each setOutputSize call.
     */
    protected float offsetDivisor;
    /**
     * setHairDyeData writes into this one instance through Copy and never replaces the reference.
     */
    private final CLMakeupLiveHairDyeFilter.HairDyeData hairDyeData = new CLMakeupLiveHairDyeFilter.HairDyeData();

    /**
     * Only the live mode in portrait exists; the middle argument is not used (every caller passes
     * null).
     */
    public SkinSmoothFilter2(LiveSmoothTypes.SmoothMode mode, Object unused, LiveSmoothTypes.OrientationType orientation) {
        // Mode and orientation are not read, so every instance gets the same two shaders.
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Read through getProgram() after the base init. A name the linked program lacks gives -1,
        // and GL ignores uniform uploads to -1.
        firstParamLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "smoothLevel");
        secondParamLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "whitenLevel");
        thirdParamLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "sharpenLevel");
        firstOffsetLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "nearOffset");
        secondOffsetLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "farOffset");
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        offsetDivisor = height;
        // The height is stored before the task is queued. A new task with 1.5 and 3.5 is queued on
        // every size change.
        runOnDraw(new TexelOffsetSetter(this, 1.5f, 3.5f));
    }

    public void setSmoothLevel(float level) {
        // Divides by 100 into the 0..1 range that mix() expects, so 50 becomes 0.5. Values outside
        // 0..100 are passed on unclamped.
        runOnDraw(new FirstParamSetTask(this, level / 100.0f));
    }

    public void setWhitenLevel(float level) {
        // Scaled like the smooth level. Because the shader then multiplies by 0.3, a level of 100
        // moves a pixel at most 30% of the way to white.
        runOnDraw(new SecondParamSetTask(this, level / 100.0f));
    }

    public void setHairDyeData(CLMakeupLiveHairDyeFilter.HairDyeData data) {
        this.hairDyeData.Copy(data);
    }
}
