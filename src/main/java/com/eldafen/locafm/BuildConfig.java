package com.eldafen.locafm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eldafen.locafm";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 8002;
  public static final String VERSION_NAME = "8.0.2";
}
