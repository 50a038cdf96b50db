package com.misaza.api.utils;

public interface FileNameGenerator {
	/**
	 * Generates a file name from the given string.
	 */
	String generateName(String name);
}
