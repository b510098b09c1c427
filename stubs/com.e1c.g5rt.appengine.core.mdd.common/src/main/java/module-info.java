// Stand-in for the engine's module com.e1c.g5rt.appengine.core.mdd.common.
module com.e1c.g5rt.appengine.core.mdd.common {
	exports com.e1c.g5rt.appengine.core.mdd.common.types;
}
