package com.telbevo.pubnxtapp;

/**
 * The build's settings (the Android Gradle plugin would generate this class). The servers' base URLs (and the store's
 * web pages') point at the stand-in server on this machine (stubs/server, see README.md).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.telbevo.pubnxtapp";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 261;
    public static final String BLADE_API_END_POINT = "http://127.0.0.1:18080/";
    public static final String FUN_SERVER_END_POINT = "http://127.0.0.1:18080/fun/";
    public static final String CONTENT_SERVER_END_POINT = "http://127.0.0.1:18080";
    public static final String PAYMENT_API_END_POINT = "http://127.0.0.1:18080";
    public static final String STORE_WEB_END_POINT = "http://127.0.0.1:18080/";
}
