/*
 * Holds an immutable pair of a privilege set and a key set and derives a SHA-256 digest from them.
 * The digest is computed lazily, once, under double-checked locking on a volatile field. It hashes
 * the sorted privilege ids, each followed by "#", then one "&", then the sorted key digests, each
 * followed by "@". Because both parts are sorted, the digest does not depend on set iteration
 * order. Equality and hash code compare the two sets, while toString shows only the privileges.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.accesscontrol.common.AccessControlTypes;
import com.e1c.g5rt.appengine.core.accesscontrol.common.AccessKey;
import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import java8.util.Comparators;
import java8.util.stream.StreamSupport;

/**
 * Набор привилегий и ключей доступа к данным.
 *
 * @param <Key> Тип ключа доступа
 */
public final class AccessDescriptor<Key extends AccessKey> implements IG5TypeHolder {

	/**
	 * Read-only views of the set passed to the constructor.
	 */
	private final Set<IPrivilege> privileges;
	private final Set<Key> keys;

	/**
	 * Null until the first getDigest call finishes. It is volatile so the unlocked first check
	 * sees a fully published value.
	 */
	private volatile ByteString cachedDigest;

	public AccessDescriptor(Set<IPrivilege> privileges, Set<Key> keys) {
		// Both sets are checked for null or empty before they are wrapped.
		G5Preconditions.checkIsNotNullOrEmpty(privileges);
		G5Preconditions.checkIsNotNullOrEmpty(keys);

		this.privileges = Collections.unmodifiableSet(privileges);
		this.keys = Collections.unmodifiableSet(keys);
	}

	/**
	 * Список привилегий, к которым применяются ключи
	 */
	public Set<IPrivilege> getPrivileges() {
		return privileges;
	}

	public Set<Key> getKeys() {
		return keys;
	}

	/**
	 * The separators are UTF-8 bytes: "#" ends each privilege id, "&" splits privileges from keys,
	 * and "@" ends each key digest.
	 */
	private static final ByteString HASH_SEPARATOR = ByteString.copyFromUtf8("#");
	private static final ByteString AT_SEPARATOR = ByteString.copyFromUtf8("@");
	private static final ByteString AMPERSAND_SEPARATOR = ByteString.copyFromUtf8("&");

	/**
	 * SHA-256 от сериализованного описания привилегий и ключей
	 */
	public ByteString getDigest() {

		// Fast path without locking once the digest exists.
		if (cachedDigest != null) {
			return cachedDigest;
		}

		synchronized (this) {

			// The second check under the lock stops two threads that both passed the first check
			// from hashing twice.
			if (cachedDigest != null) {
				return cachedDigest;
			}

			// The capacity is exact: two entries per privilege, one for "&" and two per key. For
			// example, 2 privileges and 3 keys give 4 + 1 + 6 = 11. With ids "b" and "a" and key
			// digests K1 < K2, the bytes are "a#b#&K1@K2@".
			ArrayList<ByteString> data = new ArrayList<>(privileges.size() * 2 + 1 + keys.size() * 2);

			// Идентификаторы привилегий в естественном порядке, каждый с разделителем "#"
			StreamSupport.stream(privileges)
					.map(p -> p.getId().asString())
					.sorted(Comparators.naturalOrder())
					.forEach(id -> {
						data.add(ByteString.copyFromUtf8(id));
						data.add(HASH_SEPARATOR);
					});
			data.add(AMPERSAND_SEPARATOR);

			// Отпечатки ключей в естественном порядке, каждый с разделителем "@"
			StreamSupport.stream(keys)
					.map(Key::getDigest)
					.sorted(Comparators.naturalOrder())
					.forEach(digest -> {
						data.add(digest);
						data.add(AT_SEPARATOR);
					});

			// The field is assigned only after sha256 returns, so fast-path readers never see a
			// partly built value.
			cachedDigest = sha256(ByteString.copyFrom(data));
		}

		return cachedDigest;
	}

	private ByteString sha256(ByteString data) {
		// Streams the bytes through a DigestInputStream. Reading to -1 feeds every byte into the
		// digest, and checked failures are rethrown as RuntimeException.
		try (DigestInputStream digestStream = new DigestInputStream(data.newInput(), MessageDigest.getInstance("SHA-256"))) {
			MessageDigest digest = digestStream.getMessageDigest();
			digest.reset();
			// Читаем весь поток, чтобы вычислить хэш
			while (digestStream.read() != -1); // Noop
			return ByteString.wrap(digest.digest());
		} catch (IOException | NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Type arguments are erased, so descriptors with different Key types but equal sets
		// compare equal.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		AccessDescriptor<?> that = (AccessDescriptor<?>)o;

		return this.privileges.equals(that.privileges)
				&& this.keys.equals(that.keys);
	}

	@Override
	public int hashCode() {
		int result = privileges.hashCode();
		// Combines both set hashes in the same fields that equals compares, keeping the two
		// consistent.
		result = 31 * result + keys.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// Keys are left out of the text.
		return getPrivileges().toString();
	}

	@Override
	public IG5Type getG5Type() {
		return AccessControlTypes.ACCESS_DESCRIPTOR;
	}
}
