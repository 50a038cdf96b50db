/*
 * Defines a string key for an autoshow id that only this file can see.
 */
package com.misaza.app.ui.autoshow.fragment

private const val autoshowIdKey = "autoshow-id"
