package app.promos;

import dagger.internal.d_2;

public final class DependencyFactory implements d_2{

    public static final class InstanceHolder {
        public static final DependencyFactory INSTANCE = new DependencyFactory();
    }

    /**
     * Returns a fresh ProductsActivationMapper on every call; nothing is cached.
     */
    @Override
    public final ProductsActivationMapper get() {
        return new ProductsActivationMapper();
    }
}
