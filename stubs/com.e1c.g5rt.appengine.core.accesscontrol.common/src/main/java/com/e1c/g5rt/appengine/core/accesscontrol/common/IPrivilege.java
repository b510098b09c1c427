// Stand-in for the engine's module com.e1c.g5rt.appengine.core.accesscontrol.common.
package com.e1c.g5rt.appengine.core.accesscontrol.common;

import com.e1c.g5rt.utils.common.LangAlias;

public interface IPrivilege {
	Id getId();

	Name getName();

	interface Id {
		String asString();
	}

	interface Name {
		String inLang(LangAlias langAlias);
	}
}
