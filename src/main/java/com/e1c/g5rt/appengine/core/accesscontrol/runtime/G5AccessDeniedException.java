/*
 * Unchecked denial exception. Its detailed message comes from the constructor, but
 * getMessageForEndUser returns the generic access_denied text without type or privilege names. The
 * constructors are package-private, and the message-only form leaves the privilege null.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.exceptions.model.IExceptionForEndUser;

/**
 * G5 исключение "Ошибка доступа"
 */
public class G5AccessDeniedException extends RuntimeException implements IExceptionForEndUser {

	@Nullable
	private final IPrivilege privilege;

	G5AccessDeniedException(String message, IPrivilege privilege) {
		super(message);
		this.privilege = privilege;
	}

	G5AccessDeniedException(String message) {
		super(message);
		this.privilege = null;
	}

	@Override
	public String getMessageForEndUser() {
		return IMessageList.Messages.access_denied();
	}

	/**
	 * Привилегия, проверка которой вызвала исключение
	 */
	@Nullable
	public IPrivilege getPrivilege() {
		return privilege;
	}
}
