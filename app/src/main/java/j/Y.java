/*
 * Holds an IntUnaryOperator in a Y whose method a applies it; b maps null to null, returns the Y
 * stored in a Z, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.IntUnaryOperator;

public final class Y {
	
	final IntUnaryOperator a;
	
	private Y(IntUnaryOperator operator) {
		a = operator;
	}
	
	public static Y b(IntUnaryOperator operator) {
		if(operator==null)return null;
		if(operator instanceof Z) {
			return  ((Z)operator).a;
		}
		return new Y(operator);
	}
	
	public int a(int operand) {
		return a.applyAsInt(operand);
	}

}
