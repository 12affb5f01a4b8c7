/* Stand-in for play-services-recaptcha's internal zzrg (GeneratedMessageLite), which is not served here: the members the vendored messages call.
 * Operations are numbered as the messages' zzh switch them: 4 a new mutable instance, 5 a new builder, 6 the default instance. */
package com.google.android.gms.internal.recaptcha;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzrg<M extends zzrg<M, B>, B extends zzrb<M, B>> implements zzso {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object zzh(int operation, Object arg, Object extraArg);

    /** Registers a message class's default instance. */
    protected static void zzD(Class<?> clazz, Object defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    /** Message info: this stand-in keeps no field schema. */
    protected static Object zzC(Object defaultInstance, String info, Object[] objects) {
        return null;
    }

    /** An empty list. */
    protected static <E> zzro<E> zzz() {
        return new ProtobufList<>();
    }

    /** A new builder. */
    @SuppressWarnings("unchecked")
    protected final B zzu() {
        return (B) zzh(5, null, null);
    }

    private static final class ProtobufList<E> extends ArrayList<E> implements zzro<E> {
    }
}
