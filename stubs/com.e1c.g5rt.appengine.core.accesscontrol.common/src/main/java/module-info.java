// Stand-in for the engine's module com.e1c.g5rt.appengine.core.accesscontrol.common.
module com.e1c.g5rt.appengine.core.accesscontrol.common {
	requires transitive com.e1c.g5rt.bytes;
	requires transitive com.e1c.g5rt.types;
	requires transitive com.e1c.g5rt.utils.common;
	exports com.e1c.g5rt.appengine.core.accesscontrol.common;
}
