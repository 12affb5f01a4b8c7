/*
 * Immutable value naming a resource either among the app's assets or on the file system; the two
 * static factories set the flag, and the private constructor rejects a null path.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@KeepPublicClassMembers
@Keep
public final class Path {

    final String path;

    final boolean isAssets;

    private Path(boolean isAssets, String path) {
        this.isAssets = isAssets;
        // A null path fails here, at creation, rather than later when the path is read.
        this.path = Objects.requireNonNullWithMessage(path, "path can't be null");
    }

    public static Path assets(String str) {
        return new Path(true, str);
    }

    public static Path file(String str) {
        return new Path(false, str);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Path").add("isAssets", this.isAssets).add("path", this.path).toString();
    }
}
