/*
 * Entity returning a G5Structure for a given privilege, or for a null one.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.types.struct.G5Structure;

public interface PrivilegeStructureProvider extends Entity {

	G5Structure getStructure(@Nullable IPrivilege aspect);
}
