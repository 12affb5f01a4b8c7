package com.renvivel.perfectlib.makeupcam.camera;

/**
 * A payload that checks itself before a configuration carrying it is applied.
 */
public interface ValidatablePayload extends Payload {
}
