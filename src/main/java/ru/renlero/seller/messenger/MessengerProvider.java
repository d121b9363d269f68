/*
 * Returns a newly created MessengerEventBus on each get() call; the provider itself is
 * InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.messenger;

import dagger.internal.Factory;

public final class MessengerProvider implements Factory {

    public static final class InstanceHolder {
        public static final MessengerProvider INSTANCE = new MessengerProvider();
    }

    @Override
    public final Object get() {
        return new MessengerEventBus();
    }
}
