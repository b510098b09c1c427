// Stand-in for the engine's module com.e1c.g5rt.utils.common.
package com.e1c.g5rt.utils.common;

/**
 * Names a language, for example "ru" or "en".
 */
public record LangAlias(String name) {
}
