/*
 * Runtime service for granting access to principals, either for a whole descriptor type or for one
 * key of a kind. The principals list may be null.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.accesscontrol.common.AccessKey;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;
import com.e1c.g5rt.types.IG5Type;

import java.util.List;

@RuntimeService
public interface AccessGrantor {

    void grant(@Nullable List<AccessPrincipal> principals, IG5Type descriptorType);

    void grantForKey(@Nullable List<AccessPrincipal> principals, IG5Type kind, AccessKey key);
}
