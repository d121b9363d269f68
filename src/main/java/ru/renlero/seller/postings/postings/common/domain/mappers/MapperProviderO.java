/*
 * Factory returning a newly constructed PostingStatusMapper per get() call; InstanceHolder exposes
 * a single factory instance with no fields at all.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers;

import dagger.internal.Factory;

public final class MapperProviderO implements Factory {

    @Override
    public final Object get() {
        return new PostingStatusMapper();
    }

    public static final class InstanceHolder {

        public static final MapperProviderO INSTANCE = new MapperProviderO();
    }
}
