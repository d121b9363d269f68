/*
 * Wraps the CreateProductErrorsMapperDeps from its provider in a new CreateProductErrorsMapper on
 * each get(). The provider's element type is the one ProductMapperBuilderFactory produces.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductMapperFinalFactory implements Factory {
    public final Provider<CreateProductErrorsMapper.CreateProductErrorsMapperDeps> builderProvider;

    public ProductMapperFinalFactory(Provider<CreateProductErrorsMapper.CreateProductErrorsMapperDeps> provider) {
        this.builderProvider = provider;
    }

    @Override
    public final Object get() {
        return new CreateProductErrorsMapper(this.builderProvider.get());
    }
}
