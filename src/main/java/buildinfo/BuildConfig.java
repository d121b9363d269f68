/**
 * Build constants read by the analytics wiring, as the Android build generates them for a debug
 * build, which logs its events.
 */
package buildinfo;

public final class BuildConfig {
  public static final boolean ENABLE_LOGS = true;
}
