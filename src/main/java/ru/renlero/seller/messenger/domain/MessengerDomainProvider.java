/*
 * Creates a new FlagStoreImpl on each get() call with no inputs; the provider is reached through
 * InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.messenger.domain;

import dagger.internal.Factory;

public final class MessengerDomainProvider implements Factory {

    public static final class InstanceHolder {
        public static final MessengerDomainProvider INSTANCE = new MessengerDomainProvider();
    }

    @Override
    public final Object get() {
        return new FlagStoreImpl();
    }
}
