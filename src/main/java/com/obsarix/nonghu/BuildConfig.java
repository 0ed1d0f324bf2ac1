package com.obsarix.nonghu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obsarix.nonghu";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.37";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "30414632364130";
}
