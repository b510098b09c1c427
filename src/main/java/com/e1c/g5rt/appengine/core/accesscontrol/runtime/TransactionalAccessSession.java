/*
 * AppliedContext that ties together a transaction, a no-check access session and a Releasable. The
 * transaction begins in the constructor. The commit hook releases, commits and closes the session,
 * and the rollback hook closes the transaction and the session. Both paths null the fields, so
 * later hooks return early and ensureOpen throws IllegalStateException.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.appliedcontexts.runtime.AppliedContext;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.Transaction;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;

final class TransactionalAccessSession extends AppliedContext {

	private final Releasable releasable;
	private Transaction transaction;

	private AccessSession session;

	public TransactionalAccessSession(
			Releasable releasable,
			TransactionManager transactionSource,
			AccessSession session) {
		this.releasable = releasable;
		// The transaction is already open when AccessScope calls begin.
		this.transaction = transactionSource.beginTransaction();
		this.session = session;
	}

	@Override
	protected void ensureOpen() {
		// Only the transaction is checked, since both hooks null it together with the session.
		if (transaction == null) {
			throw new IllegalStateException("Object is closed");
		}
	}

	@Override
	protected void onCommit() {
		if (transaction == null) {
			return;
		}
		// The order is release, then commit, then close the no-check session. Nulling the
		// transaction makes later commits and rollbacks no-ops and ensureOpen fail.
		releasable.release();
		transaction.commit();
		session.close();
		transaction = null;
		session = null;
	}

	@Override
	protected void onRollback() {
		if (transaction == null) {
			return;
		}
		// The transaction is closed without a commit, and release is skipped on this path.
		transaction.close();
		session.close();
		transaction = null;
		session = null;
	}
}
