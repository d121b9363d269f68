/*
 * Supplies a new EditCreateEventBus on every get() call, while a single factory instance is shared
 * through InstanceHolder.
 */
package ru.renlero.seller.products.editCreate.common;

import dagger.internal.Factory;

public final class CommonDependencyFactory implements Factory {

    public static final class InstanceHolder {
        public static final CommonDependencyFactory INSTANCE = new CommonDependencyFactory();
    }

    @Override
    public final Object get() {
        return new EditCreateEventBus();
    }
}
