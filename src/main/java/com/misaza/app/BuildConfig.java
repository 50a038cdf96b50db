package com.misaza.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.misaza.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "misaza";
  public static final int VERSION_CODE = 20150916;
  public static final String VERSION_NAME = "2.3.2";
  public static final boolean LOG_ENABLED = false;
}
