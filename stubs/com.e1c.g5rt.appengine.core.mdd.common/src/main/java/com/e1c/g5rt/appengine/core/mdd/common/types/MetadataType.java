// Stand-in for the engine's module com.e1c.g5rt.appengine.core.mdd.common.
package com.e1c.g5rt.appengine.core.mdd.common.types;

public interface MetadataType {
	QNames getQNames();

	interface QNames {
		String getFullNameInDefault();
	}
}
