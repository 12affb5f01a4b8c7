/*
 * Holds what is needed to draw hand models over the frame. There are three arrays of RenderObject,
 * each carrying texture ids for its material slots, and six auxiliary RenderLayer slots. A
 * RenderLayer wraps an offscreen RGBA texture attached to a framebuffer, optionally with a 16-bit
 * depth renderbuffer. allocate and release must run on a thread with a current GL context. The
 * setters only store references, and nothing here releases a layer, so the caller keeps ownership.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

/**
 * Draws the frame with the hand models on it. The models, their textures and the six auxiliary
 * layers are handed in by CLHandARFilter; the frame itself is drawn by the plain filter program.
 */
public class HandRenderer extends GPUImageFilter {
    private RenderObject[] models;
    private RenderObject[] handModels;
    private RenderObject[] fingerModels;
    /**
     * Slots 0 to 5, filled by setAuxLayer1 to setAuxLayer6; a slot stays null until set.
     */
    private final RenderLayer[] auxLayers = new RenderLayer[6];

    /**
     * One model of the hand scene with the texture ids of its material slots (0 = none).
     */
    public static class RenderObject {
        /**
         * Texture ids are package-private and set only through the setters below; nothing here
         * creates or deletes those textures.
         */
        int ambientTexture;
        int diffuseTexture;
        int specularTexture;
        int environmentTexture;
        int normalMapTexture;
        int ormTexture;

        public void setAmbientTexture(int textureId) {
            this.ambientTexture = textureId;
        }

        public void setDiffuseTexture(int textureId) {
            this.diffuseTexture = textureId;
        }

        public void setSpecularTexture(int textureId) {
            this.specularTexture = textureId;
        }

        public void setEnvironmentTexture(int textureId) {
            this.environmentTexture = textureId;
        }

        public void setNormalMapTexture(int textureId) {
            this.normalMapTexture = textureId;
        }

        public void setOrmTexture(int textureId) {
            this.ormTexture = textureId;
        }
    }

    /**
     * An offscreen RGBA texture with its framebuffer, and optionally a depth buffer.
     */
    public static class RenderLayer {
        /**
         * One-element arrays because glGen* and glDelete* take an array and an offset.
         */
        final int[] framebuffer = new int[1];
        final int[] texture = new int[1];
        final int[] depthBuffer = new int[1];
        /**
         * Lets release tell whether there is anything to delete.
         */
        boolean allocated;

        public void allocate(int width, int height, boolean withDepth) {
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            GLES20.glGenTextures(1, texture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            // Null data reserves width x height RGBA storage without uploading; e.g. 720 x 1280
            // takes 720 * 1280 * 4 = 3,686,400 bytes.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture[0], 0);
            if (withDepth) {
                GLES20.glGenRenderbuffers(1, depthBuffer, 0);
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthBuffer[0]);
                // 16-bit depth storage of the same size, so models drawn into this layer can be
                // depth-tested; without withDepth the framebuffer has colour only.
                GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
                GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, depthBuffer[0]);
            }
            // Both bindings go back to 0 so later GL calls don't write into this layer.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            allocated = true;
        }

        public void release() {
            if (!allocated) {
                return;
            }
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            GLES20.glDeleteTextures(1, texture, 0);
            // Called even without a depth buffer; on a layer that never had one, depthBuffer[0] is
            // still 0, and GL ignores deleting name 0.
            GLES20.glDeleteRenderbuffers(1, depthBuffer, 0);
            // Clearing the flag makes a repeated release do nothing and lets allocate start over.
            allocated = false;
        }
    }

    /**
     * Arrays are kept by reference, not copied; any of the three may be null.
     */
    public void setRenderObjects(RenderObject[] models, RenderObject[] handModels, RenderObject[] fingerModels) {
        this.models = models;
        this.handModels = handModels;
        this.fingerModels = fingerModels;
    }

    public void setAuxLayer1(RenderLayer layer) {
        auxLayers[0] = layer;
    }

    public void setAuxLayer2(RenderLayer layer) {
        auxLayers[1] = layer;
    }

    public void setAuxLayer3(RenderLayer layer) {
        auxLayers[2] = layer;
    }

    public void setAuxLayer4(RenderLayer layer) {
        auxLayers[3] = layer;
    }

    public void setAuxLayer5(RenderLayer layer) {
        auxLayers[4] = layer;
    }

    public void setAuxLayer6(RenderLayer layer) {
        auxLayers[5] = layer;
    }
}
