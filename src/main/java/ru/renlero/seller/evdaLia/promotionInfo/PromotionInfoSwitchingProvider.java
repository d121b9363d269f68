/*
 * Resolves one of ten objects, chosen by a fixed integer id, from six injected providers. Eight of
 * the objects are FlowViewModel subclasses and two are a repository and a sign-out use case. For
 * the view models, two providers feed the constructor, and providers three to six are then
 * assigned to the inherited fields screenAuthenticator, authStateRepository, authObservable and
 * screenRouter. Cases 3 and 8 instead pass all six providers straight into a constructor and set
 * no fields afterwards. Every get call queries each provider exactly once and returns a new
 * object.
 */
package ru.renlero.seller.evdaLia.promotionInfo;

import dagger.internal.Factory;

import company.CurrentCompanyHolder;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import auth.state.AccountRepository;
import analytics.AnalyticsLogger;
import app.draft.InfoDraft;
import app.localization.contract.ContinuationHandler;
import app.registration2.RegistrationDependencies;
import dashboard.settings.storage.PreferencesStore;
import push.UnregisterPushUseCase;

import dagger.internal.Provider;

import ru.renlero.seller.messenger.domain.GetIssueTopicsUseCase;
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerViewModel;
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickViewModel;
import ru.renlero.seller.postings.core.api.PostingsApi;
import ru.renlero.seller.postings.core.api.PostingsSupportApi;
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper;
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewModel;
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus;
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewStateHolder;
import ru.renlero.seller.products.editCreate.create.presentation.debugPanel.DebugPanelViewModel;
import ru.renlero.seller.registration2.common.domain.useCase.MaskPhoneUseCase;
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel;
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CleanUpUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdLogoutUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SignOutUseCaseImpl;
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundViewModel;

// Builds the dependency selected by id; any id above 8 yields the not-bound view model.
public final class PromotionInfoSwitchingProvider implements Factory {
    public final Provider firstProvider;
    
    public final Provider secondProvider;
    
    public final Provider thirdProvider;
    
    public final Provider fourthProvider;
    
    public final Provider fifthProvider;
    
    /**
     * Set once in the constructor and never changed, so each instance builds only one type; the
     * providers supplied must match that id's casts.
     */
    public final int id;
    
    public final Provider sixthProvider;
    
    /**
     * Only stores the providers; none of them is asked for a value until get runs.
     */
    public PromotionInfoSwitchingProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }
    
    @Override
    public final Object get() {
        switch(this.id) {
            case 0:
                // The view-model cases share one pattern: build with the first two providers, then
                // fill the four FlowViewModel fields from providers three to six. Here
                // ExternalRouter comes from firstProvider and ScreenRouter from secondProvider.
                FlowViewModel promotionInfoViewModel = new PromotionInfoViewModel((ExternalRouter)this.firstProvider.get(), (ScreenRouter)this.secondProvider.get());
                // These assignments happen after the constructor returns, so code inside the view
                // model's constructor cannot see these four values; they are set only before the
                // object is returned.
                promotionInfoViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                promotionInfoViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                promotionInfoViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                // This screenRouter comes from sixthProvider, separately from the ScreenRouter
                // given to the constructor by secondProvider; whether the two are the same object
                // depends on what the providers return.
                promotionInfoViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return promotionInfoViewModel;

            case 1:
                // Same pattern as case 0; firstProvider must yield a GetIssueTopicsUseCase and
                // secondProvider a ScreenRouter, or the casts throw ClassCastException.
                FlowViewModel issueTopicPickerViewModel = new IssueTopicPickerViewModel((GetIssueTopicsUseCase)this.firstProvider.get(), (ScreenRouter)this.secondProvider.get());
                issueTopicPickerViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                issueTopicPickerViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                issueTopicPickerViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                issueTopicPickerViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return issueTopicPickerViewModel;

            case 2:
                // firstProvider must yield a PickDialogStorage and secondProvider a ScreenRouter;
                // the four shared fields follow as in case 0.
                FlowViewModel commonPickViewModel = new NewCommonPickViewModel((PickDialogStorage)this.firstProvider.get(), (ScreenRouter)this.secondProvider.get());
                commonPickViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                commonPickViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                commonPickViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                commonPickViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return commonPickViewModel;

            case 3:
                // All six providers go into the PostingsRepository constructor in order, and no
                // fields are set afterwards, so the sixth slot here must hold an AccountRepository
                // rather than a ScreenRouter.
                return new PostingsRepository((PostingsApi)this.firstProvider.get(), (PostingsSupportApi)this.secondProvider.get(), (PostingInMemoryStorage)this.thirdProvider.get(), (WarehouseTypeMapper)this.fourthProvider.get(), (PreferencesStore)this.fifthProvider.get(), (AccountRepository)this.sixthProvider.get());

            case 4:
                // Here ScreenRouter comes from firstProvider, whereas cases 1 and 2 take it from
                // secondProvider, so the meaning of a slot depends on the id.
                FlowViewModel marketingPriceViewModel = new MarketingPriceDialogViewModel((ScreenRouter)this.firstProvider.get(), (InfoDraft)this.secondProvider.get());
                marketingPriceViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                marketingPriceViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                marketingPriceViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                marketingPriceViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return marketingPriceViewModel;

            case 5:
                // The constructor takes an EditCreateEventBus and an
                // EditCreateProductViewStateHolder; the shared fields are then filled from
                // providers three to six.
                FlowViewModel debugPanelViewModel = new DebugPanelViewModel((EditCreateEventBus)this.firstProvider.get(), (EditCreateProductViewStateHolder)this.secondProvider.get());
                debugPanelViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                debugPanelViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                debugPanelViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                debugPanelViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return debugPanelViewModel;

            case 6:
                // ScreenRouter from firstProvider and MaskPhoneUseCase from secondProvider, then
                // the same four field assignments.
                FlowViewModel noBoundCompaniesViewModel = new OzonIdNoBoundCompaniesViewModel((ScreenRouter)this.firstProvider.get(), (MaskPhoneUseCase)this.secondProvider.get());
                noBoundCompaniesViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                noBoundCompaniesViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                noBoundCompaniesViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                noBoundCompaniesViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return noBoundCompaniesViewModel;

            case 7:
                // ScreenRouter from firstProvider and RegistrationDependencies from
                // secondProvider, then the same four field assignments.
                FlowViewModel organizationListViewModel = new OrganizationListViewModel((ScreenRouter)this.firstProvider.get(), (RegistrationDependencies)this.secondProvider.get());
                organizationListViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                organizationListViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                organizationListViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                organizationListViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return organizationListViewModel;

            case 8:
                // Like case 3, the six constructor arguments come from providers one to six in
                // order, so thirdProvider must yield a CurrentCompanyHolder here, not an
                // AuthSession.
                return new SignOutUseCaseImpl((UnregisterPushUseCase)this.firstProvider.get(), (CleanUpUseCase)this.secondProvider.get(), (CurrentCompanyHolder)this.thirdProvider.get(), (OzonIdLogoutUseCase)this.fourthProvider.get(), (AnalyticsLogger)this.fifthProvider.get(), (ContinuationHandler)this.sixthProvider.get());

            default:
                // Reached for id 9 and for any other unmatched id, negatives included. The routers
                // are read into locals first, so firstProvider is still queried before
                // secondProvider even though the constructor takes ExternalRouter first.
                ScreenRouter screenRouter = (ScreenRouter)this.firstProvider.get();
                ExternalRouter externalRouter = (ExternalRouter)this.secondProvider.get();
                FlowViewModel notBoundViewModel = new OzonIdNotBoundViewModel(externalRouter, screenRouter);
                notBoundViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
                notBoundViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
                notBoundViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
                notBoundViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
                return notBoundViewModel;
        }
    }
}
