/*
 * Dagger factory returning a new ActivityResultStream on every get(), after reading
 * SystemStartupMarker.BEGIN; the nested InstanceHolder lazily holds one shared factory.
 */
package app.di.factories;

import ru.renlero.seller.core.system.activityResult.ActivityResultStream;

public final class ActivityResultFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // forces initialization of SystemStartupMarker
        int marker = SystemStartupMarker.BEGIN;

        return new ActivityResultStream();
    }

    public static final class InstanceHolder {
        public static final ActivityResultFactory INSTANCE = new ActivityResultFactory();
    }
}
