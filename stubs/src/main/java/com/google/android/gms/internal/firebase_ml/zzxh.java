/* Stand-in for firebase-ml's internal zzxh (GeneratedMessageLite), which is not served here: the members the vendored messages call.
 * Operations are numbered as zzabc maps them: 1 a new mutable instance, 2 a new builder, 4 the default instance. */
package com.google.android.gms.internal.firebase_ml;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzxh<M extends zzxh<M, B>, B extends zzxh.zzb<M, B>> implements zzyu {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object zza(int method, Object arg1, Object arg2);

    /** Registers a message class's default instance. */
    protected static <T extends zzxh<?, ?>> void zza(Class<T> clazz, T defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    /** Message info: this stand-in keeps no field schema. */
    protected static Object zza(zzyu defaultInstance, String info, Object[] objects) {
        return null;
    }

    /** An empty list that may not be changed. */
    protected static <E> zzxt<E> zzve() {
        return new ProtobufList<>();
    }

    /** The parser made from a default instance; this stand-in parses nothing. */
    public static class zza<T extends zzxh<T, ?>> implements zzzf<T> {
        private final T defaultInstance;

        public zza(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** A builder over a new mutable instance of the message. */
    public abstract static class zzb<M extends zzxh<M, B>, B extends zzb<M, B>> implements zzyu {
        protected final M zzcsr;

        @SuppressWarnings("unchecked")
        protected zzb(M defaultInstance) {
            this.zzcsr = (M) defaultInstance.zza(1, null, null);
        }

        /** Build: the message this builder filled. */
        public final M zzvn() {
            return zzcsr;
        }
    }

    private static final class ProtobufList<E> extends ArrayList<E> implements zzxt<E> {
        @Override
        public boolean zzte() {
            return false;
        }
    }
}
