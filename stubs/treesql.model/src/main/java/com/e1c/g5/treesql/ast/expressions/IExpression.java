// Stand-in for the engine's module treesql.model.
package com.e1c.g5.treesql.ast.expressions;

public interface IExpression {
}
