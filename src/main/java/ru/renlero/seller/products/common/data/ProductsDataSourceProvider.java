/*
 * Hands out a new EditCreateRamCache on every get(), with one shared factory instance kept in the
 * nested holder class.
 */
package ru.renlero.seller.products.common.data;

import dagger.internal.Factory;

public final class ProductsDataSourceProvider implements Factory {

    public static final class ProductsDataSourceHolder {
        public static final ProductsDataSourceProvider instance = new ProductsDataSourceProvider();
    }

    @Override
    public Object get() {
        return new EditCreateRamCache();
    }
}
