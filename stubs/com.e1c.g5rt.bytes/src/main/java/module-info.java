// Stand-in for the engine's module com.e1c.g5rt.bytes.
module com.e1c.g5rt.bytes {
	exports com.e1c.g5rt.bytes;
}
