/*
 * Checks the order of AccessScope's calls by sending the fake checker's session events, the
 * release and the transaction events into one shared log. Each test traces open, commit, close or
 * duplicate on a single scope.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.runtime.api.transaction.Transaction;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;

import java.util.List;

import org.junit.jupiter.api.Test;

class AccessScopeTest {

	private final FakeAccessChecker checker = new FakeAccessChecker();
	private final List<String> log = checker.log;
	private final Releasable releasable = () -> log.add("release");
	private final TransactionManager transactions = () -> {
		log.add("begin transaction");
		return new Transaction() {
			@Override
			public void commit() {
				log.add("commit transaction");
			}

			@Override
			public void close() {
				log.add("close transaction");
			}
		};
	};

	@Test
	void commitReleasesCommitsThenClosesTheSessionOnce() {
		AccessScope scope = AccessScope.open(releasable, transactions, checker);
		// Opening starts the no-check session before the transaction, and nothing is released yet.
		assertEquals(List.of("open no-check session", "begin transaction"), log);
		assertFalse(scope.isClosed());

		scope.commit();
		assertTrue(scope.isClosed());
		// A repeated commit, or a close after the commit, adds nothing to the log; the
		// transaction's close is never called after a commit.
		scope.commit();
		scope.close();
		assertEquals(List.of("open no-check session", "begin transaction",
				"release", "commit transaction", "close no-check session"), log);
	}

	@Test
	void closeWithoutCommitRollsBackOnce() {
		AccessScope scope = AccessScope.open(releasable, transactions, checker);

		// Rollback path: the transaction is closed, but release never runs.
		scope.close();
		assertTrue(scope.isClosed());
		scope.close();
		scope.commit();
		assertEquals(List.of("open no-check session", "begin transaction",
				"close transaction", "close no-check session"), log);
	}

	@Test
	void duplicateSharesTheSession() {
		AccessScope scope = AccessScope.open(releasable, transactions, checker);
		AccessScope second = AccessScope.duplicate(scope);

		// After a duplicate commits, duplicating again throws IllegalStateException. Across all
		// three handles, release, commit and the session close each happen once, and no rollback
		// appears despite second.close().
		AccessScope.duplicate(scope).commit();
		assertThrows(IllegalStateException.class, () -> AccessScope.duplicate(scope));
		second.close();
		scope.commit();
		assertEquals(List.of("open no-check session", "begin transaction",
				"release", "commit transaction", "close no-check session"), log);
	}
}
