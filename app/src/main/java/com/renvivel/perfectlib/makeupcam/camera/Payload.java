package com.renvivel.perfectlib.makeupcam.camera;

/**
 * A payload that can tell whether it is complete enough to be applied.
 */
public interface Payload {
    void validate();
}
