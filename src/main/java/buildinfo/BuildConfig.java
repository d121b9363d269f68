/**
 * Build constants read by the analytics wiring, as the Android build would generate them (this
 * build is a debug build, which logs its events).
 */
package buildinfo;

public final class BuildConfig {
  public static final boolean ENABLE_LOGS = true;
}
