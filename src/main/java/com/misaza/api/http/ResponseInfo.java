package com.misaza.api.http;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * A response as the request code hands it on: its content and its headers, looked up by name
 * without regard to case.
 */
public class ResponseInfo {

	public final Object content;
	private final Header[] headers;

	public ResponseInfo(Object content, Header[] headers) {
		this.content = content;
		this.headers = headers == null ? new Header[0] : headers;
	}

	/** The first header of that name, or null. */
	public Header getHeader(String name) {
		for (Header header : headers) {
			if (header.getName().equalsIgnoreCase(name)) {
				return header;
			}
		}
		return null;
	}

	public Header[] getHeaders(String name) {
		List<Header> found = new ArrayList<Header>();
		for (Header header : headers) {
			if (header.getName().equalsIgnoreCase(name)) {
				found.add(header);
			}
		}
		return found.toArray(new Header[0]);
	}
}
