/**
 * Runtime описание прав доступа
 */
module com.e1c.g5rt.appengine.core.accesscontrol.runtime {
	requires com.google.common;
	// Supplies StreamSupport and Comparators for the digest building in AccessDescriptor.
	requires streamsupport_all;

	requires com.e1c.annotations;
	requires com.e1c.g5i18n;

	requires treesql.model;
	requires treesql.lang;
	requires datalayer.misc;

	requires com.e1c.g5rt.appengine.core.accesscontrol.common;
	requires com.e1c.g5rt.appengine.core.entity.common;
	requires com.e1c.g5rt.appengine.core.mdd.common;
	requires com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires com.e1c.g5rt.appengine.core.runtime.api;
	requires com.e1c.g5rt.bytes;
	requires com.e1c.g5rt.exceptions;
	requires com.e1c.g5rt.types;
	requires com.e1c.g5rt.utils.common;
	requires com.e1c.g5rt.appengine.core.appliedcontexts.runtime;

	// Grants com.e1c.g5i18n deep reflective access to this package, including the package-private
	// IMessageList.
	opens com.e1c.g5rt.appengine.core.accesscontrol.runtime to com.e1c.g5i18n;

	// Makes the public service interfaces and exceptions visible to other modules.
	exports com.e1c.g5rt.appengine.core.accesscontrol.runtime;
}
