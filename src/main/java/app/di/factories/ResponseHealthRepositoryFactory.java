/*
 * Dagger factory producing a new ResponseHealthRepository on every get(), after reading
 * StartupMarkerR.MARKER; the factory caches no instance, and InstanceHolder keeps one lazily
 * created factory.
 */
package app.di.factories;

import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository;

public final class ResponseHealthRepositoryFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // forces initialization of StartupMarkerR
        int marker = StartupMarkerR.MARKER;
        return new ResponseHealthRepository();
    }

    public static final class InstanceHolder {
        public static final ResponseHealthRepositoryFactory INSTANCE = new ResponseHealthRepositoryFactory();
    }
}
