package com.misaza.api.bitmap.callback;

/**
 * Where a loaded picture came from.
 */
public enum BitmapLoadFrom {
	MEMORY_CACHE, DISK_CACHE, URI
}
