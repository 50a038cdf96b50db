package com.misaza.app.core;

import com.misaza.api.utils.LruMemoryCache;

/** HttpCacheManager's memory cache: cached texts, measured by their length in bytes. */
class HttpMemoryCache extends LruMemoryCache<String, String> {

	/** manager: the cache manager it serves; maxSize: bytes. */
	HttpMemoryCache(HttpCacheManager manager, int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, String value) {
		return value == null ? 0 : value.length() * 2;
	}
}
