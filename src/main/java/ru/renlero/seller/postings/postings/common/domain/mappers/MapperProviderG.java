/*
 * Factory that creates a new PostingListMapper whenever get() runs; InstanceHolder supplies one
 * shared factory instance, which has no fields.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers;

import dagger.internal.Factory;

public final class MapperProviderG implements Factory {

    @Override
    public final Object get() {
        return new PostingListMapper();
    }

    public static final class InstanceHolder {

        public static final MapperProviderG INSTANCE = new MapperProviderG();
    }
}
