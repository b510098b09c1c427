/*
 * Exercises the require checks and the principal-taking checks that AccessChecker provides on top
 * of FakeAccessChecker's fixed answers. A check passes when the fake's flags allow it. Otherwise
 * it throws a localized denial after handleException has run. A principal check runs inside that
 * principal's session, as the fake's log shows.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AccessCheckerTest {

	/**
	 * JUnit creates a new test instance for each test, so the flags, the log and handled start
	 * fresh every time.
	 */
	private final FakeAccessChecker checker = new FakeAccessChecker();
	private final MetadataType type = () -> () -> "Catalog.Goods";
	private final EntityReference reference = () -> type;
	private final IPrivilege read = new TestPrivilege("read");
	private final UUID principal = UUID.fromString("00000000-0000-0000-0000-000000000001");

	@Test
	void requireAccessPassesWhereAllowed() {
		checker.typeAccess = true;
		checker.objectAccess = true;

		checker.requireTypeAccess(type, read);
		checker.requireObjectAccess(reference, read);
		// Nothing was denied, so the handler was never called.
		assertNull(checker.handled);
	}

	@Test
	void requireAccessThrowsLocalizedDenialAfterTheHandler() {
		// The flags default to false, so both checks deny.
		G5TypeAccessDeniedException typeDenial = assertThrows(G5TypeAccessDeniedException.class,
				() -> checker.requireTypeAccess(type, read));
		assertSame(typeDenial, checker.handled);
		// The Russian template is filled with read/en, which is TestPrivilege's name in the fake's
		// en alias, and with the type's full name.
		assertEquals("Недостаточно прав доступа для выполнения операции \"read/en\" над объектами типа \"Catalog.Goods\"",
				typeDenial.getMessage());
		assertSame(read, typeDenial.getPrivilege());
		// The end-user text leaves out both the privilege and the type.
		assertEquals("Недостаточно прав доступа для выполнения операции", typeDenial.getMessageForEndUser());

		G5ObjectAccessDeniedException objectDenial = assertThrows(G5ObjectAccessDeniedException.class,
				() -> checker.requireObjectAccess(reference, read));
		assertSame(objectDenial, checker.handled);
		assertEquals("Недостаточно прав доступа для выполнения операции \"read/en\" над объектом типа  \"Catalog.Goods\"",
				objectDenial.getMessage());
		assertSame(read, objectDenial.getPrivilege());
	}

	@Test
	void principalChecksRunInsideThePrincipalsSession() {
		checker.typeAccess = true;
		assertTrue(checker.hasTypeAccess(type, read, principal));
		// The answer is computed between the opening and the closing of the principal's session.
		assertEquals(List.of("open session " + principal, "hasTypeAccess", "close session " + principal), checker.log);

		checker.log.clear();
		assertThrows(G5ObjectAccessDeniedException.class, () -> checker.requireObjectAccess(reference, read, principal));
		// handleException runs before the session closes, so the handler sees the principal's
		// session still open.
		assertEquals(List.of("open session " + principal, "hasObjectAccess", "handleException", "close session " + principal),
				checker.log);
	}

	@Test
	void requireAdministratorRefusesOthersWithoutPrivilege() {
		checker.administrator = true;
		checker.requireAdministrator();
		assertNull(checker.handled);

		checker.administrator = false;
		G5AccessDeniedException denial = assertThrows(G5AccessDeniedException.class, checker::requireAdministrator);
		// The administrator denial is the base class itself, not a subtype, and it carries no
		// privilege.
		assertSame(G5AccessDeniedException.class, denial.getClass());
		assertSame(denial, checker.handled);
		assertEquals("Требуются права администратора", denial.getMessage());
		assertNull(denial.getPrivilege());
	}
}
