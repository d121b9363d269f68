package di.services;

import dagger.internal.Factory;

/**
 * Stateless provider; every get returns a new ErrorsListRouter.
 */
public final class ServiceFactory implements Factory {
    @Override
    public final Object get() {
        return new ErrorsListRouter();
    }

    public static final class InstanceHolder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();
    }
}
