package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * <p>A class implements {@link Cancelable} indicates that the class can be canceled to avoid being finished.
 */
@Keep
@KeepPublicClassMembers
public interface Cancelable {

    /**
     * Cancel the operation if possible.
     */
    void cancel();

    /**
     * Return if the operation is canceled.
     *
     * @return If the operation is canceled.
     */
    public abstract boolean isCanceled();
}
