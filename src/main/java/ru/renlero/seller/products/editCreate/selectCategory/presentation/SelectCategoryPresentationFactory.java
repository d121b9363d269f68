/*
 * Returns a new CategoryFinder on every get() call, while a single factory instance is shared
 * through InstanceHolder.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation;

import dagger.internal.Factory;

public final class SelectCategoryPresentationFactory implements Factory {

    public static final class InstanceHolder {
        public static final SelectCategoryPresentationFactory INSTANCE = new SelectCategoryPresentationFactory();
    }

    @Override
    public final Object get() {
        return new CategoryFinder();
    }
}
