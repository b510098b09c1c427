// Stand-in for the engine's module treesql.model.
module treesql.model {
	exports com.e1c.g5.treesql.ast.expressions;
}
