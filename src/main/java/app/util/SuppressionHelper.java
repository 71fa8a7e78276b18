/*
 * Looks up Throwable's public addSuppressed(Throwable) through reflection once, when the class
 * loads, and keeps it in addSuppressedMethod, which is null on runtimes without that method.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class SuppressionHelper {
	public static final Method addSuppressedMethod;

	static {
		Method[] methods = Throwable.class.getMethods();
		Intrinsics.checkNotNull(methods);

		// first public addSuppressed(Throwable), or null when the runtime has none
		Method m = null;
		for (Method t : methods) {
			// Comparing the exact parameter list skips any overload taking other arguments.
			if ("addSuppressed".equals(t.getName())
					&& Arrays.equals(t.getParameterTypes(), new Class[]{Throwable.class})) {
				m = t;
				break;
			}
		}
		addSuppressedMethod = m;

		boolean foundGetSuppressed = false;
		for (Method t : methods) {
			if ("getSuppressed".equals(t.getName())) {
				foundGetSuppressed = true;
				break;
			}
		}

	}

}
