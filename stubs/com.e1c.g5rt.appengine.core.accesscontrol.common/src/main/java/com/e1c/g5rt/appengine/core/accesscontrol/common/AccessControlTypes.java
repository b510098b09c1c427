// Stand-in for the engine's module com.e1c.g5rt.appengine.core.accesscontrol.common.
package com.e1c.g5rt.appengine.core.accesscontrol.common;

import com.e1c.g5rt.types.IG5Type;

public final class AccessControlTypes {
	public static final IG5Type ACCESS_DESCRIPTOR = new IG5Type() {
	};
}
