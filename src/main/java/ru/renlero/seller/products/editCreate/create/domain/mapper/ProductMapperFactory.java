/*
 * Each get() builds a new CreateProductAttributesMapper around a
 * CreateProductAttributesValuesMapper. The values mapper comes from the shared
 * ProductMapperSourceFactory instance, whose get() creates a fresh one every time.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductMapperFactory implements Factory {
    public final Provider<CreateProductRequestMapper.CreateProductAttributesValuesMapper> sourceProvider;

    public ProductMapperFactory() {
        ProductMapperSourceFactory productMapperSourceFactory = ProductMapperSourceFactory.InstanceHolder.INSTANCE;
        this.sourceProvider = productMapperSourceFactory;
    }

    @Override
    public final Object get() {
        return new CreateProductRequestMapper.CreateProductAttributesMapper(this.sourceProvider.get());
    }
}
