/*
 * Dagger factory for GoldenFeature2Handlers.Handler2, built from a GetPaginationUseCase and a
 * ViewEventBus. On each get() it resolves the pagination Provider first, then the event-bus
 * Provider, and passes both to a new handler.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2;

import di.component.DashboardComponent;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.reviews.PaginationFactory;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.golden_feature.implementation.domain.use_cases.pagination.GetPaginationUseCase;

public final class GoldenFeature2Factory implements Factory<GoldenFeature2Handlers.Handler2> {

    public final Provider<GetPaginationUseCase> paginationUseCaseProvider;
    public final Provider<ViewEventBus> dependencyProvider;

    /**
     * Takes concrete PaginationFactory and DashboardComponent.ViewEventBusProvider types but
     * stores them as plain Providers. This compiles only because each is a Provider of the
     * matching type.
     */
    public GoldenFeature2Factory(PaginationFactory paginationUseCaseProvider, DashboardComponent.ViewEventBusProvider dependencyProvider) {
        this.paginationUseCaseProvider = paginationUseCaseProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final GoldenFeature2Handlers.Handler2 get() {
        return new GoldenFeature2Handlers.Handler2(this.paginationUseCaseProvider.get(), this.dependencyProvider.get());
    }
}
