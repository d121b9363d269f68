/*
 * Each get() asks the stored provider for a CreateProductAttributesMapper and wraps it in a new
 * CreateProductRequestMapper, so the request mapper depends on whatever that provider yields.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapperFactory implements Factory {
    public final Provider<CreateProductRequestMapper.CreateProductAttributesMapper> itemProvider;

    public MapperFactory(Provider<CreateProductRequestMapper.CreateProductAttributesMapper> provider) {
        this.itemProvider = provider;
    }

    @Override
    public final Object get() {
        return new CreateProductRequestMapper(this.itemProvider.get());
    }
}
