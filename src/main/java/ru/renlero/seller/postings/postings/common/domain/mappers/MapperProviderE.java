/*
 * Factory producing a separate PostingDetailMapper for each get() call; InstanceHolder holds a
 * single factory instance that stores no state.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers;

import dagger.internal.Factory;

public final class MapperProviderE implements Factory {

    @Override
    public final Object get() {
        return new PostingDetailMapper();
    }

    public static final class InstanceHolder {

        public static final MapperProviderE INSTANCE = new MapperProviderE();
    }
}
