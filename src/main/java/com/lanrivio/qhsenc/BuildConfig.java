package com.lanrivio.qhsenc;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lanrivio.qhsenc.release";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 60;

  public static final String VERSION_NAME = "1.10.24";
}
