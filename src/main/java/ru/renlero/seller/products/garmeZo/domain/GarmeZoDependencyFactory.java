/*
 * Dagger factory whose get() builds a new GarmeZoMapper.FaqItemMapper on every call; the one
 * stateless factory is shared through InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.products.garmeZo.domain;

import dagger.internal.Factory;

public final class GarmeZoDependencyFactory implements Factory {

    @Override
    public final Object get() {
        return new GarmeZoMapper.FaqItemMapper();
    }

    public static final class InstanceHolder {
        public static final GarmeZoDependencyFactory INSTANCE = new GarmeZoDependencyFactory();
    }
}
