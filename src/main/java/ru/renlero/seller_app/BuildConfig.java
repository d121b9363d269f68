/**
 * Build constants of the app package, as the Android build would generate them (this build is a
 * debug build).
 */
package ru.renlero.seller_app;

public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
}
