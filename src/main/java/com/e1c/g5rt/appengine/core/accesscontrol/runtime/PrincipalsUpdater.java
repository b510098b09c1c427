/*
 * Runtime service that sets the principals; the list argument may be null.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;

import java.util.List;

@RuntimeService
public interface PrincipalsUpdater {
    void setPrincipals(@Nullable List<AccessPrincipal> principals);
}
