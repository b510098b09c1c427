// Stand-in for the engine's module com.e1c.g5rt.appengine.core.runtime.api.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public interface Transaction {
	void commit();

	/**
	 * Ends the transaction; without a commit before it, this rolls the transaction back.
	 */
	void close();
}
