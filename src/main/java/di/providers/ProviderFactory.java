package di.providers;

import dagger.internal.d_2;

/**
 * Stateless provider; every get builds a new SingletonService.
 */
public final class ProviderFactory implements d_2 {
    @Override
    public final Object get() {
        return new SingletonService();
    }

    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
