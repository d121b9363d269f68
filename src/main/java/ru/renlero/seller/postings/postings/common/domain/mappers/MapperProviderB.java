/*
 * Factory returning a newly built PostingMapperHolder on every get() call; InstanceHolder keeps
 * one reusable factory instance with no fields.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers;

import dagger.internal.Factory;

public final class MapperProviderB implements Factory {

    @Override
    public final Object get() {
        return new PostingMapperHolder();
    }

    public static final class InstanceHolder {

        public static final MapperProviderB INSTANCE = new MapperProviderB();
    }
}
