/*
 * One Dagger factory class serves 30 bindings. Each instance pairs a delegate provider with an
 * index. get reads the delegate's value, casts it to the type that index expects and wraps it in a
 * new use case, holder or repository. Callers must pair each index with a delegate of the matching
 * type; otherwise the cast throws ClassCastException the first time get runs. Nothing is cached
 * here, so every get asks the delegate again and returns a fresh wrapper, whether or not the
 * delegate itself hands back a shared object.
 */
package app.di5;

import auth.state.AccountRepository;

import evdalia.usecase.AlnoNorListUseCase;

import evdalia.usecase2.EvdaLiaRepositoryHolder;

import cache.ClearableHolder;

import carriagedata.CarriageRepository;

import dagger.internal.Factory;

import garmezo.GarmeZoHolder;

import app.holder2.BooleanHolder;

import storage.memory.InMemoryStorageAdapter;

import locale.LocaleProvider;

import postings.scanner.MandatoryMarksCache;

import messenger.data.api.MessengerRepository;

import multiselectcache.PostingMultiSelectCache;

import app.onboarding.OnboardingScreens;

import products.view.ProductEditRepository;

import productlist.ProductListRepository;

import promos.detail.PromoDetailHolder;

import growth.registration.RegistrationRepository;

import products.repository.RepositoryHolder;

import messenger.rpc.DeserializerHolder;

import ru.renlero.android.messenger.framework.data.remote.mapper.BlocksItemMapper;
import ru.renlero.android.messenger.framework.data.remote.mapper.ItemMapperHolder;
import ru.renlero.android.messenger.framework.domain.usecases.MessengerUseCase;

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.UserRepositoryHolder;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.EvdaLiaRepositoryProvider;
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository;
import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase;
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository;
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardDataUseCase;
import ru.renlero.seller.localization.domain.usecase.MapSystemLanguageToSupportedUseCase;
import ru.renlero.seller.messenger.domain.MessengerRepositoryHolder;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadBarcodeUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageBasicUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.data.SearchStorage;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase;
import ru.renlero.seller.postings.postings.soldaRen.domain.ExemplarCacheHolder;
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageProvider;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageWrapper;
import ru.renlero.seller.postings.scanner.master.domain.DetectBarcodeOnFrameUseCase;
import ru.renlero.seller.products.list.productList.common.ProductListApi;
import ru.renlero.seller.products.list.productList.domain.usecase.ProductsRepositoryHolder;
import ru.renlero.seller.products.garmeZo.common.GarmeZoApi;
import ru.renlero.seller.promos.common.data.PromoDetailInfoStorage;
import ru.renlero.seller.promos.common.data.PromoRepository;
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryHolder;
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase;
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository;
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder;

import ip.postings.selection.MapStatusToSelectionItemUseCase;

import app.serialization.JsonParser;

import app.posting.SplitPostingState;

import split.posting.SplitPostingSelector;

public final class ServiceFactory implements Factory {
	/**
	 * Picks the switch branch in get and is fixed at construction, so one instance always builds
	 * the same kind of object. Values 0 to 28 have their own cases, and every other value,
	 * negatives included, falls to the default.
	 */
	public final int index;
	/**
	 * Supplies the single constructor argument for the wrapper. Its get is called once per call of
	 * this factory's get, and the result is cast without any type check.
	 */
	public final dagger.internal.Provider delegate;

	/**
	 * Neither argument is checked, so a null delegate fails only when get runs.
	 */
	public ServiceFactory(dagger.internal.Provider delegate, int index) {
		this.index = index;
		this.delegate = delegate;
	}

	// Builds the binding selected by index from the delegate's value
	@Override
	public final Object get() {
		int i = index;
		dagger.internal.Provider delegate = this.delegate;
		// Example: an instance built with index 20 casts the delegate's value to SearchStorage and
		// returns a new MandatoryMarksCache around it.
		switch (i) {
			case 0:
				// Cases 0 and 1 both read a BlocksItemMapper, and only the index decides whether a
				// BlocksItemHolder or an ItemMapperHolder comes back.
				BlocksItemMapper itemMapper = (BlocksItemMapper) delegate.get();
				return new BlocksItemHolder(itemMapper);
			case 1:
				BlocksItemMapper mapper = (BlocksItemMapper) delegate.get();
				return new ItemMapperHolder(mapper);
			case 2:
				JsonParser parser = (JsonParser) delegate.get();
				return new DeserializerHolder(parser);
			case 3:
				MessengerRepository repository = (MessengerRepository) delegate.get();
				return new MessengerUseCase(repository);
			case 4:
				// Cases 4, 6 and 7 all wrap an EvdaLiaRepository. Only the index tells them
				// apart, so renumbering must keep each index on its intended wrapper.
				EvdaLiaRepository repositoryAdv = (EvdaLiaRepository) delegate.get();
				return new EvdaLiaRepositoryHolder(repositoryAdv);
			case 5:
				AccountRepository repositoryone = (AccountRepository) delegate.get();
				return new UserRepositoryHolder(repositoryone);
			case 6:
				EvdaLiaRepository repositoryTwo = (EvdaLiaRepository) delegate.get();
				return new EvdaLiaRepositoryProvider(repositoryTwo);
			case 7:
				EvdaLiaRepository repositoryThree = (EvdaLiaRepository) delegate.get();
				return new AlnoNorListUseCase(repositoryThree);
			case 8:
				OnboardingScreens onboardingScreens = (OnboardingScreens) delegate.get();
				return new GetOnboardingStepsUseCase(onboardingScreens);
			case 9:
				ClearableHolder storage = (ClearableHolder) delegate.get();
				return new InMemoryStorageAdapter(storage);
			case 10:
				DashboardRepository dashboardRepository = (DashboardRepository) delegate.get();
				return new DashboardDataUseCase(dashboardRepository);
			case 11:
				LocaleProvider localeProvider = (LocaleProvider) delegate.get();
				return new MapSystemLanguageToSupportedUseCase(localeProvider);
			case 12:
				BooleanHolder booleanHolder1 = (BooleanHolder) delegate.get();
				return new MessengerRepositoryHolder(booleanHolder1);
			case 13:
				// Cases 13 and 14 take the same CarriageRepository input, so swapping their
				// indices would hand out the wrong use case without any cast error.
				CarriageRepository carriageRepository = (CarriageRepository) delegate.get();
				return new DownloadBarcodeUseCase(carriageRepository);
			case 14:
				CarriageRepository carriageRepository1 = (CarriageRepository) delegate.get();
				return new CarriageBasicUseCase(carriageRepository1);
			case 15:
				PostingsRepository postingsRepository = (PostingsRepository) delegate.get();
				return new SetPostingStatusDeliveringUseCase(postingsRepository);
			case 16:
				// Cases 16, 17 and 18 all expect a PostingInMemoryStorage from their delegate and
				// differ only in the wrapper built around it.
				PostingInMemoryStorage postingInMemoryStorage2 = (PostingInMemoryStorage) delegate.get();
				return new ExemplarCacheHolder(postingInMemoryStorage2);
			case 17:
				PostingInMemoryStorage postingInMemoryStorage3 = (PostingInMemoryStorage) delegate.get();
				return new MapStatusToSelectionItemUseCase(postingInMemoryStorage3);
			case 18:
				PostingInMemoryStorage postingInMemoryStorage4 = (PostingInMemoryStorage) delegate.get();
				return new PostingStorageProvider(postingInMemoryStorage4);
			case 19:
				PostingMultiSelectCache postingMultiSelectCache = (PostingMultiSelectCache) delegate.get();
				return new SelectedPostingsStorageWrapper(postingMultiSelectCache);
			case 20:
				SearchStorage searchStorage = (SearchStorage) delegate.get();
				return new MandatoryMarksCache(searchStorage);
			case 21:
				SplitPostingState splitPostingState = (SplitPostingState) delegate.get();
				return new SplitPostingSelector(splitPostingState);
			case 22:
				ScannerPlaceholder scannerPlaceholder = (ScannerPlaceholder) delegate.get();
				return new DetectBarcodeOnFrameUseCase(scannerPlaceholder);
			case 23:
				ProductListApi productListApi = (ProductListApi) delegate.get();
				return new ProductListRepository(productListApi);
			case 24:
				ProductEditRepository productEditRepository = (ProductEditRepository) delegate.get();
				return new ProductsRepositoryHolder(productEditRepository);
			case 25:
				GarmeZoApi defectRateApi = (GarmeZoApi) delegate.get();
				return new GarmeZoHolder(defectRateApi);
			case 26:
				PromoDetailInfoStorage promoDetailInfoStorage = (PromoDetailInfoStorage) delegate.get();
				return new PromoDetailHolder(promoDetailInfoStorage);
			case 27:
				PromoRepository repo = (PromoRepository) delegate.get();
				return new PromoRepositoryHolder(repo);
			case 28:
				RegistrationRepository registrationRepository = (RegistrationRepository) delegate.get();
				return new RepositoryHolder(registrationRepository);
			// Catches index 29 and any value outside 0 to 28. A mistyped index therefore yields an
			// ApplicationRepositoryUseCase or a ClassCastException, not an error naming the bad
			// index.
			default:
				RegistrationApplicationRepository registrationApplicationRepository = (RegistrationApplicationRepository) delegate.get();
				return new ApplicationRepositoryUseCase(registrationApplicationRepository);
		}
	}
}
