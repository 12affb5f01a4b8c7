/*
 * Abstract LongToIntFunction holding the k0_2 that k0_2.b returns for it.
 */
package j$.wrappers;

import java.util.function.LongToIntFunction;

public abstract class l0 implements LongToIntFunction {
	k0_2 a;
}
