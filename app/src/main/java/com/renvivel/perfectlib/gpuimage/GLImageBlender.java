/*
 * Draws a bitmap as a textured quad blended over what is already in the framebuffer. Each blender
 * owns a GLBitmapHolder and two direct float buffers: four x,y vertex pairs in clip space and four
 * matching texture coordinates. The caller does the actual drawing through BlendDrawer, and draw2
 * wraps that call in a GLStateSnapshot with GL_ONE and GL_ONE_MINUS_SRC_ALPHA blending, which
 * treats source colours as premultiplied. Two subclasses compute their own quads from the view
 * size: one for a watermark image read from a file and placed by position, one for a text label
 * drawn into a small bitmap.
 */
package com.renvivel.perfectlib.gpuimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.torletro.clgpuimage.GPUImageRenderer;
import com.torletro.clgpuimage.Rotation;
import com.torletro.clgpuimage.DefaultCoords;
import com.renvivel.common.opengl.GLMoreUtils;
import com.renvivel.common.opengl.GLStateSnapshot;
import com.renvivel.common.utility.Bitmaps;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.WatermarkPosition;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class GLImageBlender {

    private final GLBitmapHolder holder = new GLBitmapHolder();
    /**
     * The subclasses rewrite this in place when the view size or position changes; draw2 always
     * hands the same buffer to the drawer.
     */
    final FloatBuffer vertexBuffer;
    private final FloatBuffer textureCoordBuffer;

    public GLImageBlender() {
        // Uses GPUImageRenderer.CUBE_VERTICES with the texture coordinates chosen by the
        // one-argument constructor.
        this(GPUImageRenderer.CUBE_VERTICES);
    }

    public void reset() {
        GLMoreUtils.drainGlErrors("GLImageBlender");
        // Runs any queued bitmap change and re-uploads the bitmap, so this must be called on the
        // GL thread.
        holder.reset();
    }

    public void setBitmap(Bitmap bitmap) {
        holder.setBitmap(bitmap);
    }

    public void draw2(BlendDrawer blendDrawer) {
        GLMoreUtils.drainGlErrors("GLImageBlender");
        // Runs any pending setBitmap first; -1 means no bitmap has been uploaded, so nothing is
        // drawn.
        final int textureId = holder.getUpdatedTextureId();
        if (textureId == -1) {
            return;
        }

        final GLStateSnapshot state = GLStateSnapshot.createUniform(true, GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        blendDrawer.drawTexture(textureId, vertexBuffer, textureCoordBuffer);
        GLMoreUtils.drainGlErrors("GLImageBlender");
        // Restored after the draw so the caller's blend state is back in place for later drawing.
        state.restore();
    }

    public void release() {
        holder.release();
    }

    /**
     * Watermark read from an image file. Its vertices start as eight zeros, which draws nothing,
     * until a view size and a decoded bitmap both exist. setViewSize recomputes them at once,
     * while setPosition is queued and applied at the next draw2.
     */
    public static final class WatermarkImageBlender extends GLImageBlender {

        private final File imageFile;
        private Bitmap watermarkBitmap;
        private int viewWidth, viewHeight;
        /**
         * Starting position until setPosition is applied.
         */
        WatermarkPosition position = WatermarkPosition.BOTTOM_LEFT;
        /**
         * Only the latest setPosition since the previous draw is kept and run.
         */
        private final AtomicReference<Runnable> pendingUpdate = new AtomicReference<>();

        public WatermarkImageBlender(File imageFile) {
            super(new float[8],
                    new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});
            this.imageFile = imageFile;
        }

        private void clearBitmap() {
            watermarkBitmap = null;
            setBitmap(null);
        }

        private void loadBitmap() {
            // Decodes once and reuses the cached bitmap on later resets; release clears the cache,
            // so the file is decoded again after it.
            if (watermarkBitmap == null) {
                try {
                    // decodeFile returns null when the file cannot be decoded, which leaves the
                    // field null and queues a null bitmap below; the catch handles
                    // getCanonicalPath failures.
                    watermarkBitmap = BitmapFactory.decodeFile(imageFile.getCanonicalPath());
                } catch (Exception ex) {
                    Log.e("GLImageBlender", "can't decode watermark image=" + imageFile);
                }
            }
            setBitmap(watermarkBitmap);
        }

        final void updateVertices() {

            // A zero size keeps the previous vertices, initially all zeros.
            if (viewWidth == 0 || viewHeight == 0) {
                return;
            } // view not updated


            // Without a decoded bitmap there is no aspect ratio, so nothing is computed. If
            // setViewSize came before the first reset, the quad stays empty until setViewSize or
            // setPosition runs again.
            if (watermarkBitmap == null) {
                return;
            } // bitmap not set

            ((Buffer) vertexBuffer).clear();

            // clear resets the position to 0; after the eight floats are put, position(0) lets GL
            // read from the start.
            final float[] vertices = computeVertices();
            ((Buffer) vertexBuffer.put(vertices)).position(0);
        }

        /**
         * The watermark is 0.447 of the view width in portrait, or 0.447 of the view height wide
         * in landscape, keeping the bitmap's aspect ratio. Portrait 1080x1920 with a 400x100
         * bitmap: scaleY = 1080 * 0.447 * 100 / 400 * 2 / 1920 ≈ 0.1257, and the centred quad
         * spans x -0.447 to 0.447, that is 44.7% of the width.
         */
        private float[] computeVertices() {
            final int w = watermarkBitmap.getWidth();
            final int h = watermarkBitmap.getHeight();

            // watermark height in normalized units, and the horizontal margin used for centered placement
            final float scaleY, horizontalMargin;

            if (viewWidth < viewHeight) { // portrait
                scaleY = viewWidth * 0.447f * h / w * 2f / viewHeight;
                horizontalMargin = 0.553f;
            } else { // landscape
                scaleY = viewHeight * 0.447f * h / w * 2f / viewHeight;
                // Landscape 1920x1080: width is 1080 * 0.447 ≈ 482.8 px, so the margin is (1920 -
                // 482.8) / 1920 ≈ 0.749 and x spans about ±0.251.
                horizontalMargin = (viewWidth - viewHeight * 0.447f) / viewWidth;
            }


            // convert viewScale to normalized scale
            float left, top, right, bottom;
            final boolean upperAligned = isUpperAligned();
            final float verticalMarginScale = 0.97681f;
            // inner edge of a side-aligned watermark
            final float innerEdge = 0.082809985f;

            // Upper positions hang the quad from y 0.97681 downward by scaleY, e.g. down to about
            // 0.851 in the portrait example; the others rise from -0.97681.
            if (upperAligned) {
                bottom = verticalMarginScale - scaleY;
                top = verticalMarginScale;
            } else {
                top = -verticalMarginScale + scaleY;
                bottom = -verticalMarginScale;
            }

            // Side positions use these fixed x edges in both orientations, 0.894 units wide; only
            // the centred case uses horizontalMargin.
            if (isLeftAligned()) {
                left = -verticalMarginScale;
                right = -innerEdge;
            } else if (isRightAligned()) {
                right = verticalMarginScale;
                left = innerEdge;
            } else {
                left = horizontalMargin - 1f;
                right = 1f - horizontalMargin;
            }
            // Corner order is top-left, top-right, bottom-left, bottom-right, matching the texture
            // coordinates given to the constructor.
            return new float[]{left, top, right, top, left, bottom, right, bottom};
        }

        /**
         * Positions that are neither left nor right aligned are placed in the horizontal centre.
         */
        private boolean isLeftAligned() {
            return position == WatermarkPosition.BOTTOM_LEFT || position == WatermarkPosition.UPPER_LEFT;
        }

        private boolean isRightAligned() {
            return position == WatermarkPosition.BOTTOM_RIGHT || position == WatermarkPosition.UPPER_RIGHT;
        }

        /**
         * Positions not listed here are placed at the bottom.
         */
        private boolean isUpperAligned() {
            return position == WatermarkPosition.UPPER_LEFT || position == WatermarkPosition.UPPER_CENTER || position == WatermarkPosition.UPPER_RIGHT;
        }

        @Override
        public void reset() {
            // The holder first applies anything already queued, then loadBitmap queues the
            // watermark, which the next draw2 uploads.
            super.reset();
            loadBitmap();
        }

        @Override
        public void draw2(BlendDrawer blendDrawer) {
            // Position changes take effect here, just before the quad is drawn.
            Runnable pt = pendingUpdate.getAndSet(null);
            if (pt != null) {
                pt.run();
            }
            super.draw2(blendDrawer);
        }

        @Override
        public void release() {
            // Queues a null bitmap and drops the cached decode before the holder deletes its
            // texture.
            clearBitmap();
            super.release();
        }

        public void setViewSize(int width, int height) {
            viewWidth = width;
            viewHeight = height;
            updateVertices();
        }

        /**
         * Set watermark position
         *
         * @param position watermark position
         */
        public void setPosition(WatermarkPosition position) {
            pendingUpdate.set(WatermarkPositionTask.create(this, position));
        }
    }

    /**
     * Draws the fixed text label as a quad near the top of the view. The label is drawn into a
     * 280x40 bitmap on every reset, and the quad depends only on the view size, so setViewSize can
     * come before or after reset.
     */
    public static final class DeveloperModeBlender extends GLImageBlender {

        private Bitmap bitmap;
        private int viewWidth, viewHeight;

        public DeveloperModeBlender() {
            super(new float[8],
                    new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});
        }

        private void clearBitmap() {
            bitmap = null;
            setBitmap(null);
        }

        private void drawLabel() {
            if (bitmap == null) {
                // Created once and reused; eraseColor(0) clears it to transparent so the text is
                // not drawn over old pixels. 280x40 is the 7:1 ratio that computeVertices assumes.
                bitmap = Bitmaps.createBitmap(280, 40, Bitmap.Config.ARGB_8888);
            }
            bitmap.eraseColor(0);

            Canvas canvas = new Canvas(bitmap);

            // Wraps at 280 px and centres the text in that width, with line spacing multiplier 1
            // and no extra spacing.
            StaticLayout staticLayout = new StaticLayout("DEVELOPER MODE", createTextPaint(), 280, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
            staticLayout.draw(canvas);
            setBitmap(bitmap);
        }

        private static TextPaint createTextPaint() {
            final TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStrokeJoin(Paint.Join.BEVEL);
            textPaint.setTextSize(30);
            textPaint.setColor(0xFFFF6363);
            textPaint.setShadowLayer(4f, 0f, 0f, 0xFFFFFFFF);
            textPaint.setTypeface(Typeface.SANS_SERIF);
            return textPaint;
        }

        /**
         * The label is 0.63 of the view width in portrait, or 0.63 of the view height wide in
         * landscape, and one seventh as tall. Portrait 1080x1920: scaleY = 1080 * 0.63 / 7 * 2 /
         * 1920 ≈ 0.101, and x spans -0.63 to 0.63, so it is 680.4 by 97.2 px.
         */
        private float[] computeVertices() {
            final int w = viewWidth;
            final int h = viewHeight;

            final float paddingFactor = 0.63f;

            // label height in normalized units, and the horizontal margin on each side
            final float scaleY, horizontalMargin;

            if (viewWidth < viewHeight) { // portrait, fit viewWidth
                scaleY = w * paddingFactor / 7f * 2f / h; // label is 1:7 (height:width)
                horizontalMargin = 0.37f;
            } else { // landscape, fit viewHeight
                scaleY = h * paddingFactor / 7f * 2f / h; // label is 1:7 (height:width)
                // Landscape 1920x1080: (1920 - 680.4) / 1920 ≈ 0.646, so x spans about ±0.354 for
                // the same 680.4 px width.
                horizontalMargin = (viewWidth - viewHeight * paddingFactor) / viewWidth;
            }

            // convert viewScale to normalized scale

            float left = horizontalMargin - 1f;
            // y 0.7 in clip space is 15% of the height down from the top edge.
            float top = 0.7f;
            float right = 1f - horizontalMargin;
            // Equals 0.7 - scaleY, so the label hangs down from the fixed top edge.
            float bottom = 1.7f - scaleY - 1f;
            return new float[]{left, top, right, top, left, bottom, right, bottom};
        }

        @Override
        public void reset() {
            super.reset();
            // Redraws the label after the holder reset; the upload happens at the next draw2.
            drawLabel();
        }

        @Override
        public void release() {
            clearBitmap();
            super.release();
        }

        public void setViewSize(int width, int height) {
            viewWidth = width;
            viewHeight = height;
            // A zero size keeps the previous vertices, initially all zeros, so nothing shows.
            if (width == 0 || height == 0) {
                return;
            }

            ((Buffer) vertexBuffer).clear();

            final float[] vertices = computeVertices();
            ((Buffer) vertexBuffer.put(vertices)).position(0);
        }
    }

    public GLImageBlender(float[] vertices) {
        // Texture coordinates come from DefaultCoords for Rotation.NORMAL with the two flags
        // shown.
        this(vertices, DefaultCoords.getCoords(Rotation.NORMAL, false, true));
    }

    public GLImageBlender(float[] vertices, float[] coords) {
        // 32 / 8 is four bytes per float, so eight values need 32 bytes; direct native-order
        // buffers are what GL reads from.
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 32 / 8)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) vertexBuffer.put(vertices)).position(0);
        textureCoordBuffer = ByteBuffer.allocateDirect(coords.length * 32 / 8)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) textureCoordBuffer.put(coords)).position(0);
    }

    /**
     * Implemented by the caller to draw the texture; both buffers arrive with their position at 0.
     */
    public interface BlendDrawer {
        void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordBuffer);
    }
}
