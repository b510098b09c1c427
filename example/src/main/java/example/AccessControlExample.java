/*
 * Builds two privileges and two access keys, prints the digests of three privilege/key
 * combinations, and then runs access checks against an InMemoryAccessChecker. In that checker
 * alice is the current principal and only bob is an administrator. Last, it opens two AccessScopes
 * over a TransactionManager that prints what happens to its transaction. The checker, the goods
 * type and the privilege records are shared by every step, so the grants made before the checks
 * decide how each check comes out.
 */
package example;

import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessDescriptor;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessDescriptors.SimpleAccessDescriptor;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessScope;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.Transaction;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.bytes.ByteString;

import java.io.IOException;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Uses the library as the engine would: descriptor digests, access checks and access scopes.
 */
public class AccessControlExample {

	/**
	 * Record equality compares both id and name, so a Privilege built again from the same strings
	 * matches a stored grant.
	 */
	record Privilege(String id, String name) implements IPrivilege {
		@Override
		public Id getId() {
			return () -> id;
		}

		@Override
		public Name getName() {
			// The language asked for is ignored, so messages show this Russian name whatever
			// LangAlias the checker reports.
			return langAlias -> name;
		}
	}

	public static void main(String[] args) throws IOException {
		Privilege read = new Privilege("read", "Чтение");
		Privilege edit = new Privilege("edit", "Изменение");
		SimpleAccessDescriptor org1 = new SimpleAccessDescriptor(ByteString.copyFromUtf8("org-1"), null);
		SimpleAccessDescriptor org2 = new SimpleAccessDescriptor(ByteString.copyFromUtf8("org-2"), null);

		// Per AccessDescriptorTest, the privilege ids and key digests are sorted before hashing,
		// so this line and the next print the same value; the third drops edit and prints a
		// different one.
		System.out.println("digest of {read, edit} x {org-1, org-2}: "
				+ hex(new AccessDescriptor<>(new LinkedHashSet<>(List.of(read, edit)), new LinkedHashSet<>(List.of(org1, org2)))));
		System.out.println("digest of {edit, read} x {org-2, org-1}: "
				+ hex(new AccessDescriptor<>(new LinkedHashSet<>(List.of(edit, read)), new LinkedHashSet<>(List.of(org2, org1)))));
		System.out.println("digest of {read} x {org-1, org-2}:       "
				+ hex(new AccessDescriptor<>(new LinkedHashSet<>(List.of(read)), new LinkedHashSet<>(List.of(org1, org2)))));

		// Use this same goods instance for allow and for every check: the grant lookup compares
		// this lambda by identity.
		MetadataType goods = () -> () -> "Справочник.Товары";
		EntityReference someGoods = () -> goods;
		UUID alice = UUID.fromString("00000000-0000-0000-0000-00000000000a");
		UUID bob = UUID.fromString("00000000-0000-0000-0000-00000000000b");
		// The administrator set holds only bob, and alice starts as the current principal.
		InMemoryAccessChecker checker = new InMemoryAccessChecker(Set.of(bob), alice);
		checker.allow(alice, read, goods);
		checker.allow(bob, edit, goods);

		attempt("alice reads goods", () -> checker.requireTypeAccess(goods, read));
		attempt("alice edits goods", () -> checker.requireTypeAccess(goods, edit));
		// bob holds only edit, so inside bob's session the read lookup fails and a
		// G5ObjectAccessDeniedException is printed; closing the session then restores alice.
		attempt("bob reads an item of goods", () -> checker.requireObjectAccess(someGoods, read, bob));
		attempt("alice acts as administrator", checker::requireAdministrator);

		TransactionManager transactions = () -> new Transaction() {
			@Override
			public void commit() {
				System.out.println("  transaction: commit");
			}

			@Override
			public void close() {
				System.out.println("  transaction: close (rollback)");
			}
		};
		System.out.println("scope committed:");
		// Per AccessScopeTest this prints the no-check session opening, release, the transaction
		// commit and the no-check session closing; the next scope prints the rollback close and no
		// release.
		AccessScope.open(() -> System.out.println("  release"), transactions, checker).commit();
		System.out.println("scope closed without commit:");
		AccessScope.open(() -> System.out.println("  release"), transactions, checker).close();
	}

	private static String hex(AccessDescriptor<?> descriptor) throws IOException {
		// A SHA-256 digest is 32 bytes, which HexFormat.of() prints as 64 lowercase hex digits.
		return HexFormat.of().formatHex(descriptor.getDigest().newInput().readAllBytes());
	}

	private static void attempt(String what, Runnable check) {
		try {
			check.run();
			System.out.println(what + ": allowed");
		} catch (RuntimeException e) {
			System.out.println(what + ": " + e.getClass().getSimpleName() + ": " + e.getMessage());
		}
	}
}
