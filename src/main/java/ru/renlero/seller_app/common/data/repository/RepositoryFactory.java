/*
 * Dagger factory that creates a new FeatureFlagsProvider on every get() call.
 * SingletonHolder.INSTANCE is one shared factory, which works because the factory has no fields.
 */
package ru.renlero.seller_app.common.data.repository;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<FeatureFlagsProvider> {

    public static final class SingletonHolder {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();
    }

    @Override
    public final FeatureFlagsProvider get() {
        return new FeatureFlagsProvider();
    }
}
