package com.misaza.api.http.callback;

/**
 * How far a download has come: bytes received so far of the whole.
 */
public class FileDownProgress {

	private final long total;
	private final long current;

	public FileDownProgress(long total, long current) {
		this.total = total;
		this.current = current;
	}

	public long getTotal() {
		return total;
	}

	public long getCurrent() {
		return current;
	}
}
