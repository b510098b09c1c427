/*
 * Typed holder naming the metadata type that an access type applies to.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

public interface AccessTypeDescriptor extends IG5TypeHolder {

	MetadataType getType();
}
