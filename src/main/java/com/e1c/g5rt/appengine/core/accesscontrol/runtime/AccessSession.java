package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import java.io.Closeable;

/**
 * close declares no IOException, so try-with-resources needs no catch.
 */
public interface AccessSession extends Closeable {
	/**
	 * {@inheritDoc}
	 *
	 * <p>This method does not declare to throw IOException
	 */
	@Override
	void close();

}
