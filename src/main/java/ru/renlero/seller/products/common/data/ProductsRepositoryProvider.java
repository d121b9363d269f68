/*
 * Returns a new PriceColorIndexCache per get(), and the nested holder class stores one shared
 * instance of this factory.
 */
package ru.renlero.seller.products.common.data;

import dagger.internal.Factory;

public final class ProductsRepositoryProvider implements Factory {

    public static final class ProductsRepositoryHolder {
        public static final ProductsRepositoryProvider instance = new ProductsRepositoryProvider();
    }

    @Override
    public Object get() {
        return new PriceColorIndexCache();
    }
}
