// Stand-in for the engine's module com.e1c.g5rt.appengine.core.runtime.api.
module com.e1c.g5rt.appengine.core.runtime.api {
	exports com.e1c.g5rt.appengine.core.runtime.api;
	exports com.e1c.g5rt.appengine.core.runtime.api.transaction;
}
