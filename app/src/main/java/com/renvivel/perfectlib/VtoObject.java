/*
 * Base value type for try-on items that holds a guid, a name and a thumbnail URL fixed at
 * construction. It also declares the Callback through which asynchronous loads report a list of
 * results or a failure.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;

import java.util.List;

@Keep
@KeepPublicClassMembers
public class VtoObject {
    final String guid;
    final String name;
    final String thumbnailUrl;

    @Keep
    @KeepPublicClassMembers
    public interface Callback<T extends VtoObject> {
        void onFailure(Throwable th);

        void onSuccess(List<T> list);
    }

    /**
     * Package-private, so only this package or subclasses create instances; each argument goes
     * through requireNonNull before it is stored.
     */
    VtoObject(String guid, String name, String thumbnailUrl) {
        this.guid = Objects.requireNonNull(guid);
        this.name = Objects.requireNonNull(name);
        this.thumbnailUrl = Objects.requireNonNull(thumbnailUrl);
    }

    /**
     * The getters are final, so subclasses cannot change what they return.
     */
    public final String getGuid() {
        return this.guid;
    }

    public final String getName() {
        return this.name;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }
}
