/*
 * Dagger factory whose get() returns a new PromoDetailInfoStorage on every call rather than
 * reusing one; the factory itself is shared via InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.promos.common.data;

import dagger.internal.Factory;

public final class PromoCommonDataFactory implements Factory {

    @Override
    public final Object get() {
        return new PromoDetailInfoStorage();
    }

    public static final class InstanceHolder {
        public static final PromoCommonDataFactory INSTANCE = new PromoCommonDataFactory();
    }
}
