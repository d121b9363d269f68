/*
 * Builds a PostingListFilterViewModel for Dagger. The constructor stores eleven providers and
 * fixes filterParams to FilterModule.InstanceHolder.instance. Each get() resolves eight providers
 * as constructor arguments and four more into fields inherited from FlowViewModel.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ip.postings.selection.FilterModule;
import ip.postings.selection.FilterParams;
import ip.postings.selection.SelectionItemsDependencies;
import ip.postings.selection.StatusSelectionItemsBuilder;
import ip.postings.selection.WarehouseSelectionItemsBuilder;
import postings.PostingStatusFilter;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.domain.PostingSelector;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;

public final class PostingListFilterViewModelFactory implements Factory {
    public final Provider<ScreenRouter> mainRouter;
    public final Provider<SelectionItemsDependencies> filterStore;
    public final Provider<FilterParams> filterParams;
    public final Provider<StatusSelectionItemsBuilder> filterMapper;
    public final Provider<WarehouseSelectionItemsBuilder> filterSettings;
    public final Provider<PostingInMemoryStorage> postingDataSource;
    /**
     * dateFormatter holds the PostingStatusFilter provider and filterStore holds the
     * SelectionItemsDependencies provider; when wiring, go by the declared types.
     */
    public final Provider<PostingStatusFilter> dateFormatter;
    public final Provider<PostingSelector> postingFilterRepository;
    public final Provider<AuthSession> errorHandler;

    public final Provider<AuthStateHolder> errorReporter;

    public final Provider<ListenerRegistry> messageProvider;

    public final Provider<ScreenRouter> secondaryRouter;

    /**
     * The parameter order skips filterParams, so the third parameter is filterMapper. Because the
     * parameters are raw Provider, a misplaced one compiles and fails with a ClassCastException
     * only once get() passes its value on.
     */
    public PostingListFilterViewModelFactory(
            Provider mainRouter,
            Provider filterStore,
            Provider filterMapper,
            Provider filterSettings,
            Provider postingDataSource,
            Provider dateFormatter,
            Provider postingFilterRepository,
            Provider errorHandler,
            Provider errorReporter,
            Provider messageProvider,
            Provider secondaryRouter) {
        this.mainRouter = mainRouter;
        this.filterStore = filterStore;
        // Fixed here rather than passed in, so every factory instance holds the same static
        // FilterParams provider object.
        this.filterParams = FilterModule.InstanceHolder.instance;
        this.filterMapper = filterMapper;
        this.filterSettings = filterSettings;
        this.postingDataSource = postingDataSource;
        this.dateFormatter = dateFormatter;
        this.postingFilterRepository = postingFilterRepository;
        this.errorHandler = errorHandler;
        this.errorReporter = errorReporter;
        this.messageProvider = messageProvider;
        this.secondaryRouter = secondaryRouter;
    }

    @Override
    public final Object get() {
        // The arguments follow the field declaration order from mainRouter through
        // postingFilterRepository, with filterParams in third position.
        FlowViewModel instance = new PostingListFilterViewModel(
                this.mainRouter.get(),
                this.filterStore.get(),
                this.filterParams.get(),
                this.filterMapper.get(),
                this.filterSettings.get(),
                this.postingDataSource.get(),
                this.dateFormatter.get(),
                this.postingFilterRepository.get()
        );
        // Dependencies injected into the base view model's fields
        instance.errorHandler = this.errorHandler.get();
        // These are set after construction, so the view model's constructor does not see these
        // four values. The inherited router gets secondaryRouter, not mainRouter.
        instance.errorReporter = this.errorReporter.get();
        instance.messageProvider = this.messageProvider.get();
        instance.router = this.secondaryRouter.get();
        return instance;
    }
}
