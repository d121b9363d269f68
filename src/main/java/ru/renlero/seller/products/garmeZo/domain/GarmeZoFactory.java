/*
 * Dagger factory that builds a new GarmeZoMapper on each get(), first asking the shared
 * FaqItemMapper factory for a fresh FaqItemMapper and casting its Object result to pass in.
 */
package ru.renlero.seller.products.garmeZo.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GarmeZoFactory implements Factory {
    public final Factory dependencyProvider = GarmeZoDependencyFactory.InstanceHolder.INSTANCE;

    @Override
    public final Object get() {
        return new GarmeZoMapper((GarmeZoMapper.FaqItemMapper) this.dependencyProvider.get());
    }
}
