// Stand-in for the engine's module com.e1c.g5i18n.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalizableFactory {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d+)\\}");

	/**
	 * Implements the interface: each method returns its {@link RuString} template with every {n}
	 * replaced by the n-th argument.
	 */
	public static <T> T create(Class<T> messages) {
		return messages.cast(Proxy.newProxyInstance(messages.getClassLoader(), new Class<?>[] { messages },
				(proxy, method, args) -> PLACEHOLDER.matcher(method.getAnnotation(RuString.class).value())
						.replaceAll(m -> Matcher.quoteReplacement(String.valueOf(args[Integer.parseInt(m.group(1))])))));
	}
}
