/*
 * Runtime service for removing access types or their restrictions and replacing the objects
 * registered for a type. It also reads the descriptors stored for a type and target, with begin
 * and end as paired calls.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;

import java.util.Collection;
import java.util.List;

@RuntimeService
public interface AccessRegistrar {
    void begin();

    /**
     * End a transaction started by {@link #begin()}
     */
    void end();

    void removeType(AccessTypeDescriptor accessType);

    void removeTypeRestrictions(
            AccessTypeDescriptor accessType,
            @Nullable List<? extends Entity> restrictionsAccessTypes
    );

    void replaceTypeObjects(AccessTypeDescriptor accessType, List<EntityReference> references);

    /**
     * Returns descriptors in the same shape IAccessDescriptorsManager.setTargetDescriptors
     * accepts.
     */
    Collection<? extends AccessDescriptor<? extends AccessDescriptors.TypedAccessKey>> getDescriptors(AccessTypeDescriptor accessTypeDescriptor, Entity target);
}
