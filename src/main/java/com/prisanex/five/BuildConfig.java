package com.prisanex.five;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lhzjxf.cybzdq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ApkBuild";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.5";
  public static final String APP_NAME = "次元壁纸";
  public static final Boolean ENVIRONMENT = true;
  public static final String COMPANY = "示范软件工作室";
}
