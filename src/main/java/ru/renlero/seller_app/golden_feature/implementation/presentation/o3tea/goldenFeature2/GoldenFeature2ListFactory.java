/*
 * Dagger factory for GoldenFeature2State.Reducer. Each get() asks a fixed PaginationReducer
 * Provider for a value and passes it into a new reducer.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.pagination.GoldenPaginationItem;
import pagination.PaginationReducer;
import pagination.ProviderFactory;

public final class GoldenFeature2ListFactory implements Factory<GoldenFeature2State.Reducer> {

    /**
     * This field is wired at initialization to the shared ProviderFactory instance instead of
     * being injected, which is why the constructor takes no arguments.
     */
    public final Provider<PaginationReducer<GoldenPaginationItem>> listProvider = ProviderFactory.SingletonHolder.INSTANCE;

    public GoldenFeature2ListFactory() {
    }

    @Override
    public final GoldenFeature2State.Reducer get() {
        return new GoldenFeature2State.Reducer(this.listProvider.get());
    }
}
