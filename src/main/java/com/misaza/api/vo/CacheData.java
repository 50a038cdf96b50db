package com.misaza.api.vo;

/**
 * One cached response: the cache's name, the request (URL and parameters) and the content.
 */
public class CacheData {

	private String name;
	private String url;
	private String content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
