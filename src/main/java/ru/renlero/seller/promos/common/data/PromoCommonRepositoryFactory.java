/*
 * Dagger factory whose get() returns a new PromoProductParametersStorage on every call and keeps
 * none; the stateless factory itself is shared via InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.promos.common.data;

import dagger.internal.Factory;

public final class PromoCommonRepositoryFactory implements Factory {

    @Override
    public final Object get() {
        return new PromoProductParametersStorage();
    }

    public static final class InstanceHolder {
        public static final PromoCommonRepositoryFactory INSTANCE = new PromoCommonRepositoryFactory();
    }
}
