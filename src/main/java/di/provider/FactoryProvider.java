/*
 * Dagger factory, kept as a static-holder singleton, whose get() returns a newly created
 * DefaultProvider on every call.
 */
package di.provider;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {

    public static final class InstanceHolder {
        public static final FactoryProvider instance = new FactoryProvider();
    }

    @Override
    public final Object get() {
        return new DefaultProvider();
    }
}
