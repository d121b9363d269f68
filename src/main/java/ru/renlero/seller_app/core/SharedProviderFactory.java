/*
 * Dagger factory that hands out a new ViewEventBus on each get(). The factory holds no state, so
 * SingletonHolder shares one instance.
 */
package ru.renlero.seller_app.core;

import dagger.internal.Factory;

public final class SharedProviderFactory implements Factory<ViewEventBus> {

    public static final class SingletonHolder {
        public static final SharedProviderFactory INSTANCE = new SharedProviderFactory();
    }

    @Override
    public final ViewEventBus get() {
        return new ViewEventBus();
    }
}
