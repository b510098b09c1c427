// Stand-in for the engine's module com.e1c.g5rt.utils.common.
package com.e1c.g5rt.utils.common;

import java.util.Collection;
import java.util.Objects;

public final class G5Preconditions {

	/**
	 * NullPointerException for null, IllegalArgumentException for an empty collection.
	 */
	public static void checkIsNotNullOrEmpty(Collection<?> collection) {
		if (Objects.requireNonNull(collection, "collection").isEmpty()) {
			throw new IllegalArgumentException("collection is empty");
		}
	}
}
