package com.raltatia.wordblitz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.raltatia.wordblitz";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 331;
  public static final String VERSION_NAME = "7.91.0";
  public static final String PROJECT_URL = "https://appassets.androidplatform.net/assets/web/index.html";
}
