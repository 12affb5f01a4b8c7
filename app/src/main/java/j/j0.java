/*
 * Abstract LongToDoubleFunction holding the i0_2 that i0_2.b returns for it.
 */
package j$.wrappers;

import java.util.function.LongToDoubleFunction;

public abstract class j0 implements LongToDoubleFunction {
	i0_2 a;
}
