/*
 * Wraps one GL shader program that draws a single textured quad. Callers run init or initForSize
 * on the GL thread, which builds the program through loadProgram and looks up the position,
 * texture-coordinate and sampler locations. onDraw then binds those locations to the caller's
 * vertex and texture buffers and draws a four-vertex triangle strip. The uniform setters never
 * call GL directly: they queue runnables in pendingRunnables, and onDraw drains that queue right
 * after glUseProgram so each value lands on this program. Subclasses hook in through onInit,
 * onInitialized, onDrawArraysPre and onDestroy.
 */
package com.torletro.clgpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GPUImageFilter {
    protected int program;
    protected int positionAttrib;
    protected int inputTextureUniform;
    protected int texCoordAttrib;
    public int outputWidth, outputHeight;

    private String vertexShader;
    private String fragmentShader;
    private boolean initialized;
    private boolean useInputSize = false;
    private int inputWidth = 0, inputHeight = 0;
    private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();

    /**
     * The default pair passes the position through and samples inputImageTexture at the
     * interpolated coordinate, so the output is an unchanged copy of the input. The attribute and
     * uniform names must match the lookups in loadProgram.
     */
    public GPUImageFilter() {
        this("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}");
    }

    public GPUImageFilter(final String vertexShader, final String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * initialized is cleared before the program is deleted, so a later onDraw still runs queued
     * tasks but returns before drawing. Like every GLES20 call here, this needs the GL context to
     * be current on the calling thread.
     */
    public final void destroy() {
        initialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public void onDestroy() {
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getProgram() {
        return program;
    }

    /**
     * Resets useInputSize so that loadProgram builds from the shader strings, even if initForSize
     * was called earlier.
     */
    public final void init() {
        useInputSize = false;
        onInit();
        initialized = true;
        onInitialized();
    }

    /**
     * loadProgram uses GlUtil.linkProgram only when both sizes are nonzero. For example, 0x480
     * falls back to the stored shader strings.
     */
    public final void initForSize(int inputWidth, int inputHeight) {
        useInputSize = true;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        onInit();
        initialized = true;
        onInitialized();
    }

    public void onInit() {
        loadProgram();
    }

    public void onInitialized() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * glUseProgram comes first because the queued glUniform calls apply to whichever program is
     * current. The queued tasks run even when the filter is not initialized, and only the drawing
     * is skipped.
     */
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!initialized) {
            return;
        }

        // glVertexAttribPointer reads a Buffer from its current position, so both buffers are
        // rewound to 0. Each vertex is two tightly packed floats (stride 0).
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        // -1 means no input texture, so the unit 0 binding and the sampler value are left as they
        // are.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(inputTextureUniform, 0);
        }
        // Subclasses can bind extra textures or set uniforms here, after the attributes are set
        // and before the draw.
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    protected void onDrawArraysPre() {
    }

    public void loadProgram() {
        // initialized is set here as well as in init, so a direct call to loadProgram also enables
        // drawing. A name missing from the shaders gives a location of -1.
        if (useInputSize && inputWidth != 0 && inputHeight != 0) {
            this.program = GlUtil.linkProgram(inputWidth, inputHeight);
        } else {
            this.program = GlUtil.createProgram(vertexShader, fragmentShader);
        }
        positionAttrib = GLES20.glGetAttribLocation(program, "position");
        inputTextureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        initialized = true;
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
    }

    void onInputSizeChanged(int width, int height) {
    }

    /**
     * The queue is concurrent, so any thread may add a task, and the task runs on the next onDraw.
     */
    protected void runOnDraw(final Runnable runnable) {
        pendingRunnables.add(runnable);
    }

    /**
     * The lock makes concurrent drains run one at a time. The loop rechecks isEmpty, so a task
     * added during the drain runs in the same pass.
     */
    protected void runPendingOnDrawTasks() {
        synchronized (pendingRunnables) {
            while (!pendingRunnables.isEmpty()) {
                pendingRunnables.poll().run();
            }
        }
    }

    /**
     * Each setter wraps the location and value in a task for the next onDraw. The location must
     * belong to this filter's program, because the task runs while that program is current.
     */
    protected void setFloat(final int location, final float floatValue) {
        runOnDraw(new UniformFloatSetter(this, location, floatValue));
    }

    protected void setFloatArray(final int location, final float[] arrayValue) {
        runOnDraw(new UniformVec2Setter(this, location, arrayValue));
    }

    protected void setFloatVec(final int location, final float[] arrayValue) {
        runOnDraw(new UniformVec3Setter(this, location, arrayValue));
    }

    protected void setInteger(final int location, final int intValue) {
        runOnDraw(new UniformIntSetter(this, location, intValue));
    }

    protected void setPoint(final int location, final PointF point) {
        runOnDraw(new UniformPointSetter(this, point, location));
    }

    /**
     * Only stores the strings. They take effect the next time loadProgram runs, through init or
     * initForSize.
     */
    public void setShaders(final String vert, final String frag) {
        vertexShader = vert;
        fragmentShader = frag;
    }
}
