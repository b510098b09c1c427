// Stand-in for the engine's module com.e1c.g5rt.appengine.core.appliedcontexts.runtime.
module com.e1c.g5rt.appengine.core.appliedcontexts.runtime {
	exports com.e1c.g5rt.appengine.core.appliedcontexts.runtime;
}
