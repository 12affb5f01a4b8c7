package j$.wrappers;

/**
 * Exposes the desugared consumer as a java.util.function.Consumer.
 */
public final class $r8$wrapper$java$util$function$Consumer$_WRP implements java.util.function.Consumer {

	final j$.util.function.Consumer a;

	private $r8$wrapper$java$util$function$Consumer$_WRP(j$.util.function.Consumer delegate) {
		this.a = delegate;
	}

	/**
	 * Null gives null, and a v yields its held consumer.
	 */
	public static java.util.function.Consumer convert(j$.util.function.Consumer delegate) {
		if(delegate==null) return null;
		if(delegate instanceof v) {
			return ((v)delegate).a;
		}
		return new $r8$wrapper$java$util$function$Consumer$_WRP(delegate);
	}

	@Override
	public void accept(Object value) {
		a.accept(value);
	}
}
