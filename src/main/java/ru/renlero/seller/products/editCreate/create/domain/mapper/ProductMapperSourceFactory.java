/*
 * Each get() returns a new CreateProductAttributesValuesMapper built with no arguments. One shared
 * factory instance lives in InstanceHolder, and ProductMapperFactory reads it.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper;

import dagger.internal.Factory;

public final class ProductMapperSourceFactory implements Factory {

    public static final class InstanceHolder {
        public static final ProductMapperSourceFactory INSTANCE = new ProductMapperSourceFactory();
    }

    @Override
    public final Object get() {
        return new CreateProductRequestMapper.CreateProductAttributesValuesMapper();
    }
}
