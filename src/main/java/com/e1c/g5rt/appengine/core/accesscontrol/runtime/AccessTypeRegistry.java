/*
 * Runtime service listing the registered access types and finding the one declared for a metadata
 * type.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;

import java.util.List;

@RuntimeService
public interface AccessTypeRegistry {
    List<AccessTypeDescriptor> getAccessTypes();

    AccessTypeDescriptor findByType(MetadataType type);
}
