/*
 * Factory whose get() returns the same WarehouseTypeMapper.INSTANCE on every call instead of
 * building one; InstanceHolder keeps a single shared factory.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers;

import dagger.internal.Factory;

public final class MapperProviderQ implements Factory {

    @Override
    public final Object get() {
        return WarehouseTypeMapper.INSTANCE;
    }

    public static final class InstanceHolder {

        public static final MapperProviderQ INSTANCE = new MapperProviderQ();
    }
}
