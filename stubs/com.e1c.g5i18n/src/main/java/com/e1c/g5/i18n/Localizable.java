// Stand-in for the engine's module com.e1c.g5i18n.
package com.e1c.g5.i18n;

public @interface Localizable {
}
