/*
 * Write-side service for access descriptors. It replaces descriptors for a whole type, for several
 * targets of a type at once, or for one target. It also clears descriptors by reference or by a
 * query condition. DuplicatedDescriptorException carries the type, the optional reference and the
 * offending descriptor in public final fields.
 */
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.appengine.core.entity.common.EntityReference;
import com.e1c.g5rt.appengine.core.entity.common.PointersOwner;
import com.e1c.g5rt.appengine.core.mdd.common.types.MetadataType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;

import java.util.Collection;
import java.util.Map;

/**
 * Интерфейс для изменения дескрипторов доступа
 */
@RuntimeService
public interface IAccessDescriptorsManager {

	/**
	 * Исключение: попытка добавить дублирующую запись
	 */
	public static final class DuplicatedDescriptorException extends RuntimeException {
		public final MetadataType type;
		@Nullable
		public final EntityReference id;
		public final AccessDescriptor<? extends AccessDescriptors.TypedAccessKey> descriptor;

		/**
		 * No message is passed to the superclass, so getMessage returns null and handlers must
		 * read the public fields instead.
		 */
		public DuplicatedDescriptorException(MetadataType type, @Nullable EntityReference id, AccessDescriptor<? extends AccessDescriptors.TypedAccessKey> descriptor) {
			this.type = type;
			this.id = id;
			this.descriptor = descriptor;
		}
	}

	public void setTypeDescriptors(
			MetadataType type,
			Collection<? extends AccessDescriptor<? extends AccessDescriptors.TypedAccessKey>> descriptors);

	/**
	 * Each target maps to its own descriptor collection. The flag has the same name and type as in
	 * setTargetDescriptors.
	 */
	public void setDescriptorsByTarget(
			MetadataType type,
			Map<? extends Entity, Collection<? extends AccessDescriptor<? extends AccessDescriptors.TypedAccessKey>>> descriptorsByTarget,
			boolean removeExtraTargets);

	public void setTargetDescriptors(
			Entity target,
			Collection<? extends AccessDescriptor<? extends AccessDescriptors.TypedAccessKey>> descriptors,
			boolean removeExtraTargets);

	public void clearDescriptors(EntityReference reference);

	/**
	 * Same PointersOwner, nullable where clause and ShortName-keyed parameters as
	 * AccessChecker.checkViewAccess.
	 */
	public void clearDescriptorsWhere(PointersOwner pointersOwner,
			@Nullable IExpression whereStatement,
			Map<ShortName, Object> parameterValues);
}
