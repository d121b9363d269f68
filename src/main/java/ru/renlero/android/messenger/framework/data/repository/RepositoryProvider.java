/*
 * Builds one of ten objects (repositories, use cases and holders) chosen by the index fixed at
 * construction, each from exactly three dependencies. get() reads the first, second and third
 * providers in that order. Their values become the first, second and third constructor arguments,
 * and every call returns a new instance. Indices 0 to 8 each select one class, and any other index
 * builds the current company holder.
 */
package ru.renlero.android.messenger.framework.data.repository;

import company.AccountInMemoryStorage;

import company.CompanyInMemoryStorage;

import company.CurrentCompanyHolder;

import dagger.internal.Factory;

import soldaren.ExemplarCodeFormatter;

import soldaren.ExemplarValidationMessages;

import ip.postings.selection.MapMethodToSelectionItemUseCase;

import ip.postings.selection.SelectionItemsDependencies;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import productmappers.ProductMapper;

import mapping.product.ProductMappers;

import messenger.data.api.MessengerRepository;

import products.media.mapping.UpdateMediaMapperHolder;

import products.media.mapping.UpdateRequestMapper;

import app.promos.ProductsActivationMapper;

import app.promos.mapping.PromoProductsMapper;

import arbitration.ArbitrationResultResolver;

import debug.DebugAvailability;

import chatstorage.MessengerStorage;

import ru.renlero.android.messenger.framework.data.remote.action.ActionDataSource;
import ru.renlero.android.messenger.framework.domain.usecases.MediaItem;
import ru.renlero.android.messenger.framework.domain.usecases.StartOrGetChatUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.GetAlnoNorAllowedProductsCountUseCase;
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToArbitrationUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsCache;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.domain.mappers.DeliveryMethodMapper;
import ru.renlero.seller.postings.postings.soldaRen.domain.ValidatePostingsExemplarUseCase;
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository;
import ru.renlero.seller.products.editCreate.media.domain.useCase.UpdateMediaUseCaseV2;
import ru.renlero.seller.promos.add.domain.usecase.ActivatePromoCandidatesUseCase;
import ru.renlero.seller.promos.common.data.PromoRepository;
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository;

import appinfo.AppInfoRepository;

import auth.state.AccountRepository;

import debugdrawer.DebugDrawer;

public final class RepositoryProvider implements Factory {
    // Selects which binding this merged factory provides.
    public final int index;
    /**
     * The providers are positional, and what they supply depends on index. For example, at index 3
     * they supply the postings cache, the arbitration result resolver and the postings repository.
     */
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;

    /**
     * Only stores references and resolves nothing until get(). Every case reads all three
     * providers, so a null provider throws NullPointerException on the first get() whatever the
     * index.
     */
    public RepositoryProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, int i) {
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
                return new ActionRepositoryImpl((ActionDataSource) provider3.get(), (CoroutineScope) provider2.get(), (CoroutineDispatcher) provider.get());
            case 1:
                // Index 1 takes the same three types in the same order (messenger repository,
                // messenger storage, media item) as ChatEnterUseCase at index 0 of the use-case
                // factory.
                return new StartOrGetChatUseCase((MessengerRepository) provider3.get(), (MessengerStorage) provider2.get(), (MediaItem) provider.get());
            case 2:
                return new GetAlnoNorAllowedProductsCountUseCase((EvdaLiaRepository) provider3.get(), (ProductMapper) provider2.get(), (ProductMappers) provider.get());
            case 3:
                // Indices 3 and 4 both take a postings repository, but from the third provider at
                // index 3 and from the first at index 4. A provider's position is not tied to one
                // type.
                return new ChangeToArbitrationUseCase((PostingsCache) provider3.get(), (ArbitrationResultResolver) provider2.get(), (PostingsRepository) provider.get());
            case 4:
                return new ValidatePostingsExemplarUseCase((PostingsRepository) provider3.get(), (ExemplarValidationMessages) provider2.get(), (ExemplarCodeFormatter) provider.get());
            case 5:
                return new SelectionItemsDependencies((MapMethodToSelectionItemUseCase) provider3.get(), (PostingInMemoryStorage) provider2.get(), (DeliveryMethodMapper) provider.get());
            case 6:
                return new DebugAvailability((AppInfoRepository) provider3.get(), (AccountRepository) provider2.get(), (DebugDrawer) provider.get());
            case 7:
                // Index 7 takes the product edit-create repository first, as the attribute, create
                // and media upload use cases in the use-case factory do.
                return new UpdateMediaUseCaseV2((ProductEditCreateRepository) provider3.get(), (UpdateMediaMapperHolder) provider2.get(), (UpdateRequestMapper) provider.get());
            case 8:
                return new ActivatePromoCandidatesUseCase((PromoRepository) provider3.get(), (PromoProductsMapper) provider2.get(), (ProductsActivationMapper) provider.get());
            // Index 9 and any unmatched value, for example 12 or -1, end here and build the
            // current company holder.
            default:
                return new CurrentCompanyHolder((CompanyInMemoryStorage) provider3.get(), (SecureSettingsRepository) provider2.get(), (AccountInMemoryStorage) provider.get());
        }
    }
}
