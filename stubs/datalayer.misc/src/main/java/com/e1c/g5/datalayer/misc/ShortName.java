// Stand-in for the engine's module datalayer.misc.
package com.e1c.g5.datalayer.misc;

public interface ShortName {
}
