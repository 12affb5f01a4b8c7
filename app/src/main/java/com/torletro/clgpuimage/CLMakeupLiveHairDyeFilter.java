package com.torletro.clgpuimage;

/**
 * The live hair colour filter. Holds the hair-dye data the frame filters carry along.
 */
public class CLMakeupLiveHairDyeFilter extends GPUImageFilter {

    /**
     * Hair-dye data of the current frame; nothing in the Java code reads its values yet.
     */
    public static class HairDyeData {
        public void Copy(final HairDyeData other) {
        }
    }
}
