/*
 * Dagger factory that produces a new GoldenFeature1State.Reducer, which needs no dependencies, on
 * every get(). One field-less factory instance is shared through SingletonHolder.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1;

import dagger.internal.Factory;

public final class GoldenFeature1StateFactory implements Factory<GoldenFeature1State.Reducer> {

    public static final class SingletonHolder {
        public static final GoldenFeature1StateFactory INSTANCE = new GoldenFeature1StateFactory();
    }

    @Override
    public final GoldenFeature1State.Reducer get() {
        return new GoldenFeature1State.Reducer();
    }
}
