/*
 * Dagger factory that reads StartupMarkerW.MARKER and then returns a new TokenHolder on each
 * get(); InstanceHolder lazily keeps one shared factory.
 */
package app.di.factories;

import pushsettings.TokenHolder;

public final class ConfigFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // forces initialization of StartupMarkerW
        int marker = StartupMarkerW.MARKER;
        return new TokenHolder();
    }

    public static final class InstanceHolder {
        public static final ConfigFactory INSTANCE = new ConfigFactory();
    }
}
