/*
 * Entity identified for access purposes by UUID and name.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.entity.common.Entity;

import java.util.UUID;

public interface AccessPrincipal extends Entity {
	UUID getUuid();
	String getName();
}
