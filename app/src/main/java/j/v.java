package j$.wrappers;

/**
 * Exposes a java.util.function.Consumer as the desugared type.
 */
public final class v implements j$.util.function.Consumer {

	final java.util.function.Consumer a;

	private v(java.util.function.Consumer delegate) {
		this.a = delegate;
	}

	/**
	 * Null gives null, and a $r8$wrapper$java$util$function$Consumer$_WRP yields its held consumer.
	 */
	public static j$.util.function.Consumer b(java.util.function.Consumer delegate) {
		if(delegate==null) return null;
		if(delegate instanceof $r8$wrapper$java$util$function$Consumer$_WRP) {
			return (($r8$wrapper$java$util$function$Consumer$_WRP)delegate).a;
		}
		return new v(delegate);
	}

	@Override
	public void accept(Object value) {
		a.accept(value);
	}
}
