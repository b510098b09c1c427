// Stand-in for the engine's module com.e1c.g5rt.appengine.core.appliedcontexts.runtime.
package com.e1c.g5rt.appengine.core.appliedcontexts.runtime;

/**
 * begin, commit and rollback hand on to the subclass's ensureOpen, onCommit and onRollback.
 */
public abstract class AppliedContext {

	public void begin() {
		ensureOpen();
	}

	public void commit() {
		onCommit();
	}

	public void rollback() {
		onRollback();
	}

	protected abstract void ensureOpen();

	protected abstract void onCommit();

	protected abstract void onRollback();
}
