/*
 * Defines the runtime access-check service: abstract queries for type-level and object-level
 * privileges, administrator status and session opening, plus default methods built on top of them.
 * Each require* default calls the matching has* query and, on false, goes through a throw*
 * default. That default builds a typed denial exception, hands it to handleException and then
 * throws it. The overloads that take a principal UUID open a session with openSession(UUID), run
 * the check inside try-with-resources, and so close that session whether the check returns or
 * throws.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.lang.execution.ViewOperation;
import com.e1c.g5rt.appengine.core.accesscontrol.common.AccessKey;
import com.e1c.g5rt.appengine.core.accesscontrol.common.IPrivilege;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.appengine.core.entity.common.PointersOwner;
import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Интерфейс проверки прав доступа.
 */
@RuntimeService
public interface AccessChecker {

    /**
     * Обработать исключение
     */
    void handleException(Exception exception);
    /**
     * Abstract type-level query; the UUID overloads call it while a session for that principal is
     * open.
     */
    boolean hasTypeAccess(MetadataType type, IPrivilege privilege);
    boolean isAdministrator();
    LangAlias getLangAlias();
    boolean isEnabled();

    /**
     * The one-argument constructor leaves the exception's privilege null. The throw is reached
     * only if handleException returns normally.
     */
    default void throwAccessDenied(String message) {
        G5AccessDeniedException exc = new G5AccessDeniedException(message);
        handleException(exc);
        throw exc;
    }

    default void throwObjectAccessDenied(
            EntityReference reference,
            IPrivilege privilege) {
        // The message is built from the reference's type name and the privilege name rendered in
        // the language from getLangAlias().
        G5ObjectAccessDeniedException exc = new G5ObjectAccessDeniedException(reference, privilege, getLangAlias());
        handleException(exc);
        throw exc;
    }

    default void throwTypeAccessDenied(MetadataType type, IPrivilege privilege) {
        G5TypeAccessDeniedException exc = new G5TypeAccessDeniedException(type, privilege, getLangAlias());
        handleException(exc);
        throw exc;
    }

    /**
     * The exception raised here uses the generic admin message and carries no privilege.
     */
    default void requireAdministrator() {
        if (!isAdministrator()) {
            throwAccessDenied(IMessageList.Messages.admin_privileges_required());
        }
    }

    boolean hasObjectAccess(
            EntityReference reference,
            IPrivilege privilege);

    default boolean hasTypeAccess(
            MetadataType type,
            IPrivilege privilege,
            UUID principalUuid) {
        // AccessSession.close declares no checked exception, so try-with-resources needs no catch.
        // The session is closed after the query returns or throws.
        try (AccessSession s = openSession(principalUuid)) {
            return hasTypeAccess(type, privilege);
        }
    }

    default boolean hasObjectAccess(
            EntityReference reference,
            IPrivilege privilege,
            UUID principalUuid) {
        try (AccessSession s = openSession(principalUuid)) {
            return hasObjectAccess(reference, privilege);
        }
    }

    default void requireTypeAccess(
            MetadataType type,
            IPrivilege privilege) {

        // On false this delegates to throwTypeAccessDenied, so handleException sees the denial
        // before the caller does.
        if (!hasTypeAccess(type, privilege)) {
            throwTypeAccessDenied(type, privilege);
        }
    }

    default void requireObjectAccess(
            EntityReference reference,
            IPrivilege privilege) {

        if (!hasObjectAccess(reference, privilege)) {
            throwObjectAccessDenied(reference, privilege);
        }
    }

    default void requireTypeAccess(
            MetadataType type,
            IPrivilege privilege,
            UUID principalUuid) {

        // Both the check and the throw run inside the principal's session. The denial is built and
        // handled while that session is open, and the session is closed as the exception leaves
        // the block.
        try (AccessSession s = openSession(principalUuid)) {
            if (!hasTypeAccess(type, privilege)) {
                throwTypeAccessDenied(type, privilege);
            }
        }
    }

    default void requireObjectAccess(
            EntityReference reference,
            IPrivilege privilege,
            UUID principalUuid) {

        // Same pattern as the type overload: the denial is raised inside the principal's session,
        // and try-with-resources closes it on the way out.
        try (AccessSession s = openSession(principalUuid)) {
            if (!hasObjectAccess(reference, privilege)) {
                throwObjectAccessDenied(reference, privilege);
            }
        }
    }

    void setAccess(
            Entity target,
            IPrivilege privilege,
            boolean isAccessAllowed);

    void addType(AccessTypeDescriptor accessType);

    void addTypeWithRestrictions(
            AccessTypeDescriptor accessType,
            @Nullable List<? extends Entity> restrictionsAccessTypes
    );

    /**
     * The where clause may be null. The parameter values are keyed by ShortName, the same shape
     * IAccessDescriptorsManager.clearDescriptorsWhere takes.
     */
    void checkViewAccess(
            PointersOwner pointersOwner,
            ViewOperation viewOperation,
            @Nullable IExpression whereStatement,
            ShortName targetType,
            Map<ShortName, Object> parameterValues
    );

    /**
     * The principal id may be null.
     */
    Set<IPrivilege> getPrivileges(MetadataType type, @Nullable UUID principalId);

    Set<IPrivilege> getPrivileges(EntityReference reference, @Nullable UUID principalId);

    /**
     * AccessScope.open uses this session as the no-check session held by its
     * TransactionalAccessSession until commit or rollback.
     */
    AccessSession openNoCheckSession();
    AccessSession openSession();
    AccessSession openSession(UUID userId);

    AccessSession beginGrantTypes(
            MetadataType type,
            Collection<? extends IPrivilege> privileges
    );

    AccessSession beginRevokeTypes(
            MetadataType type,
            Collection<? extends IPrivilege> privileges
    );

    AccessSession beginGrantDescriptors(
            Collection<? extends AccessKey> descriptors
    );

    AccessSession beginRevokeDescriptors(
            Collection<? extends AccessKey> descriptors
    );

    String getUserName();
}
