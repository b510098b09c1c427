// Stand-in for the engine's module datalayer.misc.
module datalayer.misc {
	exports com.e1c.g5.datalayer.misc;
}
