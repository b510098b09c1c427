/*
 * Answers the library's access questions from a set of (principal, privilege, type) grants, always
 * looked up for one mutable current principal. openSession swaps that principal, and the session
 * it returns puts the previous one back. That swap is how the library's checks that take a
 * principal are evaluated as that principal. Object access is decided by the object's type alone.
 * Calls to the grant, revoke, view-check and privilege-listing methods throw
 * UnsupportedOperationException.
 */
package example;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.lang.execution.ViewOperation;
import com.e1c.g5rt.appengine.core.accesscontrol.common.AccessKey;
import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessChecker;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessSession;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessTypeDescriptor;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.appengine.core.entity.common.PointersOwner;
import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The engine's part of AccessChecker for the example: which principal may use which privilege on
 * which type, in memory, and who is an administrator; what the example doesn't reach is unsupported.
 */
class InMemoryAccessChecker implements AccessChecker {

	/**
	 * Grants are matched by record equality; with the lambda MetadataType used in
	 * AccessControlExample, type equality is instance identity.
	 */
	private record Grant(UUID principal, IPrivilege privilege, MetadataType type) {
	}

	/**
	 * A HashSet, so granting the same triple twice changes nothing; no method removes a grant.
	 */
	private final Set<Grant> grants = new HashSet<>();
	/**
	 * Kept as handed in; the constructor does not copy it.
	 */
	private final Set<UUID> administrators;
	/**
	 * The principal used by every has* check; only openSession and the close of its session change
	 * it.
	 */
	private UUID current;

	InMemoryAccessChecker(Set<UUID> administrators, UUID current) {
		this.administrators = administrators;
		this.current = current;
	}

	void allow(UUID principal, IPrivilege privilege, MetadataType type) {
		grants.add(new Grant(principal, privilege, type));
	}

	@Override
	public boolean hasTypeAccess(MetadataType type, IPrivilege privilege) {
		// Example: after allow(alice, read, goods) and with alice current, this finds Grant(alice,
		// read, goods) and returns true; for edit it returns false.
		return grants.contains(new Grant(current, privilege, type));
	}

	@Override
	public boolean hasObjectAccess(EntityReference reference, IPrivilege privilege) {
		// Any object whose type holds the grant is allowed, whichever object it is.
		return hasTypeAccess(reference.getType(), privilege);
	}

	@Override
	public boolean isAdministrator() {
		return administrators.contains(current);
	}

	@Override
	public LangAlias getLangAlias() {
		// The language the library passes to IPrivilege names when it builds denial messages.
		return new LangAlias("ru");
	}

	@Override
	public void handleException(Exception exception) {
		// Only prints; per AccessCheckerTest, the library throws its denial after this returns.
		System.out.println("  handler saw " + exception.getClass().getSimpleName());
	}

	@Override
	public AccessSession openSession(UUID userId) {
		// Each close restores the principal that was current when its own session opened. Nested
		// sessions must therefore be closed in reverse order to end on the right principal.
		UUID previous = current;
		current = userId;
		System.out.println("  session of " + userId + " opened");
		return () -> {
			current = previous;
			System.out.println("  session of " + userId + " closed");
		};
	}

	@Override
	public AccessSession openNoCheckSession() {
		// Changes no state: checks made while this session is open still consult the grants for
		// the current principal.
		System.out.println("  no-check session opened");
		return () -> System.out.println("  no-check session closed");
	}

	@Override
	public boolean isEnabled() {
		// This and every override after it throws, so a library path that reaches one of them
		// fails immediately.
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
