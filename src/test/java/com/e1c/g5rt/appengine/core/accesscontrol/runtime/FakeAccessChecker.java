/*
 * A test double whose answers come from package fields that tests set directly. It appends one
 * string to a single list for each session opened or closed, each exception handled and each has*
 * check. Tests read that list to assert the order in which the library calls the checker, and
 * AccessScopeTest adds its own release and transaction events to the same list. Every other
 * AccessChecker method throws UnsupportedOperationException.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.lang.execution.ViewOperation;
import com.e1c.g5rt.appengine.core.accesscontrol.common.AccessKey;
import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.appengine.core.entity.common.PointersOwner;
import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The engine's part of AccessChecker for tests: records its calls in log; what no test reaches is
 * unsupported.
 */
class FakeAccessChecker implements AccessChecker {

	/**
	 * Final but package-visible, so collaborators in the tests can append to it; only the tests
	 * clear it.
	 */
	final List<String> log = new ArrayList<>();
	/**
	 * All three flags start false, so every check denies until a test sets one.
	 */
	boolean typeAccess;
	boolean objectAccess;
	boolean administrator;
	/**
	 * The last exception given to handleException; it stays null while nothing is denied.
	 */
	Exception handled;

	@Override
	public AccessSession openNoCheckSession() {
		log.add("open no-check session");
		return () -> log.add("close no-check session");
	}

	@Override
	public void handleException(Exception exception) {
		log.add("handleException");
		// Records the exception and returns normally, so the library goes on to throw the denial
		// itself.
		handled = exception;
	}

	@Override
	public boolean hasTypeAccess(MetadataType type, IPrivilege privilege) {
		log.add("hasTypeAccess");
		return typeAccess;
	}

	@Override
	public boolean hasObjectAccess(EntityReference reference, IPrivilege privilege) {
		log.add("hasObjectAccess");
		return objectAccess;
	}

	@Override
	public boolean isAdministrator() {
		// Not logged, so the order assertions never show administrator checks.
		return administrator;
	}

	@Override
	public LangAlias getLangAlias() {
		// Together with TestPrivilege, this turns a privilege with id read into read/en in
		// messages.
		return new LangAlias("en");
	}

	@Override
	public AccessSession openSession(UUID userId) {
		// Only logs: the flags give the same answer for every principal, inside a session or not.
		log.add("open session " + userId);
		return () -> log.add("close session " + userId);
	}

	@Override
	public boolean isEnabled() {
		// From here on, each method throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAccess(Entity target, IPrivilege privilege, boolean isAccessAllowed) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addType(AccessTypeDescriptor accessType) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addTypeWithRestrictions(AccessTypeDescriptor accessType, List<? extends Entity> restrictionsAccessTypes) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void checkViewAccess(PointersOwner pointersOwner, ViewOperation viewOperation, IExpression whereStatement,
			ShortName targetType, Map<ShortName, Object> parameterValues) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<IPrivilege> getPrivileges(MetadataType type, UUID principalId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<IPrivilege> getPrivileges(EntityReference reference, UUID principalId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public AccessSession openSession() {
		throw new UnsupportedOperationException();
	}

	@Override
	public AccessSession beginGrantTypes(MetadataType type, Collection<? extends IPrivilege> privileges) {
		throw new UnsupportedOperationException();
	}

	@Override
	public AccessSession beginRevokeTypes(MetadataType type, Collection<? extends IPrivilege> privileges) {
		throw new UnsupportedOperationException();
	}

	@Override
	public AccessSession beginGrantDescriptors(Collection<? extends AccessKey> descriptors) {
		throw new UnsupportedOperationException();
	}

	@Override
	public AccessSession beginRevokeDescriptors(Collection<? extends AccessKey> descriptors) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserName() {
		throw new UnsupportedOperationException();
	}
}
