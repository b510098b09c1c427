/*
 * Callback that TransactionalAccessSession runs before committing, never on rollback.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

public interface Releasable {
    void release();
}
