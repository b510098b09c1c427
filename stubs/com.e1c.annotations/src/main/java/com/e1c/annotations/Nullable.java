// Stand-in for the engine's module com.e1c.annotations.
package com.e1c.annotations;

public @interface Nullable {
}
