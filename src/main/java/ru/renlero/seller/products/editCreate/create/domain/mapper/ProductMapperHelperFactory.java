/*
 * Returns a new CreateProductErrorDetailsMapper per get(). Implementing dagger.internal.Provider
 * lets its single shared INSTANCE sit in Provider-typed fields, as in ProductMapperBuilderFactory.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper;

import dagger.internal.Factory;

public final class ProductMapperHelperFactory implements Factory, dagger.internal.Provider {

    public static final class InstanceHolder {
        public static final ProductMapperHelperFactory INSTANCE = new ProductMapperHelperFactory();
    }

    @Override
    public final Object get() {
        return new CreateProductErrorsMapper.CreateProductErrorDetailsMapper();
    }
}
