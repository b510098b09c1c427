/*
 * Denial for one object. The message names the reference type's default full name and the
 * privilege name in the given language alias, the reference is kept for handlers, and the end-user
 * text stays generic.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.utils.common.LangAlias;

/**
 * Ошибка доступа к операции над объектом
 */
public class G5ObjectAccessDeniedException extends G5AccessDeniedException {

	private final EntityReference reference;

	public G5ObjectAccessDeniedException (EntityReference reference, IPrivilege privilege, LangAlias langAlias) {
		super(IMessageList.Messages.access_denied_operation__1__for__object__0(reference.getType().getQNames().getFullNameInDefault(),
				privilege.getName().inLang(langAlias)), privilege);
		this.reference = reference;
	}

	public EntityReference getReference() {
		return reference;
	}
}
