package app.promos;

import dagger.internal.Factory;

public final class DependencyFactory implements Factory{

    public static final class InstanceHolder {
        public static final DependencyFactory INSTANCE = new DependencyFactory();
    }

    /**
     * Returns the ProductsActivationMapper object (its INSTANCE) on every call.
     */
    @Override
    public final ProductsActivationMapper get() {
        return ProductsActivationMapper.INSTANCE;
    }
}
