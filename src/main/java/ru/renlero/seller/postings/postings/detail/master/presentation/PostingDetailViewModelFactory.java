/*
 * Builds a PostingDetailViewModel for Dagger from providers the factory holds. The constructor
 * stores the providers it is given, except for the ReCallUseCase provider, which it fixes to
 * ReCallUseCaseFactory.InstanceHolder.instance; callers therefore pass 32 providers to fill 33
 * fields. Each get() call resolves 29 of them as positional constructor arguments. It then
 * resolves the remaining four and writes them into fields the view model inherits from
 * FlowViewModel. Apart from the stored providers, nothing is kept between calls, and every get()
 * returns a new view model.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation;

import dagger.internal.Provider;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ArbitrationPostingsProvider;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToAwaitingDeliveryUseCase;
import ru.renlero.seller.postings.postings.common.data.FlagStorage;
import ru.renlero.seller.postings.postings.common.data.ItemStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsCache;
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage;
import ru.renlero.seller.postings.postings.common.domain.CancelPostingUseCase;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCaseFactory;
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveredUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusLastMileUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.BannersStorageHolder;
import ru.renlero.seller.postings.postings.detail.master.domain.GetPostingDetailByIdUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.GetProxyPhoneUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.LoadNotAcceptedPostingsUseCase;
import ru.renlero.seller.postings.postings.detail.master.domain.SetPostingProductCountryUseCase;
import ru.renlero.seller_app.core.CoroutineLauncher;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import actions.AppActionRepository;
import confirmdialog.ResourceProvider;
import printing.LabelPrinter;
import documents.DocumentSender;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;

/**
 * Each field's declared type, not its name, says what it provides. For example, postingSorter
 * holds the LabelStatusUseCase provider, postingValidator holds the LabelGetUseCase provider, and
 * errorHandler holds the AuthSession provider.
 */
public final class PostingDetailViewModelFactory implements Factory {
    public final Provider<AppActionRepository> store;

    public final Provider<CoroutineLauncher> appSettings;

    /**
     * This router field holds the ExternalRouter provider and is distinct from the view model's
     * inherited router field, which get() fills from secondaryRouter.
     */
    public final Provider<ExternalRouter> router;

    public final Provider<PostingsCache> postingRepository;

    public final Provider<FlagStorage> postingDataSource;

    public final Provider<ChangeToAwaitingDeliveryUseCase> arbitrationRepository;

    public final Provider<ViewEventBus> analytics;

    public final Provider<ItemStorage> cacheSource;

    public final Provider<GetPostingDetailByIdUseCase> getPostingDetailById;

    public final Provider<BannersStorageHolder> detailRepository;

    public final Provider<LoadNotAcceptedPostingsUseCase> loadNotAcceptedPostings;

    public final Provider<CancelPostingUseCase> cancelPosting;

    public final Provider<RequestStateStorage> postingMapper;

    /**
     * mainRouter is passed into the PostingDetailViewModel constructor, while secondaryRouter,
     * also a ScreenRouter, ends up in the inherited router field. Only their positions in the
     * constructor parameter list keep the two apart.
     */
    public final Provider<ScreenRouter> mainRouter;

    public final Provider<ResourceProvider> resourceProvider;

    public final Provider<LabelPrinter> labelPrinter;

    public final Provider<DocumentSender> documentSender;

    public final Provider<ArbitrationPostingsProvider> arbitrationRequests;

    public final Provider<SetPostingProductCountryUseCase> setPostingProductCountry;

    public final Provider<PostingShipUseCase> postingNotifier;

    public final Provider<SetPostingStatusDeliveringUseCase> setPostingStatusDelivering;

    public final Provider<SetPostingStatusLastMileUseCase> setPostingStatusLastMile;

    public final Provider<SetPostingStatusDeliveredUseCase> setPostingStatusDelivered;

    public final Provider<LabelCreateUseCase> labelCreate;

    public final Provider<LabelStatusUseCase> postingSorter;

    public final Provider<LabelGetUseCase> postingValidator;

    /**
     * Not set from a parameter: the constructor always points it at
     * ReCallUseCaseFactory.InstanceHolder.instance.
     */
    public final Provider<ReCallUseCase> postingRepositoryPort;

    public final Provider<DownloadAndSavePdfUseCase> carriageDetailRepository;

    public final Provider<GetProxyPhoneUseCase> getProxyPhone;

    /**
     * errorHandler through secondaryRouter are not constructor arguments of the view model; get()
     * assigns their values to inherited fields after construction.
     */
    public final Provider<AuthSession> errorHandler;

    public final Provider<AuthStateHolder> errorReporter;

    public final Provider<ListenerRegistry> messageProvider;

    public final Provider<ScreenRouter> secondaryRouter;

    /**
     * The parameters are raw Provider and are assigned to the typed fields unchecked. A provider
     * passed in the wrong position still compiles and fails only with a ClassCastException when
     * get() passes its value to the view model. Swapping mainRouter and secondaryRouter, which are
     * both ScreenRouter, gives no error at all.
     */
    public PostingDetailViewModelFactory(
            Provider store,
            Provider appSettings,
            Provider router,
            Provider postingRepository,
            Provider postingDataSource,
            Provider arbitrationRepository,
            Provider analytics,
            Provider cacheSource,
            Provider getPostingDetailById,
            Provider detailRepository,
            Provider loadNotAcceptedPostings,
            Provider cancelPosting,
            Provider postingMapper,
            Provider mainRouter,
            Provider resourceProvider,
            Provider labelPrinter,
            Provider documentSender,
            Provider arbitrationRequests,
            Provider setPostingProductCountry,
            Provider postingNotifier,
            Provider setPostingStatusDelivering,
            Provider setPostingStatusLastMile,
            Provider setPostingStatusDelivered,
            Provider labelCreate,
            Provider postingSorter,
            Provider postingValidator,
            Provider carriageDetailRepository,
            Provider getProxyPhone,
            Provider errorHandler,
            Provider errorReporter,
            Provider messageProvider,
            Provider secondaryRouter) {
        this.store = store;
        this.appSettings = appSettings;
        this.router = router;
        this.postingRepository = postingRepository;
        this.postingDataSource = postingDataSource;
        this.arbitrationRepository = arbitrationRepository;
        this.analytics = analytics;
        this.cacheSource = cacheSource;
        this.getPostingDetailById = getPostingDetailById;
        this.detailRepository = detailRepository;
        this.loadNotAcceptedPostings = loadNotAcceptedPostings;
        this.cancelPosting = cancelPosting;
        this.postingMapper = postingMapper;
        this.mainRouter = mainRouter;
        this.resourceProvider = resourceProvider;
        this.labelPrinter = labelPrinter;
        this.documentSender = documentSender;
        this.arbitrationRequests = arbitrationRequests;
        this.setPostingProductCountry = setPostingProductCountry;
        this.postingNotifier = postingNotifier;
        this.setPostingStatusDelivering = setPostingStatusDelivering;
        this.setPostingStatusLastMile = setPostingStatusLastMile;
        this.setPostingStatusDelivered = setPostingStatusDelivered;
        this.labelCreate = labelCreate;
        this.postingSorter = postingSorter;
        this.postingValidator = postingValidator;
        // The parameter list has no slot for this provider, so the parameter after
        // postingValidator is carriageDetailRepository; this is how 32 parameters fill 33 fields.
        this.postingRepositoryPort = ReCallUseCaseFactory.InstanceHolder.instance;
        this.carriageDetailRepository = carriageDetailRepository;
        this.getProxyPhone = getProxyPhone;
        this.errorHandler = errorHandler;
        this.errorReporter = errorReporter;
        this.messageProvider = messageProvider;
        this.secondaryRouter = secondaryRouter;
    }

    /**
     * Whether the resolved objects are new or shared on each call depends on each provider, not on
     * this factory.
     */
    @Override
    public final Object get() {
        // The local is typed as FlowViewModel so the inherited fields below can be assigned. The
        // 29 arguments must match the PostingDetailViewModel constructor order, which here follows
        // the field declaration order from store through getProxyPhone.
        FlowViewModel instance = new PostingDetailViewModel(
                this.store.get(),
                this.appSettings.get(),
                this.router.get(),
                this.postingRepository.get(),
                this.postingDataSource.get(),
                this.arbitrationRepository.get(),
                this.analytics.get(),
                this.cacheSource.get(),
                this.getPostingDetailById.get(),
                this.detailRepository.get(),
                this.loadNotAcceptedPostings.get(),
                this.cancelPosting.get(),
                this.postingMapper.get(),
                this.mainRouter.get(),
                this.resourceProvider.get(),
                this.labelPrinter.get(),
                this.documentSender.get(),
                this.arbitrationRequests.get(),
                this.setPostingProductCountry.get(),
                this.postingNotifier.get(),
                this.setPostingStatusDelivering.get(),
                this.setPostingStatusLastMile.get(),
                this.setPostingStatusDelivered.get(),
                this.labelCreate.get(),
                this.postingSorter.get(),
                this.postingValidator.get(),
                this.postingRepositoryPort.get(),
                this.carriageDetailRepository.get(),
                this.getProxyPhone.get()
        );
        // Dependencies injected into the base view model's fields
        instance.errorHandler = this.errorHandler.get();
        // These assignments run after the constructor returns, so the view model's constructor,
        // and any initialization it triggers, never sees this factory's values in these four
        // fields.
        instance.errorReporter = this.errorReporter.get();
        instance.messageProvider = this.messageProvider.get();
        instance.router = this.secondaryRouter.get();
        // Returned as Object, the type Factory.get() declares here.
        return instance;
    }
}
