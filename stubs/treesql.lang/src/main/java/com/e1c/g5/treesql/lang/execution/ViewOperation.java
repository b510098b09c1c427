// Stand-in for the engine's module treesql.lang.
package com.e1c.g5.treesql.lang.execution;

public interface ViewOperation {
}
