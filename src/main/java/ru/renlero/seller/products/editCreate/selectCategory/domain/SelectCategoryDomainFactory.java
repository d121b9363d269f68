/*
 * Returns a new CommercialCategoryMapper on each get(), from one factory instance shared through
 * InstanceHolder.
 */
package ru.renlero.seller.products.editCreate.selectCategory.domain;

import dagger.internal.Factory;

public final class SelectCategoryDomainFactory implements Factory {

    public static final class InstanceHolder {
        public static final SelectCategoryDomainFactory INSTANCE = new SelectCategoryDomainFactory();
    }

    @Override
    public final Object get() {
        return new CommercialCategoryMapper();
    }
}
