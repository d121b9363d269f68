/*
 * Builds a new CreateProductErrorsMapperDeps on each get(), wrapping a
 * CreateProductErrorDetailsMapper. That details mapper comes from the shared
 * ProductMapperHelperFactory instance, which creates a fresh one per call.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductMapperBuilderFactory implements Factory {
    public final Provider<CreateProductErrorsMapper.CreateProductErrorDetailsMapper> helperProvider;

    public ProductMapperBuilderFactory() {
        ProductMapperHelperFactory productMapperHelperFactory = ProductMapperHelperFactory.InstanceHolder.INSTANCE;
        // This assignment compiles because ProductMapperHelperFactory also implements
        // dagger.internal.Provider.
        this.helperProvider = productMapperHelperFactory;
    }

    @Override
    public final Object get() {
        return new CreateProductErrorsMapper.CreateProductErrorsMapperDeps(this.helperProvider.get());
    }
}
