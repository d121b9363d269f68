/*
 * Dagger factory for GoldenFeature1Handlers.Handler2. Each get() pulls a DetailUseCase from the
 * stored Provider and wraps it in a new handler.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1;

import dagger.internal.Factory;
import detail.DetailUseCase;
import dagger.internal.Provider;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.DependencyProviderFactory;

public final class GoldenFeature1Factory implements Factory<GoldenFeature1Handlers.Handler2> {
    public final Provider<DetailUseCase> useCaseProvider;

    /**
     * Takes the concrete DependencyProviderFactory and keeps it as a Provider<DetailUseCase>,
     * which compiles only because that class is such a Provider.
     */
    public GoldenFeature1Factory(DependencyProviderFactory useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final GoldenFeature1Handlers.Handler2 get() {
        return new GoldenFeature1Handlers.Handler2(this.useCaseProvider.get());
    }
}
