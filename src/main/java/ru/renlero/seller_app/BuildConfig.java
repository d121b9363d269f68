/**
 * Build constants of the app package, as the Android build generates them for a debug build.
 */
package ru.renlero.seller_app;

public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
}
