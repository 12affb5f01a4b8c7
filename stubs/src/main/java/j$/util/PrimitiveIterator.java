/* Stand-in for the desugared library's j$.util.PrimitiveIterator, which only exists in an L8-built app (desugar_jdk_libs on Maven Central holds java.* classes only): the members the j$.wrappers call and override. */
package j$.util;

import j$.util.function.Consumer;

public interface PrimitiveIterator extends java.util.Iterator {
    void forEachRemaining(Object action);

    void forEachRemaining(Consumer action);

    interface OfDouble extends PrimitiveIterator {
        void e(j$.util.function.f action);

        Double next_2();

        double nextDouble();
    }

    interface OfInt extends PrimitiveIterator {
        void c(j$.util.function.k action);

        Integer next_2();

        int nextInt();
    }

    interface OfLong extends PrimitiveIterator {
        void d(j$.util.function.p action);

        Long next_2();

        long nextLong();
    }
}
