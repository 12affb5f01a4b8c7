/* Stand-in for the desugared library's j$.util.function.s (LongUnaryOperator), which only exists in an L8-built app (desugar_jdk_libs on Maven Central holds java.* classes only): the members the j$.wrappers call. */
package j$.util.function;

public interface s {
    s a(s after);

    long applyAsLong(long value);

    s b(s before);
}
