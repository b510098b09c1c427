// Stand-in for the engine's module com.e1c.g5rt.bytes.
package com.e1c.g5rt.bytes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Immutable byte sequence, ordered by unsigned lexicographic comparison.
 */
public final class ByteString implements Comparable<ByteString> {

	private final byte[] bytes;

	private ByteString(byte[] bytes) {
		this.bytes = bytes;
	}

	public static ByteString copyFromUtf8(String text) {
		return new ByteString(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Concatenates the parts in order.
	 */
	public static ByteString copyFrom(Iterable<ByteString> parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (ByteString part : parts) {
			out.writeBytes(part.bytes);
		}
		return new ByteString(out.toByteArray());
	}

	/**
	 * The array is not copied: the caller must not change it afterwards.
	 */
	public static ByteString wrap(byte[] bytes) {
		return new ByteString(bytes);
	}

	public InputStream newInput() {
		return new ByteArrayInputStream(bytes);
	}

	@Override
	public int compareTo(ByteString other) {
		return Arrays.compareUnsigned(bytes, other.bytes);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ByteString && Arrays.equals(bytes, ((ByteString)o).bytes);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(bytes);
	}
}
