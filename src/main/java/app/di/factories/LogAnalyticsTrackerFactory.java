/*
 * Dagger factory creating a fresh LogAnalyticsTracker on each get(), reading
 * AnalyticsStartupMarker.BEGIN beforehand; the nested InstanceHolder supplies one lazily created
 * shared factory instance.
 */
package app.di.factories;

import analytics3.LogAnalyticsTracker;

public final class LogAnalyticsTrackerFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // forces initialization of AnalyticsStartupMarker
        int marker = AnalyticsStartupMarker.BEGIN;

        return new LogAnalyticsTracker();
    }

    public static final class InstanceHolder {
        public static final LogAnalyticsTrackerFactory INSTANCE = new LogAnalyticsTrackerFactory();
    }
}
