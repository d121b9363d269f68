/*
 * Dagger factory that builds a new DispatcherProviderImpl on each get(). It is exposed as one
 * shared factory through SingletonHolder.INSTANCE.
 */
package ru.renlero.seller_app.core;

import dagger.internal.Factory;

public final class CoreStateFactory implements Factory<DispatcherProviderImpl> {

    public static final class SingletonHolder {
        public static final CoreStateFactory INSTANCE = new CoreStateFactory();
    }

    @Override
    public final DispatcherProviderImpl get() {
        return new DispatcherProviderImpl();
    }
}
