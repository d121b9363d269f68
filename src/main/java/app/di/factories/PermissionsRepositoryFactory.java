/*
 * Dagger factory giving out a new PermissionsRepositoryImpl on each get(), with
 * SystemStartupMarker.BEGIN read first; the factory caches no instance, and InstanceHolder keeps
 * one lazily created shared factory.
 */
package app.di.factories;

import ru.renlero.seller.core.system.permissions.PermissionsRepositoryImpl;

public final class PermissionsRepositoryFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // forces initialization of SystemStartupMarker
        int marker = SystemStartupMarker.BEGIN;

        return new PermissionsRepositoryImpl();
    }

    public static final class InstanceHolder {
        public static final PermissionsRepositoryFactory INSTANCE = new PermissionsRepositoryFactory();
    }
}
