/*
 * Final denial for a whole type. The message uses the type's default full name and the localized
 * privilege name, and the type is kept for handlers.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.utils.common.LangAlias;

public final class G5TypeAccessDeniedException extends G5AccessDeniedException {

	private final MetadataType type;

	public G5TypeAccessDeniedException (MetadataType type, IPrivilege privilege, LangAlias langAlias) {
		super(IMessageList.Messages.access_denied_operation__1__for__type__0(type.getQNames().getFullNameInDefault(),
				privilege.getName().inLang(langAlias)), privilege);
		this.type = type;
	}

	public MetadataType getType() {
		return type;
	}
}
