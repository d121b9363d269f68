/*
 * Returns a new ProductsRamCache per get(), and the nested holder class keeps one shared instance
 * of this factory.
 */
package ru.renlero.seller.products.common.data;

import dagger.internal.Factory;

public final class ProductsMapperProvider implements Factory {

    public static final class ProductsMapperHolder {
        public static final ProductsMapperProvider instance = new ProductsMapperProvider();
    }

    @Override
    public Object get() {
        return new ProductsRamCache();
    }
}
