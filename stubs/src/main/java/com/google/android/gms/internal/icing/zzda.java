/* Stand-in for the icing (app indexing) library's shaded protobuf internal zzda (GeneratedMessageLite), which is not served here: the members the vendored icing messages call.
 * Operations are numbered as the messages' zzf switch them: 4 a new mutable instance, 5 a new builder, 6 the default instance. */
package com.google.android.gms.internal.icing;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzda<M, B> implements zzef {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object zzf(int method, Object arg0, Object arg1);

    /** Registers a message class's default instance. */
    protected static void zzq(Class<?> clazz, Object defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    /** Message info: this stand-in keeps no field schema. */
    protected static Object zzr(Object defaultInstance, String info, Object[] objects) {
        return null;
    }

    /** An empty list that may not be changed. */
    protected static <E> zzdg<E> zzw() {
        return new ProtobufList<>(false);
    }

    /** A changeable copy of the given list. */
    protected static <E> zzdg<E> zzx(zzdg<E> list) {
        ProtobufList<E> copy = new ProtobufList<>(true);
        copy.addAll(list);
        return copy;
    }

    @SuppressWarnings("unchecked")
    protected final B zzl() {
        return (B) zzf(5, null, null);
    }

    private static final class ProtobufList<E> extends ArrayList<E> implements zzdg<E> {
        private final boolean modifiable;

        ProtobufList(boolean modifiable) {
            this.modifiable = modifiable;
        }

        @Override
        public boolean zza() {
            return modifiable;
        }
    }
}
