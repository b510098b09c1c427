/*
 * Package-private localizable message catalogue. LocalizableFactory builds the Messages instance
 * from this interface, and each method carries its Russian text in @RuString. In the two
 * access-denied templates, {0} is filled by the type name and {1} by the privilege name.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
interface IMessageList {

	/**
	 * Built once when the interface initializes and shared by the throw* defaults and the
	 * exception classes.
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Требуются права администратора")
	String admin_privileges_required();

	@RuString("Недостаточно прав доступа для выполнения операции \"{1}\" над объектами типа \"{0}\"")
	String access_denied_operation__1__for__type__0(
		String typeName,
		String privilegeName);

	@RuString("Недостаточно прав доступа для выполнения операции \"{1}\" над объектом типа  \"{0}\"")
	String access_denied_operation__1__for__object__0(
			String typeName,
			String privilegeName);

	@RuString("Недостаточно прав доступа для выполнения операции")
	String access_denied();
}
