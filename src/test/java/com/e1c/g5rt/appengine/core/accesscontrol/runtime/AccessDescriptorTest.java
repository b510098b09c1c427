/*
 * Pins the AccessDescriptor digest format, shows that the digest does not depend on order, and
 * checks equality. Insertion-ordered sets let each case hand the constructor a different iteration
 * order.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessDescriptors.SimpleAccessDescriptor;
import com.e1c.g5rt.bytes.ByteString;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AccessDescriptorTest {

	private final IPrivilege read = new TestPrivilege("read");
	private final IPrivilege write = new TestPrivilege("write");
	private final SimpleAccessDescriptor keyA = new SimpleAccessDescriptor(ByteString.copyFromUtf8("a"), null);
	private final SimpleAccessDescriptor keyB = new SimpleAccessDescriptor(ByteString.copyFromUtf8("b"), null);

	/**
	 * A LinkedHashSet keeps the given order, whereas the iteration order of Set.of is unspecified.
	 */
	private static <T> Set<T> ordered(List<T> items) {
		return new LinkedHashSet<>(items);
	}

	@Test
	void digestIsSha256OfSortedIdsAndKeyDigests() throws Exception {
		AccessDescriptor<SimpleAccessDescriptor> first = new AccessDescriptor<>(ordered(List.of(read, write)), ordered(List.of(keyA, keyB)));
		AccessDescriptor<SimpleAccessDescriptor> second = new AccessDescriptor<>(ordered(List.of(write, read)), ordered(List.of(keyB, keyA)));

		// Hashed input: the sorted privilege ids, each followed by #, then &, then the sorted key
		// digests, each followed by @. For {write, read} x {b, a} that gives read#write#&a@b@.
		ByteString expected = ByteString.wrap(MessageDigest.getInstance("SHA-256")
				.digest("read#write#&a@b@".getBytes(StandardCharsets.UTF_8)));
		assertEquals(expected, first.getDigest());
		assertEquals(expected, second.getDigest());
		// Without write the input becomes read#&a@b@, so the digest differs.
		assertNotEquals(expected, new AccessDescriptor<>(Set.of(read), ordered(List.of(keyA, keyB))).getDigest());
	}

	@Test
	void constructorRefusesNullAndEmptySets() {
		// A null privilege set gives NullPointerException, and an empty key set gives
		// IllegalArgumentException.
		assertThrows(NullPointerException.class, () -> new AccessDescriptor<>(null, Set.of(keyA)));
		assertThrows(IllegalArgumentException.class, () -> new AccessDescriptor<>(Set.of(read), Set.of()));
	}

	@Test
	void equalityFollowsPrivilegesAndKeys() {
		AccessDescriptor<SimpleAccessDescriptor> first = new AccessDescriptor<>(ordered(List.of(read, write)), Set.of(keyA));
		AccessDescriptor<SimpleAccessDescriptor> second = new AccessDescriptor<>(ordered(List.of(write, read)), Set.of(keyA));

		// The two are equal despite a different privilege order, with equal hash codes; changing
		// either set breaks equality.
		assertEquals(first, second);
		assertEquals(first.hashCode(), second.hashCode());
		assertNotEquals(first, new AccessDescriptor<>(Set.of(read), Set.of(keyA)));
		assertNotEquals(first, new AccessDescriptor<>(Set.of(read, write), Set.of(keyB)));
	}
}
