package di.providers;

import dagger.internal.Factory;

/**
 * Stateless provider; every get builds a new SingletonService.
 */
public final class ProviderFactory implements Factory {
    @Override
    public final Object get() {
        return new SingletonService();
    }

    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
