/*
 * Builds one of fourteen objects (use cases, repositories, mappers, a data holder and a push
 * delegate) selected by the index given at construction, each from exactly three dependencies.
 * get() reads the first, second and third providers in that order. Their values become the first,
 * second and third constructor arguments, and each call returns a new instance. Indices 0 to 12
 * each name one class, and any other index builds the push delegate.
 */
package ru.renlero.android.messenger.framework.domain.usecases;

import app.auth.AuthSession;

import app.auth.mapping.AccountMapper;

import app.localization.contract.CurrentLanguageProvider;

import app.localization.contract.IsRussianCompanyUseCase;

import app.money2.MoneyFactory;

import app.posting.SplitPostingState;

import app.products.attrs.UpdateGeneralAttrsErrorMapper;

import app.products.attrs.ValuesRequestBuilder;

import app.registration.RegistrationCache;

import app.registration.mapper.ApplicationMapper;

import app.registration.onboarding.OnboardingStepMapper;

import app.dalremex.DalreMexMapper;

import auth.state.AccountRepository;

import dagger.internal.Factory;

import carriagedata.CarriageRepository;

import messenger.data.api.MessengerRepository;

import postings.carriages.mapping.ActTypeMapper;

import postings.carriages.mapping.CarriageStatusMapper;

import products.media.mapping.UploadMediaFromYandexMapper;

import products.media.mapping.YandexTypeMapper;

import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageStatusUseCase;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingDetailMapper2;
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.UpdateGeneralAttrsUseCase;
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository;
import ru.renlero.seller.products.editCreate.create.domain.mapper.CreateProductErrorsMapper;
import ru.renlero.seller.products.editCreate.create.domain.mapper.CreateProductRequestMapper;
import ru.renlero.seller.products.editCreate.create.domain.useCase.CreateProductUseCase;
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadMediaFromYandexUseCase;
import ru.renlero.seller.registration2.common.data.DictionariesCache;
import ru.renlero.seller.registration2.common.data.RegistrationRepositoryImpl;
import ru.renlero.seller.registration2.core.api.RegistrationApi;
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository;
import ru.renlero.seller.registration2.onboarding.domain.usecase.GetOnboardingParametersUseCase;
import ru.renlero.seller.registration2.onboarding.domain.usecase.SetupIsOpenedStateForStepsUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.GetCachedRequisitesThirdStepDataUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepDataHolder;
import ru.renlero.seller.returns.detail.master.mappers.ReturnDetailsMapper;
import ru.renlero.seller.returns.detail.master.mappers.ReturnDetailsMapperStub;
import ru.renlero.seller_app.notifications.domain.status.RetrySetPushStatusUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CheckUserCompaniesUseCaseImpl;
import ru.renlero.seller_app.push.activityDelegate.SingleViewModelPushDelegate;

import split.posting.AddEmptyPostingToSplitUseCase;
import split.posting.SplitPostingDependencies;

import text.TitledText;

import push.SafeRegisterPushTokenUseCase;

import chatstorage.MessengerStorage;

import settings.SettingsStore;

public final class UseCaseProvider implements Factory {
    // Selects which binding this merged factory provides.
    public final int index;
    /**
     * The providers are positional, and their types change with index. For example, at index 12
     * they supply the settings store, the account repository and the account mapper.
     */
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;

    /**
     * Only stores references. Every case reads all three providers, so a null provider throws
     * NullPointerException on the first get() whatever the index.
     */
    public UseCaseProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, int i) {
        this.index = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // The local names run in reverse: provider is the third field and provider3 is the first.
        // So provider3 always fills the first constructor argument.
        dagger.internal.Provider provider = this.thirdProvider;
        dagger.internal.Provider provider2 = this.secondProvider;
        dagger.internal.Provider provider3 = this.firstProvider;
        switch (i) {
            case 0:
                // Index 0 takes the same three types in the same order as StartOrGetChatUseCase at
                // index 1 of the repository factory.
                return new ChatEnterUseCase((MessengerRepository) provider3.get(), (MessengerStorage) provider2.get(), (MediaItem) provider.get());
            case 1:
                // At index 1 the account repository is the third dependency, while at index 12 it
                // comes from the second provider. Its position depends on the case.
                return new ResolveLocalizedUrlUseCase((CurrentLanguageProvider) provider3.get(), (IsRussianCompanyUseCase) provider2.get(), (AccountRepository) provider.get());
            case 2:
                return new GetCarriageStatusUseCase((CarriageRepository) provider3.get(), (CarriageStatusMapper) provider2.get(), (ActTypeMapper) provider.get());
            case 3:
                return new SplitPostingDependencies((SplitPostingState) provider3.get(), (AddEmptyPostingToSplitUseCase) provider2.get(), (PostingDetailMapper2) provider.get());
            case 4:
                // Indices 4, 5 and 6 all take the product edit-create repository from the first
                // provider. They differ only in the mapper or builder types supplied by the second
                // and third.
                return new UpdateGeneralAttrsUseCase((ProductEditCreateRepository) provider3.get(), (UpdateGeneralAttrsErrorMapper) provider2.get(), (ValuesRequestBuilder) provider.get());
            case 5:
                return new CreateProductUseCase((ProductEditCreateRepository) provider3.get(), (CreateProductErrorsMapper) provider2.get(), (CreateProductRequestMapper) provider.get());
            case 6:
                return new UploadMediaFromYandexUseCase((ProductEditCreateRepository) provider3.get(), (UploadMediaFromYandexMapper) provider2.get(), (YandexTypeMapper) provider.get());
            case 7:
                // Indices 7 and 8 share the registration API and titled text in the first two
                // positions. Only the third differs: a dictionaries cache at 7 and a registration
                // cache at 8.
                return new RegistrationRepositoryImpl((RegistrationApi) provider3.get(), (TitledText) provider2.get(), (DictionariesCache) provider.get());
            case 8:
                return new RegistrationApplicationRepository((RegistrationApi) provider3.get(), (TitledText) provider2.get(), (RegistrationCache) provider.get());
            case 9:
                // Indices 9 and 10 take a RegistrationApplicationRepository from the first
                // provider. Each get() asks that provider again, so whether they receive the
                // instance built at index 8 depends on how that provider is scoped.
                return new GetOnboardingParametersUseCase((RegistrationApplicationRepository) provider3.get(), (OnboardingStepMapper) provider2.get(), (SetupIsOpenedStateForStepsUseCase) provider.get());
            case 10:
                return new ThirdStepDataHolder((RegistrationApplicationRepository) provider3.get(), (GetCachedRequisitesThirdStepDataUseCase) provider2.get(), (ApplicationMapper) provider.get());
            case 11:
                return new ReturnDetailsMapper((MoneyFactory) provider3.get(), (DalreMexMapper) provider2.get(), (ReturnDetailsMapperStub) provider.get());
            case 12:
                return new CheckUserCompaniesUseCaseImpl((SettingsStore) provider3.get(), (AccountRepository) provider2.get(), (AccountMapper) provider.get());
            // Index 13 and any unmatched value, for example 20 or -1, build the push delegate here
            // rather than throwing.
            default:
                return new SingleViewModelPushDelegate((RetrySetPushStatusUseCase) provider3.get(), (SafeRegisterPushTokenUseCase) provider2.get(), (AuthSession) provider.get());
        }
    }
}
