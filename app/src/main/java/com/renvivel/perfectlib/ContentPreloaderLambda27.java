/*
 * Adds the guid of a look version to the given set.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Set;

final class ContentPreloaderLambda27 implements BiConsumer {
    private static final ContentPreloaderLambda27 instance;
    
    static {
        instance = new ContentPreloaderLambda27();
    }
    
    private ContentPreloaderLambda27() {
    }
    
    public static BiConsumer create() {
        return ContentPreloaderLambda27.instance;
    }
    
    @Override
    public void accept(final Object set, final Object lookVersion) throws Exception {
        ((Set)set).add(((ContentPreloader.LookVersions.LookVersion)lookVersion).guid);
    }
}
