/*
 * Wraps a TransactionalAccessSession that begins on construction and finishes once: commit
 * commits, and close rolls back unless commit already ran. open starts a transaction with a
 * no-check session from the AccessChecker.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;

public class AccessScope implements AutoCloseable {

	private TransactionalAccessSession session;
	private boolean closed = false;

	private AccessScope(TransactionalAccessSession session) {
		this.session = session;
		session.begin();
	}

	public boolean isClosed() {
		return closed;
	}

	@Override
	public void close() {
		if (isClosed()) {
			return;
		}
		// Because close after commit returns early, a scope used in try-with-resources rolls back
		// only when commit was not reached.
		session.rollback();
		session = null;
		closed = true;
	}

	public void commit() {
		if (isClosed()) {
			return;
		}
		session.commit();
		session = null;
		closed = true;
	}

	public static AccessScope open(
			Releasable releasable,
			TransactionManager transactionSource,
			AccessChecker accessControlMechanism) {
		TransactionalAccessSession session = new TransactionalAccessSession(releasable, transactionSource, accessControlMechanism.openNoCheckSession());
		return new AccessScope(session);
	}

	public static AccessScope duplicate(AccessScope activeScope) {
		// Both scopes share one session, and each calls begin on it in its constructor.
		return new AccessScope(activeScope.session);
	}
}
