// Stand-in for the engine's module treesql.lang.
module treesql.lang {
	exports com.e1c.g5.treesql.lang.execution;
}
