/* Stand-in for the desugared library's j$.util.Spliterator, which only exists in an L8-built app (desugar_jdk_libs on Maven Central holds java.* classes only): the members the j$.wrappers call and override, nested types under their minified names. */
package j$.util;

import j$.util.function.Consumer;

import java.util.Comparator;

public interface Spliterator {
    boolean b(Consumer action);

    int characteristics();

    long estimateSize();

    void forEachRemaining(Consumer action);

    Comparator getComparator();

    long getExactSizeIfKnown();

    boolean hasCharacteristics(int characteristics);

    Spliterator trySplit();

    /* OfPrimitive */
    interface d extends Spliterator {
        void forEachRemaining(Object action);

        boolean tryAdvance(Object action);

        d trySplit_5();
    }

    /* OfDouble */
    interface a_2 extends d {
        void e(j$.util.function.f action);

        boolean n(j$.util.function.f action);

        a_2 trySplit_3();
    }

    /* OfInt */
    interface b_2 extends d {
        void c(j$.util.function.k action);

        boolean g(j$.util.function.k action);

        b_2 trySplit_2();
    }

    /* OfLong */
    interface c_2 extends d {
        void d(j$.util.function.p action);

        boolean i(j$.util.function.p action);

        c_2 trySplit_4();
    }
}
