/*
 * Read-side access-key service: it lists all keys and returns the typed keys attached to an object
 * id. TypedAccessKey joins the AccessKey digest contract with a G5 type. It is the key type that
 * AccessDescriptor uses in the registrar and manager signatures. SimpleAccessDescriptor is a plain
 * holder for a ready digest and a type.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.accesscontrol.common.AccessKey;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.google.common.collect.ImmutableList;

import java.util.UUID;

/**
 * Интерфейс для чтения дескрипторов прав доступа
 */
@RuntimeService
public interface AccessDescriptors {

	/**
	 * Stores the given digest and type without validation. It does not override equals or
	 * hashCode, so instances compare by identity inside sets.
	 */
	public static final class SimpleAccessDescriptor implements TypedAccessKey {

		private final ByteString digest;
		private final IG5Type type;

		public SimpleAccessDescriptor(ByteString digest, IG5Type type) {
			this.digest = digest;
			this.type = type;
		}

		@Override
		public ByteString getDigest() {
			return digest;
		}

		@Override
		public IG5Type getG5Type() {
			return type;
		}
	}

	public interface TypedAccessKey extends AccessKey, IG5TypeHolder {

	}

	ImmutableList<? extends AccessKey> getKeys();

	ImmutableList<TypedAccessKey> getDescriptorsFor(
			UUID objectId);
}
