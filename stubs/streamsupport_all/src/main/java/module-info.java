// Stand-in for the module streamsupport_all: it only hands on to the real streamsupport package.
module streamsupport_all {
	requires transitive streamsupport;
}
