// Stand-in for the engine's module com.e1c.g5rt.appengine.core.runtime.api.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public interface TransactionManager {
	Transaction beginTransaction();
}
