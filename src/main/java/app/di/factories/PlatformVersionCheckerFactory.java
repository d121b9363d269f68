/*
 * Dagger factory that reads SystemStartupMarker.BEGIN, then constructs a new
 * PlatformVersionChecker for each get() call; InstanceHolder exposes a single lazily initialized
 * factory instance.
 */
package app.di.factories;

import platform.PlatformVersionChecker;

public final class PlatformVersionCheckerFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // forces initialization of SystemStartupMarker
        int marker = SystemStartupMarker.BEGIN;
        return new PlatformVersionChecker();
    }

    public static final class InstanceHolder {
        public static final PlatformVersionCheckerFactory INSTANCE = new PlatformVersionCheckerFactory();
    }
}
