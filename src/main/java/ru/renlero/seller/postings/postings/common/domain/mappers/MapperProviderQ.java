package ru.renlero.seller.postings.postings.common.domain.mappers;

import dagger.internal.d_2;

public final class MapperProviderQ implements d_2 {

    @Override
    public final Object get() {
        return WarehouseTypeMapper.INSTANCE;
    }

    public static final class InstanceHolder {

        /**
         * The holder class delays creating INSTANCE until the JVM first accesses it.
         */
        public static final MapperProviderQ INSTANCE = new MapperProviderQ();
    }
}
