package com.misaza.api.utils;

import java.util.LinkedHashMap;

/**
 * A memory cache that drops its least recently used entries once their sizes (sizeOf, one each
 * unless overridden) pass maxSize. The time an entry is put with is the caller's stamp; nothing
 * expires by it.
 */
public class LruMemoryCache<K, V> {

	private final int maxSize;
	private int size;
	private final LinkedHashMap<K, V> values = new LinkedHashMap<K, V>(16, 0.75f, true);

	public LruMemoryCache(int maxSize) {
		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}
		this.maxSize = maxSize;
	}

	protected int sizeOf(K key, V value) {
		return 1;
	}

	public synchronized V put(K key, V value, long time) {
		V previous = values.put(key, value);
		if (previous != null) {
			size -= sizeOf(key, previous);
		}
		size += sizeOf(key, value);
		while (size > maxSize && !values.isEmpty()) {
			K eldest = values.keySet().iterator().next();
			size -= sizeOf(eldest, values.remove(eldest));
		}
		return previous;
	}

	public synchronized V get(K key) {
		return values.get(key);
	}
}
