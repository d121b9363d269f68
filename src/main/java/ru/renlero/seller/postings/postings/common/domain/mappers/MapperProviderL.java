/*
 * Factory building a fresh PostingPhoneMapper on each get() call; InstanceHolder keeps one factory
 * instance, and the factory holds no state.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers;

import dagger.internal.Factory;

public final class MapperProviderL implements Factory {

    @Override
    public final Object get() {
        return new PostingPhoneMapper();
    }

    public static final class InstanceHolder {

        public static final MapperProviderL INSTANCE = new MapperProviderL();
    }
}
