package com.telverio.dpkp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.telverio.dpkp";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.5";
  public static final String BASE_URL = System.getProperty("dpkp.base_url", "https://market-backend.example");
  public static final String API_USERNAME = System.getProperty("dpkp.api_username", "");
  public static final String API_PASSWORD = System.getProperty("dpkp.api_password", "");
  public static final String FCM_SERVER_KEY = System.getProperty("dpkp.fcm_server_key", "");
}
