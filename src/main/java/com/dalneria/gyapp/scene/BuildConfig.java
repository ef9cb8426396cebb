package com.dalneria.gyapp.scene;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether to output debug log in the project. */
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  
  public static final String LIBRARY_PACKAGE_NAME = "com.dalneria.gyapp.scene";
  public static final String BUILD_TYPE = "debug";
}
