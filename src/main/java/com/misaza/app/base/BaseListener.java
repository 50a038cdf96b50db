package com.misaza.app.base;

/**
 * A listener an adapter can be handed for its screen to hear from it.
 */
public interface BaseListener {
}
