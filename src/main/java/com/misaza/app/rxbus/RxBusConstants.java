/*
 * Final class with no members; nothing can be read from it.
 */
package com.misaza.app.rxbus;

public final class RxBusConstants {
}
