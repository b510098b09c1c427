package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;

/**
 * A privilege as the engine hands it in; its name in a language is "id/language".
 */
record TestPrivilege(String id) implements IPrivilege {

	@Override
	public Id getId() {
		return () -> id;
	}

	@Override
	public Name getName() {
		return langAlias -> id + "/" + langAlias.name();
	}
}
