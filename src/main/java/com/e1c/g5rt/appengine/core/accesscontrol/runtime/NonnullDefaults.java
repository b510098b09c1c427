/*
 * Package-private marker interface carrying @ParametersAreNonnullByDefault; it declares no
 * members.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface NonnullDefaults {
}
