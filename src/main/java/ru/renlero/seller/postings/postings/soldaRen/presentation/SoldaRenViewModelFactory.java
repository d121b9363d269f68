/*
 * Builds a SoldaRenViewModel for Dagger from stored providers. The constructor fixes two of the
 * seventeen provider fields: exemplarMapper to ExemplarFormatter.InstanceHolder.instance and
 * postingRepositoryPort to ReCallUseCaseFactory.InstanceHolder.instance. Callers therefore pass
 * fifteen providers. get() feeds thirteen resolved values to the view model constructor, then
 * writes the last four into fields inherited from FlowViewModel.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation;

import dagger.internal.Provider;
import soldaren.ExemplarCodeFormatter;
import soldaren.ExemplarFormatter;
import ru.renlero.seller.postings.postings.common.data.SearchStorage;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCaseFactory;
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.GetPostingDetailByIdUseCase;
import ru.renlero.seller.postings.postings.soldaRen.domain.ExemplarCacheHolder;
import ru.renlero.seller.postings.postings.soldaRen.domain.ExemplarSourceHolder;
import ru.renlero.seller.postings.postings.soldaRen.domain.GetPostingExemplarStatusUseCase;
import ru.renlero.seller.postings.postings.soldaRen.domain.ValidatePostingsExemplarUseCase;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import actions.AppActionRepository;
import confirmdialog.ResourceProvider;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;

/**
 * Dagger factory for SoldaRenViewModel. Every get() call builds a new view model and calls
 * each provider once for it.
 */
public final class SoldaRenViewModelFactory implements Factory {
    public final Provider<AppActionRepository> store;

    /**
     * exemplarRepository holds the ExemplarCacheHolder provider and exemplarDataSource holds the
     * SearchStorage provider. The declared type, not the name, says what each one supplies.
     */
    public final Provider<ExemplarCacheHolder> exemplarRepository;

    public final Provider<GetPostingExemplarStatusUseCase> getPostingExemplarStatus;

    public final Provider<ExemplarCodeFormatter> exemplarMapper;

    public final Provider<ViewEventBus> analytics;

    public final Provider<SearchStorage> exemplarDataSource;

    /**
     * This is the same fixed provider object that PostingDetailViewModelFactory uses, so both view
     * models resolve ReCallUseCase through one provider.
     */
    public final Provider<ReCallUseCase> postingRepositoryPort;

    public final Provider<ScreenRouter> mainRouter;

    public final Provider<ExemplarSourceHolder> exemplarSource;

    public final Provider<PostingShipUseCase> postingNotifier;

    public final Provider<ValidatePostingsExemplarUseCase> validatePostingsExemplar;

    public final Provider<GetPostingDetailByIdUseCase> getPostingDetailById;

    public final Provider<ResourceProvider> resourceProvider;
    /**
     * These four are not view model constructor arguments; get() assigns them to inherited fields
     * once the view model exists.
     */
    public final Provider<AuthSession> errorHandler;

    public final Provider<AuthStateHolder> errorReporter;

    public final Provider<ListenerRegistry> messageProvider;

    public final Provider<ScreenRouter> secondaryRouter;

    /**
     * Because exemplarMapper and postingRepositoryPort have no slot, the fourth parameter is
     * analytics and the sixth is mainRouter. The parameters are raw Provider, so a provider in the
     * wrong slot still compiles and fails only with a ClassCastException when get() hands its
     * value to the constructor. The exception is mainRouter and secondaryRouter, which share a
     * type and would swap without any error.
     */
    public SoldaRenViewModelFactory(
            Provider store,
            Provider exemplarRepository,
            Provider getPostingExemplarStatus,
            Provider analytics,
            Provider exemplarDataSource,
            Provider mainRouter,
            Provider exemplarSource,
            Provider postingNotifier,
            Provider validatePostingsExemplar,
            Provider getPostingDetailById,
            Provider resourceProvider,
            Provider errorHandler,
            Provider errorReporter,
            Provider messageProvider,
            Provider secondaryRouter) {
        this.store = store;
        this.exemplarRepository = exemplarRepository;
        this.getPostingExemplarStatus = getPostingExemplarStatus;
        // Fixed static instances rather than injected ones, so every SoldaRenViewModelFactory
        // shares these two provider objects.
        this.exemplarMapper = ExemplarFormatter.InstanceHolder.instance;
        this.analytics = analytics;
        this.exemplarDataSource = exemplarDataSource;
        this.postingRepositoryPort = ReCallUseCaseFactory.InstanceHolder.instance;
        this.mainRouter = mainRouter;
        this.exemplarSource = exemplarSource;
        this.postingNotifier = postingNotifier;
        this.validatePostingsExemplar = validatePostingsExemplar;
        this.getPostingDetailById = getPostingDetailById;
        this.resourceProvider = resourceProvider;
        this.errorHandler = errorHandler;
        this.errorReporter = errorReporter;
        this.messageProvider = messageProvider;
        this.secondaryRouter = secondaryRouter;
    }

    @Override
    public final Object get() {
        // Arguments are positional and must follow the SoldaRenViewModel constructor order,
        // which is the field order, not the parameter order.
        FlowViewModel instance = new SoldaRenViewModel(
                this.store.get(),
                this.exemplarRepository.get(),
                this.getPostingExemplarStatus.get(),
                this.exemplarMapper.get(),
                this.analytics.get(),
                this.exemplarDataSource.get(),
                this.postingRepositoryPort.get(),
                this.mainRouter.get(),
                this.exemplarSource.get(),
                this.postingNotifier.get(),
                this.validatePostingsExemplar.get(),
                this.getPostingDetailById.get(),
                this.resourceProvider.get()
        );
        // Dependencies injected into the base view model's fields
        instance.errorHandler = this.errorHandler.get();
        // These are assigned after the constructor returns, so the view model's constructor cannot
        // use these values. The inherited router gets secondaryRouter, while mainRouter went in as
        // a constructor argument.
        instance.errorReporter = this.errorReporter.get();
        instance.messageProvider = this.messageProvider.get();
        instance.router = this.secondaryRouter.get();
        // Returned as Object, the type Factory.get() declares here.
        return instance;
    }
}
